/*
 * Declares the weather server's three GET requests for Retrofit. Paths are relative to the base
 * URL the Retrofit instance is built with, and each argument becomes a URL-encoded query value.
 */
package com.raldador.ttwd.data.source.http.service;

import com.raldador.ttwd.entity.WeatherLifeBean;
import com.raldador.ttwd.entity.WeatherNewBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The weather server. location is a city name or an address.
 */
public interface DemoApiService {
    @GET("v3/weather/now.json")
    Call<WeatherNewBean> getNowWeather(@Query("location") String location);

    /**
     * For example, ("X", 0, 3) requests v3/weather/daily.json?location=X&start=0&days=3.
     */
    @GET("v3/weather/daily.json")
    Call<WeatherNewBean> getDailyWeather(@Query("location") String location, @Query("start") int start,
                                         @Query("days") int days);

    @GET("v3/life/suggestion.json")
    Call<WeatherLifeBean> getLifeSuggestion(@Query("location") String location, @Query("days") int days);
}
