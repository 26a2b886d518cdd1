/*
 * Gson model of a notification holding a secretKey and a created value from same-named JSON keys;
 * only secretKey is readable.
 */
package com.evtetia.doggydate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PersonNotification implements Serializable {

    @SerializedName("secretKey")
    @Expose
    private String secretKey;

    @SerializedName("created")
    @Expose
    private Long created;

    public String getSecretKey() {
        return secretKey;
    }
}
