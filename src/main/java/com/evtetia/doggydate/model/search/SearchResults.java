/*
 * Holds one search response: the matched persons, lists of featured and recently joined persons,
 * daily and remaining counters for hits and licks, and a flag for proposing more. All three lists
 * start empty, so absent JSON keys leave empty lists.
 */
package com.evtetia.doggydate.model.search;

import com.evtetia.doggydate.model.Person;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchResults implements Serializable {
	/**
	 * A fixed serialVersionUID keeps Java deserialization of stored instances working as long as
	 * field changes stay compatible.
	 */
	private static final long serialVersionUID = -6832786784052307560L;
	
	@SerializedName("searchResults")
	@Expose
	private List<Person> persons = new ArrayList<Person>();
	@SerializedName("dailyHits")
	@Expose
	private int dailyHits;
	@SerializedName("dailyLicks")
	@Expose
	private int dailyLicks;
	@SerializedName("proposeMore")
	@Expose
	private boolean proposeMore;
	@SerializedName("remainingHits")
	@Expose
	private int remainingHits;
	@SerializedName("remainingLicks")
	@Expose
	private int remainingLicks;

	@SerializedName("featuredDogResults")
	@Expose
	private List<Person> featuredDogResults = new ArrayList<Person>();

	@SerializedName("recentlyJoinedResults")
	@Expose
	private List<Person> recentlyJoinedResults = new ArrayList<Person>();
	
	/**
	 * getSearchResults and getPersons, and their setters, read and write the same persons field,
	 * which is serialized under the key searchResults.
	 */
	public List<Person> getSearchResults() {
		return persons;
	}

	public void setSearchResults(List<Person> searchResults) {
		this.persons = searchResults;
	}

	public List<Person> getPersons() {
		return persons;
	}

	public void setPersons(List<Person> persons) {
		this.persons = persons;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public int getRemainingHits() {
		return remainingHits;
	}

	public void setRemainingHits(int remainingHits) {
		this.remainingHits = remainingHits;
	}

	public int getRemainingLicks() {
		return remainingLicks;
	}

	public void setRemainingLicks(int remainingLicks) {
		this.remainingLicks = remainingLicks;
	}

	public int getDailyHits() {
		return dailyHits;
	}

	public void setDailyHits(int dailyHits) {
		this.dailyHits = dailyHits;
	}

	public int getDailyLicks() {
		return dailyLicks;
	}

	public void setDailyLicks(int dailyLicks) {
		this.dailyLicks = dailyLicks;
	}

	public boolean isProposeMore() {
		return proposeMore;
	}

	public void setProposeMore(boolean proposeMore) {
		this.proposeMore = proposeMore;
	}

	/**
	 * The featured and recently joined lists have no setters, so they are filled by Gson through
	 * reflection or by adding to the returned list.
	 */
	public List<Person> getFeaturedDogResults() {
		return featuredDogResults;
	}

	public List<Person> getRecentlyJoinedResults() {
		return recentlyJoinedResults;
	}
}
