/*
 * Android Application subclass that, in onCreate, builds one shared OkHttpClient and then two
 * AcademyApi proxies on it with Retrofit: one with a lenient Gson converter and one with no
 * converter. It also keeps a Handler for delayed tasks, an idle timer guarded by a running flag,
 * and a list of registered manager objects. The constructor stores the instance in a static field,
 * so getInstance returns the object Android created. The client and API getters return null until
 * onCreate has run.
 */
package com.sylarel.academy;

import android.app.Application;
import android.os.Handler;

import com.sylarel.academy.manager.LogManager;
import com.sylarel.academy.webservices.AcademyApi;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.net.CookieManager;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AcademyApp extends Application {

    public static final String TAG = AcademyApp.class.getName();
    /**
     * Handler() with no Looper binds to the looper of the constructing thread, so every runnable
     * posted through it runs on that thread.
     */
    private final Handler handler;
    private Runnable runnable;
    private String deviceID;
    private boolean isHandlerRunning;
    private AcademyApi coreApi;
    private AcademyApi coreSimpleApi;
    private final ArrayList<Object> registeredManagers;

    private static AcademyApp mInstance;
    private OkHttpClient client;

    public AcademyApp() {
        mInstance = this;
        registeredManagers = new ArrayList<>();
        handler = new Handler();
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    /**
     * Returns the instance the constructor stored. An instance created here as a fallback never
     * goes through onCreate, so its client and both APIs stay null.
     */
    public static AcademyApp getInstance() {
        if (mInstance == null) {
            mInstance = new AcademyApp();
        }
        return mInstance;
    }

    @Override
    public void onCreate() {
        LogManager.d(TAG, "onCreate() method called");
        super.onCreate();
        // setHttpClient runs first because both init methods hand client to their Retrofit
        // builders.
        setHttpClient();
        initCoreApiRetrofit();
        initSimpleCoreApiRetrofit();
    }

    public void stopHandler() {
        if (isHandlerRunning) {
            isHandlerRunning = false;
            LogManager.d(TAG, "stop idle timer handler");
            handler.removeCallbacks(runnable);
        }
    }

    private void setHttpClient() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Full bodies and headers carry credentials and cookies, so only log them in debug builds
        interceptor.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // Both APIs share this client, so the 60-second connect and read timeouts and the
        // in-memory cookie jar apply to all their requests, and cookies set by one API's responses
        // go out on the other's requests.
        client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .cookieJar(new JavaNetCookieJar(new CookieManager()))
                .build();
    }

    public void addManager(Object registeredManager) {
        registeredManagers.add(registeredManager);
    }


    private void initCoreApiRetrofit() {
        // Lenient mode lets Gson accept JSON that strict parsing rejects, such as unquoted names.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        // The backend address is the "academy.backend" setting (a system property), read at each start.
        Retrofit retroline = new Retrofit.Builder()
                .baseUrl(System.getProperty("academy.backend", "https://academy.example/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();
        coreApi = retroline.create(AcademyApi.class);
    }

    private void initSimpleCoreApiRetrofit() {
        // With no converter factory, methods called through this API can only use Retrofit's
        // built-in body types such as ResponseBody.
        Retrofit simpleRetroline = new Retrofit.Builder()
                .baseUrl(System.getProperty("academy.backend", "https://academy.example/"))
                .client(client)
                .build();
        coreSimpleApi = simpleRetroline.create(AcademyApi.class);
    }

    public void postDelayed(Runnable runnable, long delay) {
        // A null runnable is ignored. The delay is in milliseconds.
        if (runnable != null) {
            handler.postDelayed(runnable, delay);
        }
    }

    public AcademyApi getCoreApi() {
        return coreApi;
    }

    public AcademyApi getSimpleCoreApi() {
        return coreSimpleApi;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public void startHandler() {
        // Returns early while the timer is posted, so repeated calls never queue a second callback
        // before stopHandler clears the flag.
        if (isHandlerRunning) return;
        isHandlerRunning = true;
        LogManager.d(TAG, "start idle timer handler");
        // idle timeout of five minutes
        handler.postDelayed(runnable, 300000L);
    }

}
