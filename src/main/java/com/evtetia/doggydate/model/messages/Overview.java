/*
 * Holds a member's activity feed as nine lists of PersonActivity entries. Five lists hold new
 * links, sniffs, barks, licks and messages, and four hold existing links, barks, sniffs and licks.
 * Each list is bound by @SerializedName to a JSON key of the same name. Every list starts as an
 * empty ArrayList, so when Gson builds the object through its implicit no-argument constructor, a
 * key missing from the payload leaves an empty list rather than null. The lists share no state,
 * and each getter and setter touches only its own field.
 */
package com.evtetia.doggydate.model.messages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Overview implements Serializable {

    @SerializedName("newLinks")
    @Expose
    private List<PersonActivity> newLinks = new ArrayList<>();
    @SerializedName("newSniffs")
    @Expose
    private List<PersonActivity> newSniffs = new ArrayList<>();
    @SerializedName("newBarks")
    @Expose
    private List<PersonActivity> newBarks = new ArrayList<>();
    @SerializedName("newLicks")
    @Expose
    private List<PersonActivity> newLicks = new ArrayList<>();
    @SerializedName("newMessages")
    @Expose
    private List<PersonActivity> newMessages = new ArrayList<>();
    /**
     * The existing entries have no messages list, unlike the new entries above.
     */
    @SerializedName("existingLinks")
    @Expose
    private List<PersonActivity> existingLinks = new ArrayList<>();
    @SerializedName("existingBarks")
    @Expose
    private List<PersonActivity> existingBarks = new ArrayList<>();
    @SerializedName("existingSniffs")
    @Expose
    private List<PersonActivity> existingSniffs = new ArrayList<>();
    @SerializedName("existingLicks")
    @Expose
    private List<PersonActivity> existingLicks = new ArrayList<>();

    /**
     * Getters hand back the stored list itself, so adding or removing through the result changes
     * this object's contents.
     */
    public List<PersonActivity> getNewLinks() {
        return newLinks;
    }

    /**
     * Setters store the given reference as is, with no copy and no null check, so passing null
     * makes the matching getter return null instead of an empty list.
     */
    public void setNewLinks(List<PersonActivity> newLinks) {
        this.newLinks = newLinks;
    }

    public List<PersonActivity> getNewSniffs() {
        return newSniffs;
    }

    public void setNewSniffs(List<PersonActivity> newSniffs) {
        this.newSniffs = newSniffs;
    }

    public List<PersonActivity> getNewBarks() {
        return newBarks;
    }

    public void setNewBarks(List<PersonActivity> newBarks) {
        this.newBarks = newBarks;
    }

    public List<PersonActivity> getNewLicks() {
        return newLicks;
    }

    public void setNewLicks(List<PersonActivity> newLicks) {
        this.newLicks = newLicks;
    }

    public List<PersonActivity> getNewMessages() {
        return newMessages;
    }

    public void setNewMessages(List<PersonActivity> newMessages) {
        this.newMessages = newMessages;
    }

    public List<PersonActivity> getExistingLinks() {
        return existingLinks;
    }

    public void setExistingLinks(List<PersonActivity> existingLinks) {
        this.existingLinks = existingLinks;
    }

    public List<PersonActivity> getExistingBarks() {
        return existingBarks;
    }

    public void setExistingBarks(List<PersonActivity> existingBarks) {
        this.existingBarks = existingBarks;
    }

    public List<PersonActivity> getExistingSniffs() {
        return existingSniffs;
    }

    public void setExistingSniffs(List<PersonActivity> existingSniffs) {
        this.existingSniffs = existingSniffs;
    }

    public List<PersonActivity> getExistingLicks() {
        return existingLicks;
    }

    public void setExistingLicks(List<PersonActivity> existingLicks) {
        this.existingLicks = existingLicks;
    }

}
