package com.dranonex.android.common.api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The backend client. The base URL is a setting: the system property {@value #SERVER_URL_PROPERTY},
 * read when the manager is built, by default http://127.0.0.1:{@value #DEFAULT_PORT}/ (this machine).
 * The constructor touches no Context, since view models build one before App.onCreate.
 */
public class RetrofitManager {
    public static final String SERVER_URL_PROPERTY = "badminton.server.url";
    public static final int DEFAULT_PORT = 18080;

    private final Retrofit retrofit;
    /** Opaque token that the view models put into request bodies next to the timestamp. */
    private final String bear = "badminton-android";

    public RetrofitManager() {
        // Scalars first, so String replies are read as raw text; Gson handles the DTOs.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty(SERVER_URL_PROPERTY, "http://127.0.0.1:" + DEFAULT_PORT + "/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public String getBear() {
        return bear;
    }
}
