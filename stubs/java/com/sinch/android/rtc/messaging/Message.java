// Stand-in for the Sinch SDK's text message (the messaging service is not rebuilt here).
package com.sinch.android.rtc.messaging;

import java.util.UUID;

public class Message {

    private final String messageId = UUID.randomUUID().toString();
    private final String senderId;
    private final String recipientId;
    private final String textBody;
    private final long timestamp;

    Message(String senderId, String recipientId, String textBody, long timestamp) {
        this.senderId = senderId;
        this.recipientId = recipientId;
        this.textBody = textBody;
        this.timestamp = timestamp;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getRecipientId() {
        return recipientId;
    }

    public String getTextBody() {
        return textBody;
    }

    /** When it was sent, in milliseconds since the epoch. */
    public long getTimestamp() {
        return timestamp;
    }
}
