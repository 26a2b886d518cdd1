/*
 * Flattens an activity entry and the profile of the person behind it into one Serializable holder
 * that carries no Gson annotations. Coded attributes such as dog breed, dog gender, dog size,
 * state and gender sit next to a matching Descr string for display text. The code and its Descr
 * string are set independently, so nothing keeps them in step. The only derived value is
 * getDefaultProfileImage, which builds an image address from secretKey and filename.
 */
package com.evtetia.doggydate.model.messages;

import com.evtetia.doggydate.model.Person;

import java.io.Serializable;
import java.util.List;

public class PersonActivityComposite implements Serializable {

	/**
	 * myAction, viewed and activityType are primitives, so an unset composite reads as false,
	 * false and 0. The value 0 matches none of the PersonActivity codes, which start at 1.
	 */
	private boolean myAction;
	private boolean viewed;
	private int activityType;
	private String folderName;
	private String lastMessage;
	private Person person;


	/**
	 * Dog breed, gender and size use Integer, so a value that was never set stays null, and
	 * unboxing it into an int throws NullPointerException.
	 */
	private Integer dogBreed;
	private String  dogBreedDescr;

	private Integer dogGender;
	private String  dogGenderDescr;


	private String  dogName;
	private Integer personAge;
	private String 	city;
	private String 	state;
	private String	stateDescr;
	private String 	defaultyns;
	private String 	petyns;
	private String 	notes;
	/**
	 * Unlike the dog codes, gender is a primitive int and defaults to 0 when never set.
	 */
	private int  	gender;
	private String 	genderDescr;
	private Integer dogSize;
	private String  dogSizeDescr;
	private Long	created;
	private Long	personId;
	private String	personName;
	private String secretKey;
	/**
	 * filename names the single image used by getDefaultProfileImage, while filenames is a plain
	 * String and personAllFiles is a list that stays null until set.
	 */
	private String filename;
	private String filenames;
	private List<String> personAllFiles;

	public Long getPersonId() {
		return personId;
	}
	public void setPersonId(Long personId) {
		this.personId = personId;
	}
	public String getSecretKey() {
		return secretKey;
	}
	public void setSecretKey(String secretKey) {
		this.secretKey = secretKey;
	}
	public String getPersonName() {
		return personName;
	}
	public void setPersonName(String personName) {
		this.personName = personName;
	}
	public String getFilename() {
		return filename;
	}
	public void setFilename(String filename) {
		this.filename = filename;
	}
	public List<String> getPersonAllFiles() {
		return personAllFiles;
	}
	public void setPersonAllFiles(List<String> personAllFiles) {
		this.personAllFiles = personAllFiles;
	}
	public Long getCreated() {
		return created;
	}
	public void setCreated(Long created) {
		this.created = created;
	}
	public Integer getPersonAge() {
		return personAge;
	}
	public void setPersonAge(Integer personAge) {
		this.personAge = personAge;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getStateDescr() {
		return stateDescr;
	}
	public void setStateDescr(String stateDescr) {
		this.stateDescr = stateDescr;
	}
	public int getGender() {
		return gender;
	}
	public void setGender(int gender) {
		this.gender = gender;
	}
	public String getDogName() {
		return dogName;
	}
	public void setDogName(String dogName) {
		this.dogName = dogName;
	}
	public Integer getDogBreed() {
		return dogBreed;
	}
	public void setDogBreed(Integer dogBreed) {
		this.dogBreed = dogBreed;
	}
	public Integer getDogSize() {
		return dogSize;
	}
	public void setDogSize(Integer dogSize) {
		this.dogSize = dogSize;
	}
	public Integer getDogGender() {
		return dogGender;
	}
	public void setDogGender(Integer dogGender) {
		this.dogGender = dogGender;
	}
	public String getFilenames() {
		return filenames;
	}
	public void setFilenames(String filenames) {
		this.filenames = filenames;
	}
	public String getDefaultyns() {
		return defaultyns;
	}
	public void setDefaultyns(String defaultyns) {
		this.defaultyns = defaultyns;
	}
	public String getPetyns() {
		return petyns;
	}
	public void setPetyns(String petyns) {
		this.petyns = petyns;
	}
	public String getNotes() {
		return notes;
	}
	public void setNotes(String notes) {
		this.notes = notes;
	}
	public String getGenderDescr() {
		return genderDescr;
	}
	public void setGenderDescr(String genderDescr) {
		this.genderDescr = genderDescr;
	}
	public String getDogBreedDescr() {
		return dogBreedDescr;
	}
	public void setDogBreedDescr(String dogBreedDescr) {
		this.dogBreedDescr = dogBreedDescr;
	}
	public String getDogGenderDescr() {
		return dogGenderDescr;
	}
	public void setDogGenderDescr(String dogGenderDescr) {
		this.dogGenderDescr = dogGenderDescr;
	}
	public String getDogSizeDescr() {
		return dogSizeDescr;
	}
	public void setDogSizeDescr(String dogSizeDescr) {
		this.dogSizeDescr = dogSizeDescr;
	}

	/**
	 * Concatenates a fixed image host prefix, secretKey, a slash and filename, so with secretKey
	 * k1 and filename a.jpg the result ends in k1/a.jpg. Java string concatenation turns a null
	 * field into the text null, so a missing key or filename yields an address containing null
	 * rather than an exception.
	 */
	public String getDefaultProfileImage(){
		return "https://images.app-host.example/"+secretKey+"/"+filename;
	}

	public boolean isMyAction() {
		return myAction;
	}
	public void setMyAction(boolean myAction) {
		this.myAction = myAction;
	}
	public boolean isViewed() {
		return viewed;
	}
	public void setViewed(boolean viewed) {
		this.viewed = viewed;
	}
	public int getActivityType() {
		return activityType;
	}
	public void setActivityType(int activityType) {
		this.activityType = activityType;
	}
	public String getFolderName() {
		return folderName;
	}
	public void setFolderName(String folderName) {
		this.folderName = folderName;
	}
	public String getLastMessage() {
		return lastMessage;
	}
	public void setLastMessage(String lastMessage) {
		this.lastMessage = lastMessage;
	}
	public Person getPerson() {
		return person;
	}
	public void setPerson(Person person) {
		this.person = person;
	}
}
