/*
 * Holds a city, a state and a state description, each mapped to the same-named JSON key through
 * Gson; PersonProfile nests one under its zip key.
 */
package com.evtetia.doggydate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Zip implements Serializable {

    @SerializedName("city")
    @Expose
    private String city;

    /**
     * stateDescr and state are filled independently from the JSON; nothing here derives one from
     * the other.
     */
    @SerializedName("stateDescr")
    @Expose
    private String stateDescr;
    
    @SerializedName("state")
    @Expose
    private String state;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStateDescr() {
        return stateDescr;
    }

    public void setStateDescr(String stateDescr) {
        this.stateDescr = stateDescr;
    }

	public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
    
}
