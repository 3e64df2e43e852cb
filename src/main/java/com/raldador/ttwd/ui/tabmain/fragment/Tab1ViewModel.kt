package com.raldador.ttwd.ui.tabmain.fragment

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.raldador.ttwd.data.DemoRepository
import com.raldador.ttwd.entity.WeatherLifeBean
import com.raldador.ttwd.entity.WeatherNewBean
import me.goldze.mvvmhabit.base.BaseViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Tab1ViewModel(application: Application, model: DemoRepository) :
    BaseViewModel<DemoRepository>(application, model) {
    /** Today's and the next days' forecast. */
    val threeDayWeatherBeanLiveData = MutableLiveData<WeatherNewBean>()
    /** The city and its weather now. */
    val currentWeatherLiveData = MutableLiveData<WeatherNewBean>()
    /** The day's life suggestions. */
    val weatherLifeLiveData = MutableLiveData<WeatherLifeBean>()

    /**
     * Asks for the weather of a city or an address; a null location is left out of the request.
     * A reply that is not a success (a place the server does not know, or none) posts nothing, so
     * the tab keeps what it shows.
     */
    fun getWeatherInfo(location: String?) {
        model.getNowWeather(location).enqueue(postTo(currentWeatherLiveData))
        model.getDailyWeather(location).enqueue(postTo(threeDayWeatherBeanLiveData))
        model.getLifeSuggestion(location).enqueue(postTo(weatherLifeLiveData))
    }

    private fun <T> postTo(liveData: MutableLiveData<T>) = object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            response.body()?.let { liveData.postValue(it) }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            t.printStackTrace()
        }
    }
}
