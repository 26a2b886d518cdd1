/*
 * Runs pal searches and suggestion searches for a given person and reports results through
 * SearchResultsCallback, with null signalling any failure. searchForPals keeps one process-wide
 * cache in static fields: the last criteria text, its results, their arrival time and the
 * remaining-hit count the server returned. A repeat search with identical criteria within 60
 * seconds, while hits remain, is answered from that cache without a network call. Otherwise the
 * request goes out, and a success refreshes the cache and updates a badge on the home activity set
 * through setCopyHomeActivity. searchForSuggestion always calls the server and never touches the
 * cache.
 */
package com.evtetia.doggydate.utils;

import android.util.Log;

import com.evtetia.doggydate.main.CopyHomeActivity;
import com.evtetia.doggydate.model.Person;
import com.evtetia.doggydate.model.search.SearchResults;
import com.evtetia.doggydate.service.APIService;
import com.evtetia.doggydate.service.APIUtilService;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Used to deal with searches
 */

public class SearchHelper {

    private static String TAG = "SearchHelper";

    private SearchResultsCallback callback;
    private Person person;
    private String specificPersonToLookup;
    private APIService apiService;
    /**
     * Set only from a successful pal search; zero turns the cache off even for a fresh, identical
     * search.
     */
    public static int remainingHits;
    private static long cachedTime;
    /**
     * Cache age limit in milliseconds, that is 60 seconds.
     */
    private static long cachedLifespan = 60000;
    private static SearchResults cachedResults;
    /**
     * Compared as full JSON text, so a different searcher key or looked-up person misses the
     * cache.
     */
    private static String cachedCriteria;
    /**
     * Static and shared by all instances; it must be set through setCopyHomeActivity before a pal
     * search gets a server reply, since the success path calls addBadge on it.
     */
    public static  CopyHomeActivity copyHomeActivity ;


    public SearchHelper(Person personSearching, String specificPersonToLookup, SearchResultsCallback callback) {
        this.person = personSearching;
        this.specificPersonToLookup = specificPersonToLookup;
        this.callback = callback;
        this.apiService = APIUtilService.getAPIService();
    }

    /**
     * Although this is an instance method it writes the static field, so the last call from any
     * instance wins.
     */
    public void setCopyHomeActivity(CopyHomeActivity instance) {
        copyHomeActivity = instance;
    }

    public void searchForPals() {

        JSONObject searchCriteria = new JSONObject();
        try {
            searchCriteria.put("personKeySearching", person.getSecretKey());
            searchCriteria.put("latitude", "0");
            searchCriteria.put("longitude", "0");
            // The key is added only when non-empty, so an empty and a null lookup produce
            // identical criteria and share a cache entry.
            if (specificPersonToLookup != null && specificPersonToLookup.length() > 0) {
                searchCriteria.put("specificPersonKeyToSearch", specificPersonToLookup);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //reuse the cached results of the same search while they are still fresh and hits remain
        final String criteria = searchCriteria.toString();
        // Example: with results cached at t=100000 ms, a repeat at 150000 has age 50000 < 60000,
        // so with remainingHits 3 the cache answers; at 170000 the age of 70000 fails and the
        // server is called. A cache hit leaves remainingHits unchanged.
        if (cachedResults != null && criteria.equals(cachedCriteria) && ((System.currentTimeMillis() - cachedTime) < cachedLifespan) && remainingHits > 0) {
            System.out.println(">>>Using cached results");
            callback.displaySearchResults(cachedResults);
        } else {
            System.out.println(">>>Running search");
            apiService.searchBasic(criteria).enqueue(new Callback<SearchResults>() {
                @Override
                public void onResponse(Call<SearchResults> call, Response<SearchResults> response) {
                    if (response.isSuccessful()) {
                        SearchResults results = response.body();
                        // Cache fields change only on success, so an HTTP error or failed call
                        // keeps the previous cache.
                        cachedResults = results;
                        cachedCriteria = criteria;
                        remainingHits = results.getRemainingHits();
                        copyHomeActivity.addBadge(1,remainingHits);
                        // The cache age is measured from when the reply arrived, not from when the
                        // request started.
                        cachedTime = System.currentTimeMillis();
                        callback.displaySearchResults(results);
                    } else {
                        String msg = response.errorBody().toString();
                        Log.e(TAG, "Received error message on searching " + msg);
                        // Null is the only failure signal the callback gets; HTTP errors and
                        // failed calls look the same to it.
                        callback.displaySearchResults(null);
                    }
                }

                @Override
                public void onFailure(Call<SearchResults> call, Throwable t) {
                    Log.e(TAG, "Unable to search", t);
                    callback.displaySearchResults(null);
                }
            });
        }
    }

    /**
     * Sends the same criteria without the optional person key to the suggestion endpoint; its
     * results are neither cached nor used to update remainingHits.
     */
    public void searchForSuggestion() {

        JSONObject searchCriteria = new JSONObject();
        try {
            searchCriteria.put("personKeySearching", person.getSecretKey());
            searchCriteria.put("latitude", "0");
            searchCriteria.put("longitude", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        apiService.searchSuggestion(searchCriteria.toString()).enqueue(new Callback<SearchResults>() {
            @Override
            public void onResponse(Call<SearchResults> call, Response<SearchResults> response) {
                if (response.isSuccessful()) {
                    SearchResults results = response.body();
                    callback.displaySearchResults(results);
                } else {
                    String msg = response.errorBody().toString();
                    Log.e(TAG, "Received error message on searching " + msg);
                    callback.displaySearchResults(null);
                }
            }

            @Override
            public void onFailure(Call<SearchResults> call, Throwable t) {
                Log.e(TAG, "Unable to search", t);
                callback.displaySearchResults(null);
            }
        });
    }

}
