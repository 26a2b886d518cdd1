package com.evtetia.doggydate.service;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit client for the server: String bodies go out as they are (scalars), answers
 * are read by Gson, callbacks run on the main thread, and once logged in every request carries
 * APIUtilService.JWT as a bearer token. The system property doggydate.baseUrl, when set, replaces
 * the given base URL (it points the app at another server, such as a local one).
 */
public class RetrofitService {

    public static final String BASE_URL_PROPERTY = "doggydate.baseUrl";

    private static final Map<String, Retrofit> clients = new HashMap<>();

    public static synchronized Retrofit getClient(String baseUrl) {
        String override = System.getProperty(BASE_URL_PROPERTY);
        if (override != null && override.length() > 0) {
            baseUrl = override;
        }
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }

        Retrofit retrofit = clients.get(baseUrl);
        if (retrofit == null) {
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public okhttp3.Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            String jwt = APIUtilService.JWT;
                            if (jwt != null && jwt.length() > 0) {
                                request = request.newBuilder()
                                        .header("Authorization", "Bearer " + jwt)
                                        .build();
                            }
                            return chain.proceed(request);
                        }
                    })
                    .build();

            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okHttpClient)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            new Handler(Looper.getMainLooper()).post(command);
                        }
                    })
                    .build();
            clients.put(baseUrl, retrofit);
        }
        return retrofit;
    }
}
