/*
 * Holds one user's account and profile data for JSON exchange through Gson, plus fields without
 * @Expose that are filled through setters. An optional PersonActivityComposite, given to the
 * constructor or to setPac, takes over the name, age, secret key, gender label and default image
 * whenever it is set; otherwise those getters return the locally stored fields. Dog name, breed
 * and gender come from the local fields first and then from the first DogProfile. getPersonImages
 * removes duplicate filenames from the stored list on each read, and getDefaultProfileImage builds
 * an image URL from the secret key and a chosen filename.
 */
package com.evtetia.doggydate.model;

import com.evtetia.doggydate.model.messages.PersonActivityComposite;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Serializable covers Java serialization; the Gson annotations govern the JSON form separately.
 */
public class Person implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("emailAddress")
    @Expose
    private String emailAddress;

    @SerializedName("fullName")
    @Expose
    private String fullName;

    @SerializedName("password")
    @Expose
    private String password;

    @SerializedName("birthdate")
    @Expose
    private Long birthdate;
    
    /**
     * createdDate and deviceToken are typed Object, so Gson fills them with its generic form of
     * the JSON value (a string, a number, a map or a list) and callers must check the type
     * themselves.
     */
    @SerializedName("createdDate")
    @Expose
    private Object createdDate;
    
    @SerializedName("lastLoginDate")
    @Expose
    private Long lastLoginDate;
    
    /**
     * Stored as a String; getPersonAge ignores it whenever pac is set.
     */
    @SerializedName("personAge")
    @Expose
    private String personAge;

    @SerializedName("admin")
    @Expose
    private Boolean admin;

    @SerializedName("test")
    @Expose
    private Boolean test;
    
    @SerializedName("active")
    @Expose
    private Boolean active;
    
    @SerializedName("terminated")
    @Expose
    private Boolean terminated;
    
    @SerializedName("emailConfirmed")
    @Expose
    private Boolean emailConfirmed;

    @SerializedName("barked")
    @Expose
    private Boolean barked;

    @SerializedName("sniffed")
    @Expose
    private Boolean sniffed;

    @SerializedName("licked")
    @Expose
    private Boolean licked;

    @SerializedName("passed")
    @Expose
    private Boolean passed;
    
    /**
     * Starts null rather than empty; getPersonImages returns it unchanged when null, and
     * getDefaultProfileImage iterates it directly when pac is null, so it must be set before that
     * call.
     */
    @SerializedName("personImages")
    @Expose
    private List<PersonImage> personImages = null;

    @SerializedName("personProfile")
    @Expose
    private PersonProfile personProfile;

    @SerializedName("deviceToken")
    @Expose
    private Object deviceToken;

    /**
     * Used as the middle path segment of the URL built in getDefaultProfileImage; getSecretKey
     * prefers pac's value over this one.
     */
    @SerializedName("secretKey")
    @Expose
    private String secretKey;

    @SerializedName("jwt")
    @Expose
    private String jwt;

    @SerializedName("listenerKey")
    @Expose
    private String listenerKey;

    @SerializedName("zipDistanceInfo")
    @Expose
    private String zipDistanceInfo;

    /**
     * Only the first entry is read, by getDogName, getDogBreed and getDogGender when their own
     * fields are null; a null or empty list means no fallback.
     */
    @SerializedName("dogProfiles")
    @Expose
    private List<DogProfile> dogProfiles = null;

    @SerializedName("genderLabel")
    @Expose
    private String genderLabel;

    private boolean seekingWithDog;

    private boolean seekingWithoutDog;

    private String phoneNumber;

    private String profileImage;
    private String profileImageDog;
    /**
     * Both coordinates start at -1 instead of null, so their getters return -1 until a setter
     * replaces the value.
     */
    private Double userLongitude = new Double(-1);
    private Double userLatitude = new Double(-1);

    private String onePageRegistrationGender;
    /**
     * Starts as an empty ArrayList so the getter returns a list callers can add to, until a setter
     * swaps in another list or null.
     */
    private List<Integer> onePageRegistrationGenderTargets = new ArrayList<Integer>();

    @SerializedName("facebookId")
    @Expose
    private String facebookId;

    @SerializedName("bestDatesWords")
    @Expose
    private String bestDatesWords;

    /**
     * These four lists start null and are only ever replaced whole through their setters.
     */
    private List<PersonNotification> newWagsAtMe;
    private List<PersonNotification> newViewAtMe;
    private List<PersonNotification> newMatchedWithMe;
    private List<PersonNotification> newMessagesForMe;

    /**
     * Local dog fields take precedence over dogProfiles in the dog getters; leaving one null lets
     * its getter fall back to the first DogProfile.
     */
    private String dogName;
    private String dogSize;
    private String dogBreed;
    private String dogGender;
    private boolean ownADog;

    /**
     * When non-null, pac overrides the local name, age, secret key, gender label and default
     * image; setting it hides the values written by the matching setters without clearing them.
     */
    private PersonActivityComposite pac;

    public Person(){}

    /**
     * Starts the person in pac mode, so the pac-backed getters read from it immediately; every
     * other field keeps its default.
     */
    public Person(PersonActivityComposite pac){
        this.pac = pac;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getPersonAge() {
        // Concatenating with an empty string turns pac's age value into a String to match the
        // return type; without pac the stored string is returned as is, possibly null.
        return pac != null ? pac.getPersonAge() + "" : personAge;
    }

    /**
     * Has no visible effect on getPersonAge while pac is set.
     */
    public void setPersonAge(String personAge) {
        this.personAge = personAge;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFullName() {
        // Same pac-first rule as getPersonAge; setFullName only affects the result when pac is
        // null.
        return pac != null ? pac.getPersonName() : fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getSecretKey() {
        return pac != null ? pac.getSecretKey() : secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public Object getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Object createdDate) {
        this.createdDate = createdDate;
    }

    public Long getLastLoginDate() {
        return lastLoginDate;
    }

    public void setLastLoginDate(Long lastLoginDate) {
        this.lastLoginDate = lastLoginDate;
    }

    public Long getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(Long birthdate) {
        this.birthdate = birthdate;
    }

    /**
     * Deduplicates in place on every read, keeping the first image for each filename: filenames a,
     * b, a leave a, b. The stored list itself shrinks, so any other holder of the same list sees
     * the removals, and the list must support Iterator.remove or the call throws
     * UnsupportedOperationException.
     */
    public List<PersonImage> getPersonImages() {
        if(personImages != null){
            // drop images whose filename was already seen
            Set<String> uniques = new HashSet<String>();
            // An explicit Iterator is needed because removing from the list inside a for-each loop
            // would throw ConcurrentModificationException.
            for (Iterator<PersonImage> iter = personImages.iterator(); iter.hasNext(); ) {
                PersonImage image = iter.next();
                // HashSet.add returns false for a filename already present; null counts as a value
                // too, so a second image with a null filename is also dropped.
                if(!uniques.add(image.getFilename())){
                    iter.remove();
                }
            }
        }
        return personImages;
    }

    public void setPersonImages(List<PersonImage> personImages) {
        this.personImages = personImages;
    }

    public PersonProfile getPersonProfile() {
        return personProfile;
    }

    public void setPersonProfile(PersonProfile personProfile) {
        this.personProfile = personProfile;
    }

    public Boolean getAdmin() {
        return admin;
    }

    public void setAdmin(Boolean admin) {
        this.admin = admin;
    }

    public Boolean getTest() {
        return test;
    }

    public void setTest(Boolean test) {
        this.test = test;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public Boolean getTerminated() {
        return terminated;
    }

    public void setTerminated(Boolean terminated) {
        this.terminated = terminated;
    }

    public Boolean getEmailConfirmed() {
        return emailConfirmed;
    }

    public void setEmailConfirmed(Boolean emailConfirmed) {
        this.emailConfirmed = emailConfirmed;
    }

    public Boolean getBarked() {
        return barked;
    }

    public void setBarked(Boolean barked) {
        this.barked = barked;
    }

    public Boolean getSniffed() {
        return sniffed;
    }

    public void setSniffed(Boolean sniffed) {
        this.sniffed = sniffed;
    }

    public Boolean getLicked() {
        return licked;
    }

    public void setLicked(Boolean licked) {
        this.licked = licked;
    }

    public Boolean getPassed() {
        return passed;
    }

    public void setPassed(Boolean passed) {
        this.passed = passed;
    }

    public Object getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(Object deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getJwt() {
        return jwt;
    }

    public void setJwt(String jwt) {
        this.jwt = jwt;
    }

    public String getListenerKey() {
        return listenerKey;
    }

    public void setListenerKey(String listenerKey) {
        this.listenerKey = listenerKey;
    }

    public String getZipDistanceInfo() {
        return zipDistanceInfo;
    }

    public void setZipDistanceInfo(String zipDistanceInfo) {
        this.zipDistanceInfo = zipDistanceInfo;
    }

    public List<DogProfile> getDogProfiles() {
        return dogProfiles;
    }

    public void setDogProfiles(List<DogProfile> dogProfiles) {
        this.dogProfiles = dogProfiles;
    }

    public String getGenderLabel(){
        // Returns pac's gender description when pac is set, otherwise the stored label.
        return pac != null ? pac.getGenderDescr() : genderLabel;
    }

    public void setGenderLabel(String genderLabel){
        this.genderLabel = genderLabel;
    }

    public boolean isOwnADog() {
        return ownADog;
    }

    public void setOwnADog(boolean ownADog) {
        this.ownADog = ownADog;
    }

    /**
     * Without pac, walks the deduplicated image list in order and returns the URL of the first
     * non-pet image whose defaultyn is true; with pac, uses pac's filename instead. The URL is the
     * fixed image host prefix followed by the secret key and the filename joined by a slash, so
     * key k1 and file a.jpg end in /k1/a.jpg. Returns null when no image qualifies.
     */
    public String getDefaultProfileImage(){
        if(pac == null) {
            boolean foundDefaultYn = false;
            for (PersonImage pi : getPersonImages()) {
                // petyn and defaultyn are Boolean objects unboxed here, so each image reached must
                // have both set or a NullPointerException is thrown; pet images are skipped.
                if (!foundDefaultYn && !pi.getPetyn()) {
                    foundDefaultYn = pi.getDefaultyn();
                    // Returns on the first default found, so later default images are never
                    // considered.
                    if (foundDefaultYn) {
                        return "https://images.doggydate.mobi/" + this.getSecretKey() + "/" + pi.getFilename();
                    }
                }
            }
        }
        else{
            // getSecretKey also reads from pac here, so both path segments come from the
            // composite.
            return "https://images.doggydate.mobi/" + this.getSecretKey() + "/" + pac.getFilename();
        }
        return null;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getDogName() {
        // Falls back to the first DogProfile's name only when the local field is null; an empty
        // string counts as set. With dogProfiles null or empty, returns null.
        return this.dogName == null ?
                (this.dogProfiles != null && this.dogProfiles.size() > 0 ? this.dogProfiles.get(0).getDogName() : this.dogName) :
                this.dogName;
    }

    public void setDogName(String dogName) {
        this.dogName = dogName;
    }

    /**
     * Unlike name, breed and gender, size has no fallback to dogProfiles and returns only the
     * local field.
     */
    public String getDogSize() {
        return dogSize;
    }

    public void setDogSize(String dogSize) {
        this.dogSize = dogSize;
    }

    public String getDogBreed() {
        // Same fallback as getDogName, reading the first DogProfile's breed string.
        return this.dogBreed == null ?
                (this.dogProfiles != null && this.dogProfiles.size() > 0 ? this.dogProfiles.get(0).getDogBreedStr() : this.dogBreed) :
                this.dogBreed;
    }

    public void setDogBreed(String dogBreed) {
        this.dogBreed = dogBreed;
    }

    public String getDogGender() {
        // Same fallback as getDogName, reading the first DogProfile's gender string.
        return this.dogGender == null ?
                (this.dogProfiles != null && this.dogProfiles.size() > 0 ? this.dogProfiles.get(0).getDogGenderStr() : this.dogGender) :
                this.dogGender;
    }

    public void setDogGender(String dogGender) {
        this.dogGender = dogGender;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getProfileImageDog(){
        return profileImageDog;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public void setProfileImageDog(String profileImageDog){
        this.profileImageDog = profileImageDog;
    }

    public boolean isSeekingWithDog() {
        return seekingWithDog;
    }

    public void setSeekingWithDog(boolean seekingWithDog) {
        this.seekingWithDog = seekingWithDog;
    }

    public boolean isSeekingWithoutDog() {
        return seekingWithoutDog;
    }

    public void setSeekingWithoutDog(boolean seekingWithoutDog) {
        this.seekingWithoutDog = seekingWithoutDog;
    }

    public Double getUserLongitude() {
        return userLongitude;
    }

    public void setUserLongitude(Double userLongitude) {
        this.userLongitude = userLongitude;
    }

    public Double getUserLatitude() {
        return userLatitude;
    }

    public void setUserLatitude(Double userLatitude) {
        this.userLatitude = userLatitude;
    }

    public String getOnePageRegistrationGender() {
        return onePageRegistrationGender;
    }

    public void setOnePageRegistrationGender(String onePageRegistrationGender) {
        this.onePageRegistrationGender = onePageRegistrationGender;
    }

    public List<Integer> getOnePageRegistrationGenderTargets() {
        return onePageRegistrationGenderTargets;
    }

    public void setOnePageRegistrationGenderTargets(List<Integer> onePageRegistrationGenderTargets) {
        this.onePageRegistrationGenderTargets = onePageRegistrationGenderTargets;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public PersonActivityComposite getPac() {
        return pac;
    }

    /**
     * Switching pac on or off changes what the pac-backed getters return without touching the
     * stored fields.
     */
    public void setPac(PersonActivityComposite pac) {
        this.pac = pac;
    }

    public String getBestDatesWords() {
        return bestDatesWords;
    }

    public void setBestDatesWords(String bestDatesWords) {
        this.bestDatesWords = bestDatesWords;
    }

    public List<PersonNotification> getNewWagsAtMe() {
        return newWagsAtMe;
    }

    public void setNewWagsAtMe(List<PersonNotification> newWagsAtMe) {
        this.newWagsAtMe = newWagsAtMe;
    }

    public List<PersonNotification> getNewViewAtMe() {
        return newViewAtMe;
    }

    public void setNewViewAtMe(List<PersonNotification> newViewAtMe) {
        this.newViewAtMe = newViewAtMe;
    }

    public List<PersonNotification> getNewMatchedWithMe() {
        return newMatchedWithMe;
    }

    public void setNewMatchedWithMe(List<PersonNotification> newMatchedWithMe) {
        this.newMatchedWithMe = newMatchedWithMe;
    }

    public List<PersonNotification> getNewMessagesForMe() {
        return newMessagesForMe;
    }

    public void setNewMessagesForMe(List<PersonNotification> newMessagesForMe) {
        this.newMessagesForMe = newMessagesForMe;
    }
}
