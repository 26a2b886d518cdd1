/*
 * Fetches the users the holder of the secret key can chat with and reports them through
 * MessageResultCallback. retrieveChatUsers sends a JSON body containing only that key and enqueues
 * the call. An HTTP success passes the list to displayChatUsers. An HTTP error or failed call
 * passes a fixed coded message to displayError.
 */
package com.evtetia.doggydate.utils;

import android.util.Log;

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
 * Used to deal with chats
 */

public class MessageHelper {

	private static String TAG = "MessageHelper";

	/**
	 * Single listener for every outcome of every request made by this instance.
	 */
	private MessageResultCallback callback;
	private String secretKey;
	private APIService apiService;

	public MessageHelper(String secretKey, MessageResultCallback callback) {
		this.secretKey = secretKey;
		this.callback = callback;
		this.apiService = APIUtilService.getAPIService();
	}	

	public void retrieveChatUsers() {

		JSONObject chatUserCriteria = new JSONObject();
		try {
			chatUserCriteria.put("secretKey", secretKey);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		apiService.viewChatUsers(chatUserCriteria.toString()).enqueue(new Callback<List<PersonActivityComposite>>() {
			@Override
			public void onResponse(Call<List<PersonActivityComposite>> call, Response<List<PersonActivityComposite>> response) {
				if (response.isSuccessful()) {

					List<PersonActivityComposite> results = response.body();
					// Unlike ActivityHelper, no progress bar is handled here; any loading
					// indicator is left to the callback.
					callback.displayChatUsers(results);
				} else {
					String msg = response.errorBody().toString();
					Log.e(TAG, "Received error message on getting chat users " + msg);
					callback.displayError("Oops..something wrong happenned (76327)");
				}
			}

			@Override
			public void onFailure(Call<List<PersonActivityComposite>> call, Throwable t) {
				Log.e(TAG, "Unable to gett chat users", t);
				callback.displayError("Oops..something wrong happenned (76328)");
			}
		});

	}

}
