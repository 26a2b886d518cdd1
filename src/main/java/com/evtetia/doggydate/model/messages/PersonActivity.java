/*
 * Carries one activity entry of the feed, mapped from JSON keys by Gson annotations: who sent it,
 * when it was created and viewed, its flags and its message text. The int constants give codes for
 * the kind of entry, which is kept in activityType next to a local deletion mark. Neither of those
 * two fields carries @Expose, so a Gson instance set to require that annotation leaves them at
 * their defaults of 0 and false.
 */
package com.evtetia.doggydate.model.messages;

import com.evtetia.doggydate.model.Person;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PersonActivity implements Serializable {

	/**
	 * Codes 1 to 5 mark new barks, sniffs, licks, links and messages, and 6 to 9 mark existing
	 * barks, sniffs, licks and links in the same order. For those four kinds the existing code is
	 * the new code plus 5, so NEW_LICK 3 gives EXISTING_LICK 8.
	 */
	public static int NEW_BARK				=1;
	public static int NEW_SNIFF	   		    =2;
	public static int NEW_LICK		        =3;
	public static int NEW_LINK		        =4;
	public static int NEW_MESSAGE			=5;
	public static int EXISTING_BARK			=6;
	public static int EXISTING_SNIFF		=7;
	public static int EXISTING_LICK			=8;
	public static int EXISTING_LINK			=9;

	private int activityType;
	private boolean markForDeletion;
	@SerializedName("foldername")
	@Expose
	private String foldername;

	@SerializedName("id")
	@Expose
	private long id;
	@SerializedName("personId")
	@Expose
	private long personId;
	@SerializedName("fromPerson")
	@Expose
	private Person fromPerson;
	/**
	 * viewed, skipped and archived are Boolean wrappers that stay null when the JSON omits them,
	 * so unboxing one into a boolean throws NullPointerException; comparing against Boolean.TRUE
	 * avoids that.
	 */
	@SerializedName("viewed")
	@Expose
	private Boolean viewed;
	@SerializedName("viewedTime")
	@Expose
	private long viewedTime;
	@SerializedName("skipped")
	@Expose
	private Boolean skipped;
	/**
	 * Bound to the JSON key archivedyn, not archived.
	 */
	@SerializedName("archivedyn")
	@Expose
	private Boolean archived;
	@SerializedName("message")
	@Expose
	private String message;
	@SerializedName("created")
	@Expose
	private long created;
	@SerializedName("quickMessage")
	@Expose
	private String quickMessage;
	@SerializedName("lastMessage")
	@Expose
	private String lastMessage;

	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public long getPersonId() {
		return personId;
	}
	public void setPersonId(long personId) {
		this.personId = personId;
	}
	public Person getFromPerson() {
		return fromPerson;
	}
	public void setFromPerson(Person fromPerson) {
		this.fromPerson = fromPerson;
	}


	public Boolean getViewed() {
		return viewed;
	}
	public void setViewed(Boolean viewed) {
		this.viewed = viewed;
	}
	public long getViewedTime() {
		return viewedTime;
	}
	public void setViewedTime(long viewedTime) {
		this.viewedTime = viewedTime;
	}
	public Boolean getSkipped() {
		return skipped;
	}
	public void setSkipped(Boolean skipped) {
		this.skipped = skipped;
	}
	public Boolean getArchived() {
		return archived;
	}
	public void setArchived(Boolean archived) {
		this.archived = archived;
	}
	public int getActivityType() {
		return activityType;
	}
	public void setActivityType(int activityType) {
		this.activityType = activityType;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public long getCreated() {
		return created;
	}
	public void setCreated(long created) {
		this.created = created;
	}
	public boolean isMarkForDeletion() {
		return markForDeletion;
	}
	public void setMarkForDeletion(boolean markForDeletion) {
		this.markForDeletion = markForDeletion;
	}
	public String getFoldername() {
		return foldername;
	}
	public void setFoldername(String foldername) {
		this.foldername = foldername;
	}
	public String getQuickMessage() {
		return quickMessage;
	}
	public void setQuickMessage(String quickMessage) {
		this.quickMessage = quickMessage;
	}
	public String getLastMessage() {
		return lastMessage;
	}
	public void setLastMessage(String lastMessage) {
		this.lastMessage = lastMessage;
	}
}
