// Stand-in for the Sinch SDK's message client (the messaging service is not rebuilt here).
// send() hands the text to every started client of the recipient (onIncomingMessage) and then
// tells this client's listeners it was sent; a client that is not started fails the message.
package com.sinch.android.rtc.messaging;

import android.os.Handler;
import android.os.Looper;

import com.sinch.android.rtc.SinchClient;
import com.sinch.android.rtc.SinchError;

import java.util.ArrayList;
import java.util.List;

public class MessageClient {

    private final SinchClient sinchClient;
    private final List<MessageClientListener> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MessageClient(SinchClient sinchClient) {
        this.sinchClient = sinchClient;
    }

    public void addMessageClientListener(MessageClientListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void send(final String recipientId, String textBody) {
        final Message message = new Message(sinchClient.getLocalUserId(), textBody, System.currentTimeMillis());
        final boolean started = sinchClient.isStarted();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    for (MessageClientListener listener : new ArrayList<>(listeners)) {
                        listener.onMessageFailed(MessageClient.this, message, new SinchError("The client is not started"));
                    }
                    return;
                }
                for (SinchClient recipient : SinchClient.startedClientsFor(recipientId)) {
                    MessageClient recipientClient = recipient.getMessageClient();
                    for (MessageClientListener listener : new ArrayList<>(recipientClient.listeners)) {
                        listener.onIncomingMessage(recipientClient, message);
                    }
                }
                for (MessageClientListener listener : new ArrayList<>(listeners)) {
                    listener.onMessageSent(MessageClient.this, message, recipientId);
                }
            }
        });
    }
}
