/*
 * Receives Firebase messaging callbacks, storing each new registration token in the static
 * DEVICE_ID for app-wide reads, while incoming messages get only the parent class's handling.
 */
package com.evtetia.doggydate.service;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FirebaseIDService extends FirebaseMessagingService {

    private static final String TAG = "FirebaseIDService";
    /**
     * Stays null until onNewToken has run at least once in this process.
     */
    public static String DEVICE_ID = null;

    @Override
    public void onNewToken(String refreshedToken) {

        super.onNewToken(refreshedToken);

        Log.e("NEW_TOKEN", "Token refreshed");
        FirebaseIDService.DEVICE_ID = refreshedToken;
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        super.onMessageReceived(remoteMessage);
    }
}
