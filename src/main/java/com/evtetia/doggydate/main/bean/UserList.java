/*
 * Holds one row of the activity and message lists: the other person's id, key, name and picture, a
 * one-line message, a display date and a viewed flag, plus the activity record that produced it.
 * Everything but that record comes in through the constructor. Callers then read it through
 * getters and change a few parts in place, such as the unread counter, which goes up one at a time
 * or drops to zero.
 */
package com.evtetia.doggydate.main.bean;

import com.evtetia.doggydate.model.Person;
import com.evtetia.doggydate.model.messages.PersonActivityComposite;

import java.io.Serializable;

public class UserList implements Serializable {
    String id;
    String username;
    String message;
    String profileImageUrl;
    int newMessageCount;
    String messageDate;
    String folderName;
    boolean viewed;
    /**
     * The Person handed in at construction; ActivityFragment passes its static myPerson here for
     * every row.
     */
    Person theWholePerson;
    String secretKey;
    /**
     * Not set by the constructor, so it stays null until setPac is called; ActivityFragment sets
     * it right after building each row.
     */
    PersonActivityComposite pac;
    int activityType;

    /**
     * The parameter order differs from the field order: secretKey comes second and person comes
     * just before folderName, so positional calls must follow this signature.
     */
    public UserList(String id, String secretKey, String username, String message, String profileImageUrl, int newMessageCount, String messageDate, Person person, String folderName, boolean viewed, int activityType) {
        this.id = id;
        this.secretKey = secretKey;
        this.username = username;
        this.message = message;
        this.profileImageUrl = profileImageUrl;
        this.newMessageCount = newMessageCount;
        this.messageDate = messageDate;
        this.theWholePerson = person;
        this.folderName = folderName;
        this.viewed = viewed;
        this.activityType = activityType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMessage() {
        return message;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getNewMessageCount() {
        return newMessageCount;
    }

    /**
     * Adds one to the counter in place; clearNewMessageCount is the only way to bring it back to
     * zero.
     */
    public void incrementNewMessageCount() {
        this.newMessageCount++;
    }

    public void clearNewMessageCount() {
        this.newMessageCount = 0;
    }

    public String getMessageDate() {
        return messageDate;
    }

    public void setMessageDate(String messageDate) {
        this.messageDate = messageDate;
    }

    public Person getTheWholePerson() {
        return theWholePerson;
    }

    public String getFolderName() {
        return folderName;
    }

    public boolean isViewed() {
        return viewed;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public PersonActivityComposite getPac() {
        return pac;
    }

    public void setPac(PersonActivityComposite pac) {
        this.pac = pac;
    }


    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }
}
