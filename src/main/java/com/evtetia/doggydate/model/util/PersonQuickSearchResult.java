/*
 * Gson model of one quick-search hit: name, age, city, state, breed and secretKey, each a string
 * from its same-named JSON key, each with a getter and none with a setter.
 */
package com.evtetia.doggydate.model.util;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PersonQuickSearchResult implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * age is held as a String, so callers must parse it and handle text that is not a number.
     */
    @SerializedName("age")
    @Expose
    private String age;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("state")
    @Expose
    private String state;

    @SerializedName("breed")
    @Expose
    private String breed;

    @SerializedName("secretKey")
    @Expose
    private String secretKey;

    public String getName() {
        return name;
    }

    public String getAge() {
        return age;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getBreed() {
        return breed;
    }

    public String getSecretKey() {
        return secretKey;
    }
}
