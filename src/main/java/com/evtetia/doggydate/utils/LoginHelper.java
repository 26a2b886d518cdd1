/*
 * Logs a user in against the backend and, on success, also signs in to Firebase Auth and opens the
 * home screen. logMeIn Base64-encodes the password, adds a device token plus phone and email, and
 * enqueues the login call. A successful reply stores auto-login records in SQLite and publishes
 * the returned JWT on APIUtilService. It then starts the Firebase sign-in without waiting for it
 * and replaces the current screen with CopyHomeActivity. A rejected login that carries a Facebook
 * id goes to account creation in EmailActivity. Any other rejection, or a transport failure, shows
 * an error toast and deletes the stored auto-login record.
 */
package com.evtetia.doggydate.utils;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;

import com.evtetia.doggydate.R;
import com.evtetia.doggydate.create_profile.EmailActivity;
import com.evtetia.doggydate.main.CopyHomeActivity;
import com.evtetia.doggydate.model.Person;
import com.evtetia.doggydate.service.APIService;
import com.evtetia.doggydate.service.APIUtilService;
import com.evtetia.doggydate.service.FirebaseIDService;
import com.evtetia.doggydate.service.SQLiteService;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Used to deal with logins
 */

public class LoginHelper {

    private String TAG = "LoginHelper";

    private APIService apiService;
    private SQLiteService sqliteService;

    public LoginHelper(AppCompatActivity activity) {
        this.apiService = APIUtilService.getAPIService();
        // The SQLite service is built on the application context, so it is not tied to the
        // activity passed in.
        this.sqliteService = new SQLiteService(activity.getApplicationContext());
    }

    /**
     * Plain login: with a null fbId and firstName, a rejected login shows an error rather than
     * starting sign-up.
     */
    public void logMeIn(final AppCompatActivity activity, final String phoneNumber, final String password , String email) {
        logMeIn(activity, phoneNumber, password, email, null, null);
    }

