/*
 * Blocking core of the requesters: post executes a Retrofit call on whatever thread invokes it and
 * reduces the outcome to one EventObject. deliver then hands that event to the main thread for the
 * default EventBus.
 */
package com.sylarel.academy.requester;

import android.os.Handler;
import android.os.Looper;

import com.sylarel.academy.eventbus.EventObject;
import com.sylarel.academy.manager.LogManager;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Shared by the requesters: runs one call on the calling thread and posts its outcome.
 */
final class ApiCall {

    private static final String TAG = ApiCall.class.getSimpleName();

    private ApiCall() {
    }

    /**
     * Posts successId with the parsed body, whatever its status, or failureId with no object when
     * the call throws or the answer is not successful or has no body.
     */
    static void post(Call<?> call, int successId, int failureId) {
        Object body = null;
        try {
            // execute blocks until the answer arrives, so post must run off the main thread; a
            // Call can be executed only once, so each post needs a fresh one.
            Response<?> response = call.execute();
            if (response.isSuccessful()) {
                // A successful answer with an empty body leaves body null and is reported as a
                // failure.
                body = response.body();
            } else {
                // A 404, for example, is logged with its URL and code and then posted as
                // failureId.
                LogManager.d(TAG, call.request().url() + " answered " + response.code());
            }
        } catch (Exception e) {
            LogManager.d(TAG, call.request().url() + " failed: " + e);
        }
        deliver(body != null ? new EventObject(successId, body) : new EventObject(failureId, null));
    }

    /**
     * Posts on the main thread, after the work it is running now: a screen that sent its request
     * while starting is registered for the answer by then.
     */
    static void deliver(final EventObject event) {
        // A new Handler on the main looper is made each time; events are delivered in the order
        // they were posted.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(event);
            }
        });
    }
}
