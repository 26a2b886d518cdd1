/*
 * Keeps the user's session in a private SharedPreferences file. It holds the user id, name, phone,
 * email, API token, role, login category, server date, current latitude and longitude, and a
 * logged-in flag. createSession writes all of these at once and sets the flag, while the
 * single-value setters each update one entry and commit synchronously. logoutUser wipes the whole
 * file, deletes the SQLite auto-login record and restarts at the splash screen. Getters return ""
 * for a value never stored, except the phone, which defaults to "0", and the flag, which defaults
 * to false.
 */
package com.evtetia.doggydate.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.evtetia.doggydate.SplashActivity;
import com.evtetia.doggydate.service.SQLiteService;

public class SessionManager {
    // Shared pref file name
    private static final String PREF_NAME = "Fern28";

    public static final String key_userEmail = "userEmail";
    // User name (make variable public to access from outside)
    public static final String KEY_NAME = "userName";
    //user roles
    private static final String key_User_Role = "userRole";
    // User id (make variable public to access from outside)
    public static final String KEY_USER_ID = "userId";
    private static final String key_Currentlat = "currentlat";
    private static final String key_Currentlong = "currentlong";
    private static final String key_ServerDate = "serverdate";
    private static final String key_UserLoginCategory = "Logincategory";
    public static final String key_userApitoken = "userApiToken";
    // Mobile
    public static final String KEY_MOBILE = "userMobile";
    SharedPreferences pref;
    /**
     * One editor is created up front and reused by every write made through this instance.
     */
    SharedPreferences.Editor editor;
    Context _context;

    /**
     * MODE_PRIVATE makes the preferences file readable only by this app.
     */
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    public SessionManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }


    public void createSession(String userid, String userName, String mobilenumber, String userEmail,
                               String token, String role, String logincategory) {
        editor.putString(KEY_USER_ID, userid);
        // Storing name in pref
        editor.putString(KEY_NAME, userName);
        editor.putString(KEY_MOBILE, mobilenumber);
        editor.putString(key_userEmail, userEmail);
        editor.putString(SessionManager.key_userApitoken, token);
        editor.putString(SessionManager.key_User_Role, role);
        editor.putString(key_UserLoginCategory, logincategory);
        // Storing login value as TRUE
        editor.putBoolean(IS_LOGIN, true);
        // commit changes
        editor.commit();
    }

    public boolean isLoggedIn() {
        return pref.getBoolean(IS_LOGIN, false);
    }

    /**
     * Declared below its first use, which Java allows because it is only read inside methods.
     */
    private static final String IS_LOGIN = "IsLoggedIn";


    public String getuserPhone() {
        // Defaults to "0" rather than "", so a caller testing for an empty phone never sees one.
        return pref.getString(KEY_MOBILE, "0");
    }


    public void setuserPhone(String mobile) {
        editor.putString(KEY_MOBILE, mobile);
        editor.commit();
    }

    public void setUserRole(String userrole) {
        editor.putString(key_User_Role, userrole);
        editor.commit();
    }

    public String getUserRole() {
        return pref.getString(key_User_Role, "");
    }

    /**
     * Stored exactly as given; no conversion of the timestamp happens here.
     */
    public void setServerDate(String unixtimestamp) {
        editor.putString(key_ServerDate, unixtimestamp);
        editor.commit();
    }

    public String getServerDate() {
        return pref.getString(key_ServerDate, "");
    }


    public void setLoginCategory(String loginCategory) {
        editor.putString(key_UserLoginCategory, loginCategory);
        editor.commit();
    }


    public void setUSERID(String userid) {
        editor.putString(KEY_USER_ID, userid);
        editor.commit();
    }

    public String getUSERID() {
        return pref.getString(KEY_USER_ID, "");
    }

    public void setUserApitoken(String token) {
        editor.putString(key_userApitoken, token);
        editor.commit();
    }

    public String getUserApitoken() {
        return pref.getString(key_userApitoken, "");
    }


    public void setCurrentLat(String c_lat) {
        editor.putString(key_Currentlat, c_lat);
        editor.commit();
    }

    public String getCurrentLat() {
        return pref.getString(key_Currentlat, "");
    }

    public void setCurrentLong(String c_long) {
        editor.putString(key_Currentlong, c_long);
        editor.commit();
    }

    public String getCurrentLong() {
        return pref.getString(key_Currentlong, "");
    }


    public void logoutUser(Activity activity) {
        // Clearing all the data from Shared Preferences
        editor.clear();
        // Clears every key in the file, not only those written by createSession, and apply writes
        // in the background, unlike the commit used everywhere else.
        editor.apply();

        // A fresh SQLite service built on the activity deletes the auto-login record, so the
        // stored credential goes along with the preferences.
        SQLiteService sqliteService = new SQLiteService(activity);
        sqliteService.deleteAutoLoginRecord();

        // After logout redirect user to the splash screen
        Intent i = new Intent(activity, SplashActivity.class);

        // CLEAR_TOP closes any activities above an existing splash screen in the task, and
        // NEW_TASK starts it in a new task when needed.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // finish only schedules the activity to close, so the startActivity call that follows
        // still runs from it.
        activity.finish();
        activity.startActivity(i);

    }


    /**
     * Takes a boxed Boolean, so passing null throws when it is unboxed for putBoolean.
     */
    public void setIsLogin(Boolean isLogin) {
        editor.putBoolean(IS_LOGIN, isLogin);
        editor.commit();
    }


    /**
     * Reads the same flag with the same false default as isLoggedIn.
     */
    public boolean getIsLogin() {
        return pref.getBoolean(IS_LOGIN, false);
    }

}
