/*
 * Builds the Retrofit-backed APIService against BASE_URL and holds shared URL and credential
 * constants plus a mutable JWT string; the private constructor leaves only the static members
 * usable.
 */
package com.evtetia.doggydate.service;

public class APIUtilService {

    private APIUtilService() {

    }

    public static APIService getAPIService() {

        return RetrofitService.getClient(BASE_URL).create(APIService.class);
    }

    public static final String BASE_URL = "https://www.service-host.example/";

    public static final String S3_URL = "https://images.service-host.example/";

    /**
     * Not final and starts empty, so any code can overwrite it at run time.
     */
    public static String JWT = "";

    public static final String FB_PWD = "FB_PASSWORD_PLACEHOLDER";

    public static final String FACEBOOK_APP_ID = "FACEBOOK_APP_ID_PLACEHOLDER";

    public static final String fbPassword = "FB_PASSWORD_PLACEHOLDER";
    public static final String firebasePassword = "FIREBASE_PASSWORD_PLACEHOLDER";
}
