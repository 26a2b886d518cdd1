// Stand-in for the Sinch SDK's text message (the messaging service is not rebuilt here).
package com.sinch.android.rtc.messaging;

public class Message {

    private final String senderId;
    private final String textBody;
    private final long timestamp;

    Message(String senderId, String textBody, long timestamp) {
        this.senderId = senderId;
        this.textBody = textBody;
        this.timestamp = timestamp;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getTextBody() {
        return textBody;
    }

    /** When it was sent, in milliseconds since the epoch. */
    public long getTimestamp() {
        return timestamp;
    }
}
