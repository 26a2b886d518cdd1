/*
 * Asks the server for the Android configuration map once, on start, and in either callback hands
 * over to the landing screen. A successful reply with a body replaces AppUtil.ANDROID_CONFIGS
 * wholesale. An error code, empty body or network failure is only logged, so later screens read
 * whatever map that field held before.
 */
package com.evtetia.doggydate;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.evtetia.doggydate.service.APIUtilService;
import com.evtetia.doggydate.utils.AppUtil;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launcher: loads the Android client configuration into AppUtil.ANDROID_CONFIGS, then opens the
 * landing screen. Without an answer the app goes on with the configuration it has.
 */
public class SplashActivity extends BaseActivity {

    private static final String TAG = "SplashActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Retrofit's enqueue runs the call off the main thread and delivers both callbacks back on
        // it, so opening the next screen from them is allowed.
        APIUtilService.getAPIService().getAndroidConfig().enqueue(new Callback<Map<String, String>>() {
            @Override
            public void onResponse(Call<Map<String, String>> call, Response<Map<String, String>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    AppUtil.ANDROID_CONFIGS = response.body();
                } else {
                    Log.e(TAG, "Received error message loading the android config " + response.code());
                }
                openLanding();
            }

            @Override
            public void onFailure(Call<Map<String, String>> call, Throwable t) {
                Log.e(TAG, "Unable to load the android config", t);
                openLanding();
            }
        });
    }

    private void openLanding() {
        Intent intent = new Intent(SplashActivity.this, LandingScreenActivity.class);
        startActivity(intent);
        // finish() drops the splash from the back stack, so Back from the landing screen does not
        // return here.
        finish();
    }
}
