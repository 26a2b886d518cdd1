/*
 * Gson model of text for sharing: a subject and a message, filled from the JSON keys of those
 * names and readable only through getters.
 */
package com.evtetia.doggydate.model.util;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContentForSharing implements Serializable {

    @SerializedName("subject")
    @Expose
    private String subject;

    @SerializedName("message")
    @Expose
    private String message;

    public String getSubject() {
        return subject;
    }

    public String getMessage() {
        return message;
    }
}
