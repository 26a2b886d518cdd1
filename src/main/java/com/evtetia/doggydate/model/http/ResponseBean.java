/*
 * Gson model of a server answer with a success flag and a message; neither field has a getter.
 */
package com.evtetia.doggydate.model.http;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseBean implements Serializable {

    @SerializedName("success")
    @Expose
    private Boolean success;

    @SerializedName("message")
    @Expose
    private String message;
}
