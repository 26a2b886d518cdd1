/*
 * Fetches the signed-in user's view, wag and match activity lists from the backend API for
 * display. Each public method builds a JSON body holding only the stored secret key and enqueues
 * its own asynchronous call. When the call completes, the method hides the shared progress bar and
 * then reports to the ActivityResultCallback. A successful reply hands the list and the caller's
 * activityType to displayOverview. An HTTP error or a failed call is logged, and displayError gets
 * a fixed message whose numeric code differs by method and by outcome.
 */
package com.evtetia.doggydate.utils;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.evtetia.doggydate.model.messages.PersonActivityComposite;
import com.evtetia.doggydate.service.APIService;
import com.evtetia.doggydate.service.APIUtilService;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Used to retrieve view, wag and match activities
 */

public class ActivityHelper {

	/**
	 * Log tag shared by every entry written from this helper, including those from the response
	 * callbacks.
	 */
	private static String TAG = "ActivityHelper";

	/**
	 * Single listener for every outcome of every request made through this instance.
	 */
	private ActivityResultCallback callback;
	private String secretKey;
	private APIService apiService;
	/**
	 * Only ever hidden by this helper, never shown; making it visible before a request is left to
	 * the caller.
	 */
	private ProgressBar pBar;

	public ActivityHelper(String secretKey, ActivityResultCallback callback, ProgressBar pBar) {
		this.secretKey = secretKey;
		this.callback = callback;
		// The API service is fetched once here and reused by all three requests.
		this.apiService = APIUtilService.getAPIService();
		this.pBar = pBar;
	}	

	/**
	 * activityType is never sent to the server; it is only carried into displayOverview so one
	 * callback can tell which list arrived, e.g. a caller passing 2 gets 2 back alongside the view
	 * list.
	 */
	public void retrieveViewActivities(final int activityType) {

		JSONObject activityCriteria = new JSONObject();
		// If put throws, the error is only printed and the request still goes out with whatever
		// the criteria hold; a null key value leaves the entry out, since org.json put removes the
		// mapping for null.
		try {
			activityCriteria.put("secretKey", secretKey);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		apiService.viewActivities(activityCriteria.toString()).enqueue(new Callback<List<PersonActivityComposite>>() {
			@Override
			public void onResponse(Call<List<PersonActivityComposite>> call, Response<List<PersonActivityComposite>> response) {
				if (response.isSuccessful()) {

					List<PersonActivityComposite> results = response.body();
					// On each path the bar is hidden before the callback runs, so the callback
					// always finds it already gone.
					pBar.setVisibility(View.GONE);
					callback.displayOverview(results, activityType);
				} else {
					String msg = response.errorBody().toString();
					Log.e(TAG, "Received error message on getting viewActivities " + msg);
					pBar.setVisibility(View.GONE);
					// The numeric code differs between the HTTP-error and failed-call branches and
					// between the three methods, which tells apart where a shown error came from.
					callback.displayError("Oops..something wrong happened (45344)");
				}
			}

			@Override
			public void onFailure(Call<List<PersonActivityComposite>> call, Throwable t) {
				// Retrofit calls onFailure when no HTTP response was obtained, such as on a
				// network error; the throwable goes to the log with its stack trace.
				Log.e(TAG, "Unable to call retrieveViewActivities", t);
				pBar.setVisibility(View.GONE);
				callback.displayError("Oops..something wrong happened (45345)");
			}
		});

	}

	/**
	 * Same flow as retrieveViewActivities, but against the wag endpoint and with its own pair of
	 * error codes.
	 */
	public void retrieveWagActivities(final int activityType) {

		JSONObject activityCriteria = new JSONObject();
		try {
			activityCriteria.put("secretKey", secretKey);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		apiService.wagActivities(activityCriteria.toString()).enqueue(new Callback<List<PersonActivityComposite>>() {
			@Override
			public void onResponse(Call<List<PersonActivityComposite>> call, Response<List<PersonActivityComposite>> response) {
				if (response.isSuccessful()) {

					List<PersonActivityComposite> results = response.body();
					pBar.setVisibility(View.GONE);
					callback.displayOverview(results, activityType);
				} else {
					String msg = response.errorBody().toString();
					Log.e(TAG, "Received error message on getting wagActivities " + msg);
					pBar.setVisibility(View.GONE);
					callback.displayError("Oops..something wrong happened (45346)");
				}
			}

			@Override
			public void onFailure(Call<List<PersonActivityComposite>> call, Throwable t) {
				Log.e(TAG, "Unable to call retrieveWagActivities", t);
				pBar.setVisibility(View.GONE);
				callback.displayError("Oops..something wrong happened (45347)");
			}
		});

	}

	/**
	 * Same flow again, against the match endpoint with its own error codes.
	 */
	public void retrieveMatchActivities(final int activityType) {

		JSONObject activityCriteria = new JSONObject();
		try {
			activityCriteria.put("secretKey", secretKey);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		apiService.matchActivities(activityCriteria.toString()).enqueue(new Callback<List<PersonActivityComposite>>() {
			@Override
			public void onResponse(Call<List<PersonActivityComposite>> call, Response<List<PersonActivityComposite>> response) {
				if (response.isSuccessful()) {

					List<PersonActivityComposite> results = response.body();
					pBar.setVisibility(View.GONE);
					callback.displayOverview(results, activityType);
				} else {
					String msg = response.errorBody().toString();
					Log.e(TAG, "Received error message on getting retrieveMatchActivities " + msg);
					pBar.setVisibility(View.GONE);
					callback.displayError("Oops..something wrong happened (45348)");
				}
			}

			@Override
			public void onFailure(Call<List<PersonActivityComposite>> call, Throwable t) {
				Log.e(TAG, "Unable to call retrieveMatchActivities", t);
				pBar.setVisibility(View.GONE);
				callback.displayError("Oops..something wrong happened (45349)");
			}
		});

	}

}
