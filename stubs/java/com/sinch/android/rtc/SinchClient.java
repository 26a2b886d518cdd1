// Stand-in for the Sinch SDK's client (the messaging service is not rebuilt here).
// A client belongs to one user id. Started clients are kept in a process-wide table, so a text
// sent to a user id is handed in-process to every started client of that user. Listeners are
// called on the main thread (posted, never from inside start() or send()).
package com.sinch.android.rtc;

import android.os.Handler;
import android.os.Looper;

import com.sinch.android.rtc.messaging.MessageClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SinchClient {

    private static final Map<String, List<SinchClient>> startedClients = new HashMap<>();

    private final String userId;
    private final List<SinchClientListener> listeners = new ArrayList<>();
    private final MessageClient messageClient;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean started;

    public SinchClient(String userId) {
        this.userId = userId;
        this.messageClient = new MessageClient(this);
    }

    public String getLocalUserId() {
        return userId;
    }

    public void addSinchClientListener(SinchClientListener listener) {
        listeners.add(listener);
    }

    public MessageClient getMessageClient() {
        return messageClient;
    }

    public boolean isStarted() {
        return started;
    }

    /** Starts the client; a missing user id fails it. */
    public void start() {
        if (started) {
            return;
        }
        if (userId == null || userId.trim().isEmpty()) {
            final SinchError error = new SinchError("A user id is needed to start the client");
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (SinchClientListener listener : new ArrayList<>(listeners)) {
                        listener.onClientFailed(SinchClient.this, error);
                    }
                }
            });
            return;
        }
        started = true;
        synchronized (startedClients) {
            List<SinchClient> clients = startedClients.get(userId);
            if (clients == null) {
                clients = new ArrayList<>();
                startedClients.put(userId, clients);
            }
            clients.add(this);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                for (SinchClientListener listener : new ArrayList<>(listeners)) {
                    listener.onClientStarted(SinchClient.this);
                }
            }
        });
    }

    /** Stops the client: it neither sends nor receives any more. */
    public void terminate() {
        if (!started) {
            return;
        }
        started = false;
        synchronized (startedClients) {
            List<SinchClient> clients = startedClients.get(userId);
            if (clients != null) {
                clients.remove(this);
                if (clients.isEmpty()) {
                    startedClients.remove(userId);
                }
            }
        }
    }

    /** The started clients of userId, at the time of the call. */
    public static List<SinchClient> startedClientsFor(String userId) {
        synchronized (startedClients) {
            List<SinchClient> clients = startedClients.get(userId);
            return clients == null ? new ArrayList<SinchClient>() : new ArrayList<>(clients);
        }
    }
}
