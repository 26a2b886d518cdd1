// Stand-in for com.google.firebase.messaging.RemoteMessage (Firebase is not rebuilt here):
// a push message; the app only passes the type through onMessageReceived.
package com.google.firebase.messaging;

public class RemoteMessage {
}