    /**
     * phoneNumber and email may each be null, and each non-null one is stored for auto-login after
     * success; password must be non-null because its bytes are encoded first.
     */
    public void logMeIn(final AppCompatActivity activity, final String phoneNumber, final String password, final String email, final String fbId, final String firstName) {

        //convert password to base 64
        byte[] encodedBytes = Base64.encode(password.getBytes(), Base64.DEFAULT);
        // Base64.DEFAULT appends a line break, so "abc" becomes "YWJj" plus a newline, and this
        // text is what the server receives as the password.
        final String password64 = new String(encodedBytes);

        // The token cached by FirebaseIDService is preferred; only when it is null is
        // FirebaseInstanceId asked, and that call can also return null before a token has been
        // issued.
        String deviceToken = FirebaseIDService.DEVICE_ID;
        if (deviceToken == null) {
            deviceToken = FirebaseInstanceId.getInstance().getToken();
        }
        JSONObject paramObject = new JSONObject();
        try {
            // A null phone or email leaves that key out of the body, since org.json put removes
            // the mapping for a null value.
            paramObject.put("phoneNumber", phoneNumber);
            paramObject.put("emailAddress", email);
            paramObject.put("password", password64);
            paramObject.put("deviceToken", deviceToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        apiService.login(paramObject.toString()).enqueue(new Callback<Person>() {
            @Override
            public void onResponse(Call<Person> call, Response<Person> response) {
                if (response.isSuccessful()) {
                    if (phoneNumber != null) {
                        // The raw password, not its Base64 form, is what gets stored here and
                        // later used for Firebase.
                        storeLoginInfo(phoneNumber, password);
                    }
                    if (email != null) {
                        storeLoginInfoWithEmail(email, password);
                    }
                    Person person = response.body();
                    // The JWT is set on the shared static before the next screen is started below.
                    APIUtilService.JWT = person.getJwt();

                    // Firebase sign-in runs asynchronously and its outcome is only logged, so
                    // navigation does not wait for it or depend on it.
                    firebaseLogin(email, password, person.getId());

                    Intent intent = new Intent(activity, CopyHomeActivity.class);
                    // The same Person goes in under both extras, as the profile to show and as the
                    // logged-in user.
                    intent.putExtra("personObj", person);
                    intent.putExtra("loggedInPersonObj", person);
                    activity.startActivity(intent);
                    // Finishing removes the login screen from the back stack, so Back does not
                    // return to it.
                    activity.finish();

                } else {
                    // A non-null fbId marks a Facebook attempt, so a server rejection leads to
                    // sign-up, with the Facebook details prefilled into a new Person for the email
                    // step.
                    if (fbId != null) {
                        Person facebookPerson = new Person();
                        facebookPerson.setEmailAddress(email);
                        facebookPerson.setFullName(firstName);
                        facebookPerson.setPassword(password);
                        facebookPerson.setFacebookId(fbId);
                        Intent intent = new Intent(activity, EmailActivity.class);
                        intent.putExtra("authPerson", facebookPerson);
                        intent.putExtra("newAccount", new Boolean(true));
                        intent.putExtra("fromFacebook", new Boolean(true));
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        // For a plain login, a rejection also deletes the stored auto-login
                        // record, so the saved credential does not outlive a rejected attempt.
                        AppUtil.showToast(activity, activity.getResources().getString(R.string.errorlogin), false);
                        sqliteService.deleteAutoLoginRecord();
                    }
                }
            }

            @Override
            public void onFailure(Call<Person> call, Throwable t) {
                Log.e(TAG, "Unable to submit login", t);
                AppUtil.showToast(activity, activity.getResources().getString(R.string.errorlogin), true);
                // A transport failure also clears the auto-login record and shows the same
                // message, but passes true rather than false as the toast's last flag.
                sqliteService.deleteAutoLoginRecord();
            }
        });
    }

    //logs in on firebase
    //email is the email address of the user, personId is used to generate email if none provided
    private void firebaseLogin(String email, final String firebasePassword, Integer personId) {
        // Signs in first and only tries to create the account if that fails, using the raw
        // password as the Firebase password.
        final FirebaseAuth mAuth;
        //Initialize Firebase Auth
        mAuth = FirebaseAuth.getInstance();

        //if no email, we still need an email for firebase, so generate one
        if (email == null || email.trim().length() == 0) {
            email = "ddate" + personId + "@noemail.com";
        }
        // A final copy is needed because the parameter is reassigned above and the anonymous
        // listeners capture it.
        final String finalEmail = email;

        Log.d(TAG, "Logging in with " + email + " and password");
        mAuth.signInWithEmailAndPassword(finalEmail, firebasePassword)
                .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            Log.d(TAG, "signInWithEmailAndPassword:success");
                        } else {
                            //can't login? maybe doesn't exist so create a new one
                            Log.d(TAG, "signInWithEmailAndPassword:fail, creating new one");
                            // Any sign-in failure, whatever its cause, leads here; the create
                            // result is only logged and nothing is reported to the user.
                            mAuth.createUserWithEmailAndPassword(finalEmail, firebasePassword)
                                    .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                                        @Override
                                        public void onComplete(@NonNull Task<AuthResult> task ) {
                                            if (task.isSuccessful()) {
                                                Log.d(TAG, "createUserWithEmail:success");
                                            } else {
                                                Log.d(TAG, "createUserWithEmail:fail");
                                            }

                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * Storage errors are caught and logged so a failed write never interrupts the login flow that
     * calls it.
     */
    private void storeLoginInfo(String phoneNumber, String password) {
        try {
            sqliteService.createAutoLoginRecord(phoneNumber, password, null);
        } catch (Exception e) {
            Log.e(TAG, "Unable to store Auto Login", e);
        }
    }
    /**
     * Same as storeLoginInfo but records the email with a null phone; when both phone and email
     * are given, both store methods run in turn.
     */
    private void storeLoginInfoWithEmail( String email, String password) {
        try {
            sqliteService.createAutoLoginRecord(null, password, email);
        } catch (Exception e) {
            Log.e(TAG, "Unable to store Auto Login", e);
        }
    }
}
