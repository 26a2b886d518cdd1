/*
 * Holds one dog's name, gender, breed and size as strings, each mapped to the same-named JSON key
 * through Gson annotations. Person reads the first entry of its list of these when its own dog
 * name, breed or gender field is null.
 */
package com.evtetia.doggydate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DogProfile implements Serializable {

    @SerializedName("dogName")
    @Expose
    private String dogName;
    
    /**
     * Gender, breed and size are free strings; nothing here checks or limits their values.
     */
    @SerializedName("dogGenderStr")
    @Expose
    private String dogGenderStr;

    @SerializedName("dogBreedStr")
    @Expose
    private String dogBreedStr;

    @SerializedName("dogSizeStr")
    @Expose
    private String dogSizeStr;

    public String getDogName() {
        return dogName;
    }

    public void setDogName(String dogName) {
        this.dogName = dogName;
    }

    public String getDogSizeStr(){ return dogSizeStr; }

    public void setDogSizeStr(String dogSizeStr){ this.dogSizeStr = dogSizeStr; }

    public String getDogBreedStr(){ return dogBreedStr; }

    public void setDogBreedStr(String dogBreedStr){ this.dogBreedStr = dogBreedStr; }

    public String getDogGenderStr() {
        return dogGenderStr;
    }

    public void setDogGenderStr(String dogGenderStr) {
        this.dogGenderStr = dogGenderStr;
    }
}
