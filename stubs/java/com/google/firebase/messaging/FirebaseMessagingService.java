// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase is not rebuilt
// here): a plain service whose callbacks do nothing until a subclass overrides them. Nothing
// delivers push messages; a test calls onNewToken itself.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }
}
