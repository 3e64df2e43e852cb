/*
 * Keeps one shared repository that hands weather requests to the http source. Each request comes
 * back as an unsent Retrofit Call, so the caller decides when and on which thread to run it. Both
 * sources are fixed by the first getInstance call.
 */
package com.raldador.ttwd.data;

import com.raldador.ttwd.data.source.http.HttpDataSourceImpl;
import com.raldador.ttwd.data.source.local.LocalDataSourceImpl;
import com.raldador.ttwd.entity.WeatherLifeBean;
import com.raldador.ttwd.entity.WeatherNewBean;

import me.goldze.mvvmhabit.base.BaseModel;
import retrofit2.Call;

/**
 * The view models' model: the weather server through the http source, and the local source.
 */
public class DemoRepository extends BaseModel {
    /**
     * volatile, so a thread that sees a non-null reference outside the lock also sees the fields
     * the constructor set.
     */
    private static volatile DemoRepository INSTANCE = null;
    private final HttpDataSourceImpl mHttpDataSource;
    private final LocalDataSourceImpl mLocalDataSource;

    private DemoRepository(HttpDataSourceImpl httpDataSource, LocalDataSourceImpl localDataSource) {
        this.mHttpDataSource = httpDataSource;
        this.mLocalDataSource = localDataSource;
    }

    /**
     * Double-checked locking: the arguments are used only on the first call and are ignored
     * afterwards.
     */
    public static DemoRepository getInstance(HttpDataSourceImpl httpDataSource, LocalDataSourceImpl localDataSource) {
        if (INSTANCE == null) {
            synchronized (DemoRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DemoRepository(httpDataSource, localDataSource);
                }
            }
        }
        return INSTANCE;
    }

    public Call<WeatherNewBean> getNowWeather(String location) {
        return mHttpDataSource.getNowWeather(location);
    }

    public Call<WeatherNewBean> getDailyWeather(String location) {
        return mHttpDataSource.getDailyWeather(location);
    }

    public Call<WeatherLifeBean> getLifeSuggestion(String location) {
        return mHttpDataSource.getLifeSuggestion(location);
    }
}
