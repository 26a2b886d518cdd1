/*
 * Owns at most one SinchClient at a time. start terminates any current client before creating a
 * new one for the given user id, and stop terminates it and forgets the id. The binder returned by
 * onBind is the only way in: it starts and stops the client, sends texts and keeps the
 * message-listener list. Client lifecycle events go to a single StartFailedListener, while message
 * events fan out from one internal listener to the whole list.
 */
package com.evtetia.doggydate.service.sinch;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.sinch.android.rtc.SinchClient;
import com.sinch.android.rtc.SinchClientListener;
import com.sinch.android.rtc.SinchError;
import com.sinch.android.rtc.messaging.Message;
import com.sinch.android.rtc.messaging.MessageClient;
import com.sinch.android.rtc.messaging.MessageClientListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Bound service holding the one Sinch client of this app, started for a user id (the person's
 * secretKey). Screens bind it through SinchBaseActivity and talk to it through
 * SinchServiceInterface. Message listeners added here stay registered across client restarts.
 */
public class SinchService extends Service {

    private static final String TAG = SinchService.class.getSimpleName();

    /**
     * One binder for the service's whole life, so every bound screen reaches the same client and
     * the same listener list.
     */
    private final SinchServiceInterface mSinchServiceInterface = new SinchServiceInterface();
    private SinchClient mSinchClient;
    private String mUserId;
    /**
     * Only one start listener is held; a later setStartListener replaces the earlier one.
     */
    private StartFailedListener mListener;
    /**
     * This list lives on the service, not on the client, which is why it outlasts stop and start.
     */
    private final List<MessageClientListener> mMessageListeners = new ArrayList<>();

    @Override
    public IBinder onBind(Intent intent) {
        return mSinchServiceInterface;
    }

    @Override
    public void onDestroy() {
        // Terminates any running client so none outlives the service.
        stop();
        super.onDestroy();
    }

    private void start(String userName) {
        // Stopping first means a second startClient, even for the same id, replaces the client
        // instead of leaving two running. It also clears mUserId, which is set again just below.
        stop();
        mUserId = userName;
        mSinchClient = new SinchClient(userName);
        // Each new client gets fresh listeners. Callbacks from a replaced client are dropped by
        // the client != mSinchClient checks below.
        mSinchClient.addSinchClientListener(new MySinchClientListener());
        mSinchClient.getMessageClient().addMessageClientListener(new MyMessageClientListener());
        Log.d(TAG, "Starting SinchClient");
        mSinchClient.start();
    }

    private void stop() {
        if (mSinchClient != null) {
            mSinchClient.terminate();
            mSinchClient = null;
        }
        mUserId = null;
    }

    private boolean isStarted() {
        // True only once the current client reports itself started, so a client that is still
        // starting counts as not started.
        return mSinchClient != null && mSinchClient.isStarted();
    }

    public class SinchServiceInterface extends Binder {

        public boolean isStarted() {
            return SinchService.this.isStarted();
        }

        public void startClient(String userName) {
            start(userName);
        }

        public void stopClient() {
            stop();
        }

        public void setStartListener(StartFailedListener listener) {
            mListener = listener;
        }

        public String getUserName() {
            return mUserId;
        }

        /** Sends a text to another user id; the outcome reaches the message listeners. */
        public void sendMessage(String recipientUserId, String textBody) {
            // With no client, the text is dropped and no listener hears of it.
            if (mSinchClient != null) {
                mSinchClient.getMessageClient().send(recipientUserId, textBody);
            }
        }

        public void addMessageClientListener(MessageClientListener listener) {
            // Adding the same listener twice keeps a single entry, so each event reaches it once.
            if (!mMessageListeners.contains(listener)) {
                mMessageListeners.add(listener);
            }
        }

        public void removeMessageClientListener(MessageClientListener listener) {
            mMessageListeners.remove(listener);
        }
    }

    public interface StartFailedListener {

        void onStartFailed(SinchError error);

        void onStarted();
    }

    private class MySinchClientListener implements SinchClientListener {

        @Override
        public void onClientStarted(SinchClient client) {
            Log.d(TAG, "SinchClient started");
            // A client replaced by a later start may still report in. Ignoring it keeps an old
            // start from being announced as the new one.
            if (client != mSinchClient) {
                return;
            }
            if (mListener != null) {
                mListener.onStarted();
            }
        }

        @Override
        public void onClientFailed(SinchClient client, SinchError error) {
            Log.e(TAG, "SinchClient failed: " + error.getMessage());
            if (client != mSinchClient) {
                return;
            }
            // Stops before notifying, so the listener already sees isStarted false and getUserName
            // null, and can retry with startClient.
            stop();
            if (mListener != null) {
                mListener.onStartFailed(error);
            }
        }
    }

    /** Hands the client's message events to every listener added through the interface. */
    private class MyMessageClientListener implements MessageClientListener {

        @Override
        public void onIncomingMessage(MessageClient client, Message message) {
            // Loops over a copy so a listener may add or remove listeners during its callback
            // without a ConcurrentModificationException.
            for (MessageClientListener listener : new ArrayList<>(mMessageListeners)) {
                listener.onIncomingMessage(client, message);
            }
        }

        @Override
        public void onMessageSent(MessageClient client, Message message, String recipientId) {
            for (MessageClientListener listener : new ArrayList<>(mMessageListeners)) {
                listener.onMessageSent(client, message, recipientId);
            }
        }

        @Override
        public void onMessageFailed(MessageClient client, Message message, SinchError error) {
            for (MessageClientListener listener : new ArrayList<>(mMessageListeners)) {
                listener.onMessageFailed(client, message, error);
            }
        }
    }
}
