package com.raldador.ttwd.utils;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the weather server's Retrofit services. The server's address is the setting
 * "ttwd.weather.url" (a system property), by default a server on this machine.
 */
public class RetrofitClient {
    public static final String BASE_URL = System.getProperty("ttwd.weather.url", "http://localhost:18081/");
    private static volatile RetrofitClient INSTANCE;
    private final Retrofit retrofit;

    private RetrofitClient() {
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static RetrofitClient getInstance() {
        if (INSTANCE == null) {
            synchronized (RetrofitClient.class) {
                if (INSTANCE == null) {
                    INSTANCE = new RetrofitClient();
                }
            }
        }
        return INSTANCE;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
