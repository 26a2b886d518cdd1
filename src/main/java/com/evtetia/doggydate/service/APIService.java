package com.evtetia.doggydate.service;

import com.evtetia.doggydate.model.Person;
import com.evtetia.doggydate.model.dog.DogBreedsLU;
import com.evtetia.doggydate.model.http.ResponseBean;
import com.evtetia.doggydate.model.messages.Overview;
import com.evtetia.doggydate.model.messages.PersonActivityComposite;
import com.evtetia.doggydate.model.search.SearchResults;
import com.evtetia.doggydate.model.util.ContentForSharing;
import com.evtetia.doggydate.model.util.GenericTitleContent;
import com.evtetia.doggydate.model.util.PersonQuickSearchResult;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Retrofit endpoint declarations for the server. Each method only builds a Call, and nothing is
 * sent until the caller runs execute() or enqueue(). Every path starts with a slash, so Retrofit
 * resolves it against the host root of the base URL and ignores any path part the base URL
 * carries. Request bodies are plain Strings, so callers pass payloads that are already built, and
 * the fixed header labels them as JSON.
 */
public interface APIService {

    //===============================================================================================
    // Welcome
    // Returns (n) DogBreedsLU records
    @GET("/util/dogbreeds")
    @Headers({"Content-Type: application/json"})
    Call<List<DogBreedsLU>> getDogBreeds();

    // Returns privacy title and content
    @GET("/util/privacy")
    @Headers({"Content-Type: application/json"})
    Call<GenericTitleContent> getPrivacyContent();

    // Returns terms and conditions title and content
    @GET("/util/toc")
    @Headers({"Content-Type: application/json"})
    Call<GenericTitleContent> getTermsConditionsContent();

    // Returns content for sharing
    @GET("/util/shareContent")
    @Headers({"Content-Type: application/json"})
    Call<List<ContentForSharing>> getShareContent();

    // Android client configuration key/value pairs
    @GET("/util/android")
    @Headers({"Content-Type: application/json"})
    Call<Map<String,String>> getAndroidConfig();

    // Client configuration key/value pairs
    @GET("/util/config")
    @Headers({"Content-Type: application/json"})
    Call<Map<String,String>> getConfig();

    //===============================================================================================
    // Person
    // Creates a profile
    @POST("/profile/newV2")
    @Headers({"Content-Type: application/json"})
    Call<ResponseBean> createProfile(@Body String personComposite);

    // Logs in and returns the person
    @POST("/person/authenticateV2")
    @Headers({"Content-Type: application/json"})
    Call<Person> login(@Body String loginInfo);

    // Records that a profile was viewed
    @POST("/personview/new")
    @Headers({"Content-Type: application/json"})
    Call<ResponseBean> addPersonView(@Body String iPersonView);

    // Sends a bark and pushes a notification to the recipient
    @POST("/person/barkAndPush")
    @Headers({"Content-Type: application/json"})
    Call<ResponseBean> bark(@Body String iPersonView);

    // Sends a sniff and pushes a notification to the recipient
    @POST("/person/sniffAndPush")
    @Headers({"Content-Type: application/json"})
    Call<ResponseBean> sniff(@Body String iPersonView);

    // Gets a single person
    @POST("/person/secureGetPerson")
    @Headers({"Content-Type: application/json"})
    Call<Person> getOnePerson(@Body String iPersonId);

    // Gets a single person without the secured endpoint
    @POST("/person/getPerson")
    @Headers({"Content-Type: application/json"})
    Call<Person> getOnePersonNotSecured(@Body String iPersonId);

    // Search results
    @POST("/person/search")
    @Headers({"Content-Type: application/json"})
    Call<List<PersonQuickSearchResult>> personSearch(@Body String iCriteria);

    // Returns a user's profile overview.
    @POST("/person/secureoOverview")
    @Headers({"Content-Type: application/json"})
    Call<Overview> overview(@Body String iPersonId);

    // Removes a profile
    @POST("/person/secureViolation")
    @Headers({"Content-Type: application/json"})
    Call<ResponseBean> removeProfile(@Body String iPersonId);

    // Removes an image
    @POST("/person/secureRemoveImage")
    @Headers({"Content-Type: application/json"})
    Call<ResponseBean> removeImage(@Body String iPersonId);

    // Who viewed me?
    @POST("/activities/secureViewActivities")
    @Headers({"Content-Type: application/json"})
    Call<List<PersonActivityComposite>> viewActivities(@Body String iPersonId);

    // Who wagged me?
    @POST("/activities/secureWagActivities")
    @Headers({"Content-Type: application/json"})
    Call<List<PersonActivityComposite>> wagActivities(@Body String iPersonId);

    // Who matched me?
    @POST("/activities/secureMatchActivities")
    @Headers({"Content-Type: application/json"})
    Call<List<PersonActivityComposite>> matchActivities(@Body String iPersonId);

    // Who are my chat users?
    @POST("/activities/secureChatUsers")
    @Headers({"Content-Type: application/json"})
    Call<List<PersonActivityComposite>> viewChatUsers(@Body String iPersonId);

    /**
     * Removes an activity record. The body is a single string, named like the person-id bodies
     * above, and the result comes back as a ResponseBean rather than data.
     */
    @POST("/activities/removeRecord")
    @Headers({"Content-Type: application/json"})
    Call<ResponseBean> removeRecord(@Body String iPersonId);

    /**
     * Asks the server to push a chat notification for the conversation pair sent in the body.
     */
    @POST("/chat/pushNotify")
    @Headers({"Content-Type: application/json"})
    Call<ResponseBean> chatPushNotify(@Body String iConversationPair);

    //===============================================================================================
    // Search
    // Returns search suggestions
    @POST("/search/secureSuggestion")
    @Headers({"Content-Type: application/json"})
    Call<SearchResults> searchSuggestion(@Body String iSearchRequest);

    /**
     * Basic search. It takes the same kind of request string as searchSuggestion and returns the
     * same SearchResults type, so one response handler can read either.
     */
    @POST("/search/secureBasicV2")
    @Headers({"Content-Type: application/json"})
    Call<SearchResults> searchBasic(@Body String iSearchRequest);
}
