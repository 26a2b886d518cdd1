/*
 * Gson model of a titled text with title and message from JSON, where only message has a getter.
 */
package com.evtetia.doggydate.model.util;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GenericTitleContent implements Serializable {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
