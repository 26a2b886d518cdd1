/*
 * Carries a person's matching preferences for JSON exchange through Gson: gender codes, target
 * genders, age range, goal, distance settings, an origin zip code with a nested Zip, and two
 * dog-related flags. Every field is plain storage; no method checks or relates them, so for
 * example ageRangeFrom may exceed ageRangeTo. Person holds one of these as its personProfile.
 */
package com.evtetia.doggydate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PersonProfile implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;

    /**
     * gender, genderTarget and goal are integer codes not defined in this class; each stays null
     * when the JSON lacks its key.
     */
    @SerializedName("gender")
    @Expose
    private Integer gender;

    @SerializedName("genderTarget")
    @Expose
    private Integer genderTarget;

    /**
     * Held alongside the single genderTarget; the two are set independently and nothing here keeps
     * them consistent.
     */
    @SerializedName("multipleGenderTargets")
    @Expose
    private List<Integer> multipleGenderTargets;

    @SerializedName("idealDate")
    @Expose
    private String idealDate;

    /**
     * Boxed Integers, so a caller that unboxes a missing bound gets a NullPointerException.
     */
    @SerializedName("ageRangeFrom")
    @Expose
    private Integer ageRangeFrom;

    @SerializedName("ageRangeTo")
    @Expose
    private Integer ageRangeTo;

    @SerializedName("goal")
    @Expose
    private Integer goal;

    /**
     * distance and distanceRadius are separate JSON keys with separate setters; this class does
     * not derive one from the other.
     */
    @SerializedName("distance")
    @Expose
    private Integer distance;

    @SerializedName("distanceRadius")
    @Expose
    private Integer distanceRadius;

    @SerializedName("newProfile")
    @Expose
    private Boolean newProfile;

    @SerializedName("fromZipcode")
    @Expose
    private String fromZipcode;

    @SerializedName("zip")
    @Expose
    private Zip zip;

    /**
     * The JSON key is snake_case while the Java name is camelCase; SerializedName maps them, so
     * renaming the Java field keeps the JSON key. As a primitive boolean it reads false when the
     * key is absent.
     */
    @SerializedName("seeking_with_dog")
    @Expose
    private boolean seekingWithDog;

    /**
     * Same snake_case mapping and false default; the JSON key says no_dog while the accessors say
     * NoDog.
     */
    @SerializedName("seeking_with_no_dog")
    @Expose
    private boolean seekingWithNoDog;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public Integer getGenderTarget() {
        return genderTarget;
    }

    public void setGenderTarget(Integer genderTarget) {
        this.genderTarget = genderTarget;
    }

    public String getIdealDate() {
        return idealDate;
    }

    public void setIdealDate(String idealDate) {
        this.idealDate = idealDate;
    }

    public Integer getAgeRangeFrom() {
        return ageRangeFrom;
    }

    public void setAgeRangeFrom(Integer ageRangeFrom) {
        this.ageRangeFrom = ageRangeFrom;
    }

    public Integer getAgeRangeTo() {
        return ageRangeTo;
    }

    public void setAgeRangeTo(Integer ageRangeTo) {
        this.ageRangeTo = ageRangeTo;
    }

    public Integer getGoal() {
        return goal;
    }

    public void setGoal(Integer goal) {
        this.goal = goal;
    }

    public Integer getDistance() {
        return distance;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public Boolean getNewProfile() {
        return newProfile;
    }

    public void setNewProfile(Boolean newProfile) {
        this.newProfile = newProfile;
    }

    public String getFromZipcode() {
        return fromZipcode;
    }

    public void setFromZipcode(String fromZipcode) {
        this.fromZipcode = fromZipcode;
    }

    public Zip getZip() {
        return zip;
    }

    public void setZip(Zip zip) {
        this.zip = zip;
    }

    public List<Integer> getMultipleGenderTargets() {
        return multipleGenderTargets;
    }

    public void setMultipleGenderTargets(List<Integer> multipleGenderTargets) {
        this.multipleGenderTargets = multipleGenderTargets;
    }

    public Integer getDistanceRadius() {
        return distanceRadius;
    }

    public void setDistanceRadius(Integer distanceRadius) {
        this.distanceRadius = distanceRadius;
    }

    public boolean isSeekingWithDog() {
        return seekingWithDog;
    }

    public void setSeekingWithDog(boolean seekingWithDog) {
        this.seekingWithDog = seekingWithDog;
    }

    public boolean isSeekingWithNoDog() {
        return seekingWithNoDog;
    }

    public void setSeekingWithNoDog(boolean seekingWithNoDog) {
        this.seekingWithNoDog = seekingWithNoDog;
    }
}
