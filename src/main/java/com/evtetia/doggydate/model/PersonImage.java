/*
 * Describes one stored image of a person, mapped to JSON through Gson: its id, filename, owner id,
 * three flags and raw image data. Person uses the filename to deduplicate its image list and to
 * build image URLs, and reads petyn and defaultyn to pick the default profile image.
 */
package com.evtetia.doggydate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PersonImage implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("filename")
    @Expose
    private String filename;

    /**
     * The flags are Boolean objects and stay null when the JSON omits them;
     * Person.getDefaultProfileImage unboxes petyn and defaultyn, so a null there throws.
     */
    @SerializedName("activeyn")
    @Expose
    private Boolean activeyn;

    @SerializedName("defaultyn")
    @Expose
    private Boolean defaultyn;

    @SerializedName("petyn")
    @Expose
    private Boolean petyn;

    @SerializedName("personId")
    @Expose
    private Integer personId;

    /**
     * Typed Object, so Gson stores its generic form of whatever value the JSON holds.
     */
    @SerializedName("imageData")
    @Expose
    private Object imageData;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public Boolean getActiveyn() {
        return activeyn;
    }

    public void setActiveyn(Boolean activeyn) {
        this.activeyn = activeyn;
    }

    public Boolean getDefaultyn() {
        return defaultyn;
    }

    public void setDefaultyn(Boolean defaultyn) {
        this.defaultyn = defaultyn;
    }

    public Boolean getPetyn() {
        return petyn;
    }

    public void setPetyn(Boolean petyn) {
        this.petyn = petyn;
    }

    public Integer getPersonId() {
        return personId;
    }

    public void setPersonId(Integer personId) {
        this.personId = personId;
    }

    public Object getImageData() {
        return imageData;
    }

    public void setImageData(Object imageData) {
        this.imageData = imageData;
    }
}
