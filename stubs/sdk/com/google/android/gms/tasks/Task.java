package com.google.android.gms.tasks;

import android.app.Activity;

/**
 * Plain stand-in for the Google Play services Task: an already finished result, handed to each
 * listener at once.
 */
public class Task<TResult> {

    private final boolean successful;
    private final TResult result;

    public Task(boolean successful, TResult result) {
        this.successful = successful;
        this.result = result;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public TResult getResult() {
        return result;
    }

    /**
     * The listener runs before this returns; Google's Task calls it later on the main thread.
     */
    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }
}
