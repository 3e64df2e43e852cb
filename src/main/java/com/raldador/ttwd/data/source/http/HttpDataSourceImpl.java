/*
 * Wraps the Retrofit service in one shared instance and fixes the extra query values each request
 * needs, so callers pass only a location.
 */
package com.raldador.ttwd.data.source.http;

import com.raldador.ttwd.data.source.http.service.DemoApiService;
import com.raldador.ttwd.entity.WeatherLifeBean;
import com.raldador.ttwd.entity.WeatherNewBean;

import retrofit2.Call;

/**
 * The weather server's requests, through the Retrofit service.
 */
public class HttpDataSourceImpl {
    /**
     * Set once under the lock and read without it, hence volatile.
     */
    private static volatile HttpDataSourceImpl INSTANCE = null;
    private final DemoApiService apiService;

    private HttpDataSourceImpl(DemoApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * Only the first call's service is kept; later arguments are ignored.
     */
    public static HttpDataSourceImpl getInstance(DemoApiService apiService) {
        if (INSTANCE == null) {
            synchronized (HttpDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpDataSourceImpl(apiService);
                }
            }
        }
        return INSTANCE;
    }

    public Call<WeatherNewBean> getNowWeather(String location) {
        return apiService.getNowWeather(location);
    }

    public Call<WeatherNewBean> getDailyWeather(String location) {
        // For location X the request carries start=0 and days=3 besides the location.
        return apiService.getDailyWeather(location, 0, 3);
    }

    public Call<WeatherLifeBean> getLifeSuggestion(String location) {
        return apiService.getLifeSuggestion(location, 1);
    }
}
