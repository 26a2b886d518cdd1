package com.evtetia.doggydate.userchat;

/**
 * One chat message as the chat screen lists it. from and to are secretKeys.
 */
public class ChatMessage {

    private String from;
    private String to;
    private String text;
    private Long created;

    public ChatMessage(String from, String to, String text, Long created) {
        this.from = from;
        this.to = to;
        this.text = text;
        this.created = created;
    }

    public String getFrom() {
        return from;
    }

    public String getText() {
        return text;
    }
}
