// Stand-in for the Sinch SDK's message listener (the messaging service is not rebuilt here).
// Called on the main thread.
package com.sinch.android.rtc.messaging;

import com.sinch.android.rtc.SinchError;

public interface MessageClientListener {

    void onIncomingMessage(MessageClient client, Message message);

    void onMessageSent(MessageClient client, Message message, String recipientId);

    void onMessageFailed(MessageClient client, Message message, SinchError error);
}
