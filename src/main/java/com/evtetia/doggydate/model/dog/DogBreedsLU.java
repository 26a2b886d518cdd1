/*
 * Gson model of a dog breed: a numeric id and a description, read from the same-named JSON keys
 * and readable only through getters.
 */
package com.evtetia.doggydate.model.dog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DogBreedsLU implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("description")
    @Expose
    private String description;

    public Integer getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }
}
