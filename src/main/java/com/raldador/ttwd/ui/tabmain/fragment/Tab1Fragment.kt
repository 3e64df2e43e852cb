/*
 * Drives the first tab of a weather screen: it shows current conditions, a today/tomorrow forecast
 * and a grid of life-index suggestions, all taken from LiveData on Tab1ViewModel. User preferences
 * are read from the default MMKV store under "ttwd…" keys. These are the background index, the
 * helper icon index, the helper visibility flag, the saved city and the set of enabled suggestion
 * keys. initViewObservable applies each stored preference once, attaches the observers and starts
 * the first weather load. The @Subscribe handlers then reread the same keys whenever another
 * screen posts a change event, so both paths must keep using identical key names and defaults.
 */
package com.raldador.ttwd.ui.tabmain.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.raldador.ttwd.BR
import com.raldador.ttwd.R
import com.raldador.ttwd.app.AppViewModelFactory
import com.raldador.ttwd.databinding.TtwdFragmentTab1Binding
import com.raldador.ttwd.entity.ChangeBgBean
import com.raldador.ttwd.entity.ChangeCityBean
import com.raldador.ttwd.entity.ChangeHelperBean
import com.raldador.ttwd.entity.ChangeHelperShowBean
import com.raldador.ttwd.entity.ChangeLifeBean
import com.raldador.ttwd.entity.LifeSuggestion
import com.raldador.ttwd.entity.WeatherLifeBean
import com.raldador.ttwd.ui.adapter.LifeAdapter
import com.raldador.ttwd.ui.city.SelectCityActivity
import com.raldador.ttwd.ui.setting.SettingActivity
import com.raldador.ttwd.utils.MyThreadPool
import com.raldador.ttwd.utils.TimeUtils
import com.tencent.mmkv.MMKV
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URL
import me.goldze.mvvmhabit.base.BaseFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The fragment is bound to TtwdFragmentTab1Binding and exposes Tab1ViewModel to the layout through
 * BR.viewModel, so layout expressions can reach the view model directly.
 */
class Tab1Fragment : BaseFragment<TtwdFragmentTab1Binding, Tab1ViewModel>() {
    /**
     * 初始化根布局
     *
     * @return 布局layout的id
     */
    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.ttwd_fragment_tab1
    }

    /**
     * 初始化ViewModel的id
     *
     * @return BR的id
     */
    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * 初始化ViewModel
     *
     * @return 继承BaseViewModel的ViewModel
     */
    override fun initViewModel(): Tab1ViewModel {
        //使用自定义的ViewModelFactory来创建ViewModel
        val factory = AppViewModelFactory.getInstance(requireActivity().application)
        // Because the provider is scoped to this fragment, the view model survives configuration
        // changes but is not shared with other tabs.
        return ViewModelProviders.of(this, factory).get(Tab1ViewModel::class.java)
    }

    @Subscribe
    fun changeBg(bean: ChangeBgBean) {
        // A stored index of 2 resolves to the drawable named "ttwd_bg2". Index 0 is used when
        // nothing has been saved, and initViewObservable repeats this same lookup at startup.
        val bgIndex = MMKV.defaultMMKV().decodeInt("ttwdBg", 0)
        val resId =
            resources.getIdentifier("ttwd_bg$bgIndex", "drawable", requireContext().packageName)
        binding.ll.setBackgroundResource(resId)
    }

    @Subscribe
    fun changeHelper(bean: ChangeHelperBean) {
        setHelper()
    }

    @Subscribe
    fun changeCity(bean: ChangeCityBean) {
        // The event only signals that the city may have changed. The city name itself is reread
        // from MMKV, and an empty or absent value leaves the weather shown as it was.
        val city = MMKV.defaultMMKV().decodeString("ttwdCity", "")
        if (!city.isNullOrEmpty()) {
            viewModel.getWeatherInfo(city)
        }
    }

    fun setHelper() {
        // The resource name is built at runtime, for example "ttwd_ic_helper3" under mipmap, so
        // each stored index needs a matching resource name.
        val helperIndex = MMKV.defaultMMKV().decodeInt("ttwdHelper", 0)
        val resId =
            resources.getIdentifier("ttwd_ic_helper$helperIndex", "mipmap", requireContext().packageName)
        binding.ivHelper.setImageResource(resId)
    }

    @Subscribe
    fun changeLife(bean: ChangeLifeBean) {
        setLife()
    }

    @Subscribe
    fun changeHelperShow(bean: ChangeHelperShowBean) {
        // Both the container and the icon are toggled together. The default of true matches the
        // startup check in initViewObservable, so the helper is shown until the user turns it off.
        if (MMKV.defaultMMKV().decodeBool("ttwdHelperShow", true)) {
            binding.rlHelper.visibility = View.VISIBLE
            binding.ivHelper.visibility = View.VISIBLE
        } else {
            binding.rlHelper.visibility = View.GONE
            binding.ivHelper.visibility = View.GONE
        }
    }

    /**
     * This holds the most recent life-index result. It stays null until weatherLifeLiveData first
     * emits, and setLife reads it, so calls made before that emission build entries whose
     * descriptions are null.
     */
    var weatherLifeBean: WeatherLifeBean?=null
    fun setLife(){
        // A missing key yields the empty HashSet given as the default, so stringSet is normally
        // non-null here.
        val stringSet = MMKV.defaultMMKV().decodeStringSet("ttwdLifeSet", HashSet<String>())
        val isFirstSaveLife = MMKV.defaultMMKV().decodeBool("ttwdIsFirstSaveLife", true)
        // The defaults are seeded only when the set is empty and the first-save flag is still
        // true. On that run all 17 keys, ttwdLife0 to ttwdLife16, are added and written back,
        // which turns on every suggestion.
        if (stringSet != null&&stringSet.isEmpty()&&isFirstSaveLife) {
            stringSet.add("ttwdLife0")
            stringSet.add("ttwdLife1")
            stringSet.add("ttwdLife2")
            stringSet.add("ttwdLife3")
            stringSet.add("ttwdLife4")
            stringSet.add("ttwdLife5")
            stringSet.add("ttwdLife6")
            stringSet.add("ttwdLife7")
            stringSet.add("ttwdLife8")
            stringSet.add("ttwdLife9")
            stringSet.add("ttwdLife10")
            stringSet.add("ttwdLife11")
            stringSet.add("ttwdLife12")
            stringSet.add("ttwdLife13")
            stringSet.add("ttwdLife14")
            stringSet.add("ttwdLife15")
            stringSet.add("ttwdLife16")
            MMKV.defaultMMKV().encode("ttwdLifeSet",stringSet)
        }
        // This expects at least one entry in results and in suggestion. A null list at either
        // level makes every description below null instead of failing.
        val lifeResult = weatherLifeBean?.results?.get(0)
        val suggestion = lifeResult?.suggestion?.get(0)
        binding.tvTips.text = lifeResult?.suggestion?.get(0)?.air_pollution?.details
        // Entries are appended in the fixed order of the checks below, not in set order. For
        // example, a set holding ttwdLife13 and ttwdLife0 still produces the air-conditioning
        // entry first and the sport entry second.
        val list = ArrayList<LifeSuggestion>()
        if (stringSet?.contains("ttwdLife0") == true) {
            val lifeSuggestion = LifeSuggestion()
            lifeSuggestion.imgRes = R.mipmap.ttwd_life_kt
            lifeSuggestion.title = "空调"
            lifeSuggestion.desc = suggestion?.ac?.brief
            list.add(lifeSuggestion)
        }
        if (stringSet?.contains("ttwdLife1") == true) {
            val lifeSuggestion = LifeSuggestion()
            lifeSuggestion.imgRes = R.mipmap.ttwd_life_kqwr
            lifeSuggestion.title = "空气污染"
            lifeSuggestion.desc = suggestion?.air_pollution?.brief
            list.add(lifeSuggestion)
        }
        if (stringSet?.contains("ttwdLife2") == true) {
            val lifeSuggestion = LifeSuggestion()
            lifeSuggestion.imgRes = R.mipmap.ttwd_life_ls
            lifeSuggestion.title = "晾晒"
            lifeSuggestion.desc = suggestion?.airing?.brief
            list.add(lifeSuggestion)
        }
        if (stringSet?.contains("ttwdLife3") == true) {
            val lifeSuggestion = LifeSuggestion()
            lifeSuggestion.imgRes = R.mipmap.ttwd_life_gm
            lifeSuggestion.title = "过敏"
            lifeSuggestion.desc = suggestion?.allergy?.brief
            list.add(lifeSuggestion)
        }
        if (stringSet?.contains("ttwdLife4") == true) {
            val lifeSuggestion = LifeSuggestion()
            lifeSuggestion.imgRes = R.mipmap.ttwd_life_pj
            lifeSuggestion.title = "啤酒"
            lifeSuggestion.desc = suggestion?.beer?.brief
            list.add(lifeSuggestion)
        }
        if (stringSet?.contains("ttwdLife5") == true) {
            val lifeSuggestion = LifeSuggestion()
            lifeSuggestion.imgRes = R.mipmap.ttwd_life_hc
            lifeSuggestion.title = "划船"
            lifeSuggestion.desc = suggestion?.boating?.brief
            list.add(lifeSuggestion)
        }
        if (stringSet?.contains("ttwdLife6") == true) {
            val lifeSuggestion = LifeSuggestion()
            lifeSuggestion.imgRes = R.mipmap.ttwd_life_xc
            lifeSuggestion.title = "洗车"
            lifeSuggestion.desc = suggestion?.car_washing?.brief
            list.add(lifeSuggestion)
        }
        if (stringSet?.contains("ttwdLife7") == true) {
            val lifeSuggestion = LifeSuggestion()
            lifeSuggestion.imgRes = R.mipmap.ttwd_life_ssd
            lifeSuggestion.title = "舒适度"
            lifeSuggestion.desc = suggestion?.comfort?.brief
            list.add(lifeSuggestion)
        }
        if (stringSet?.contains("ttwdLife8") == true) {
            val lifeSuggestion = LifeSuggestion()
            lifeSuggestion.imgRes = R.mipmap.ttwd_life_dy
            lifeSuggestion.title = "钓鱼"
            lifeSuggestion.desc = suggestion?.fishing?.brief
            list.add(lifeSuggestion)
        }
        if (stringSet?.contains("ttwdLife9") == true) {
            val lifeSuggestion = LifeSuggestion()
            lifeSuggestion.imgRes = R.mipmap.ttwd_life_gm
            lifeSuggestion.title = "感冒"
            lifeSuggestion.desc = suggestion?.flu?.brief
            list.add(lifeSuggestion)
        }
        if (stringSet?.contains("ttwdLife10") == true) {
            val lifeSuggestion = LifeSuggestion()
            lifeSuggestion.imgRes = R.mipmap.ttwd_life_ffz
            lifeSuggestion.title = "放风筝"
            lifeSuggestion.desc = suggestion?.kiteflying?.brief
            list.add(lifeSuggestion)
        }
        if (stringSet?.contains("ttwdLife11") == true) {
            val lifeSuggestion = LifeSuggestion()
            lifeSuggestion.imgRes = R.mipmap.ttwd_life_lk
            lifeSuggestion.title = "路况"
            lifeSuggestion.desc = suggestion?.road_condition?.brief
            list.add(lifeSuggestion)
        }
        if (stringSet?.contains("ttwdLife12") == true) {
            val lifeSuggestion = LifeSuggestion()
            lifeSuggestion.imgRes = R.mipmap.ttwd_life_gw
            lifeSuggestion.title = "购物"
            lifeSuggestion.desc = suggestion?.shopping?.brief
            list.add(lifeSuggestion)
        }
        if (stringSet?.contains("ttwdLife13") == true) {
            val lifeSuggestion = LifeSuggestion()
            lifeSuggestion.imgRes = R.mipmap.ttwd_life_yd
            lifeSuggestion.title = "运动"
            lifeSuggestion.desc = suggestion?.sport?.brief
            list.add(lifeSuggestion)
        }
        if (stringSet?.contains("ttwdLife14") == true) {
            val lifeSuggestion = LifeSuggestion()
            lifeSuggestion.imgRes = R.mipmap.ttwd_life_fs
            lifeSuggestion.title = "防晒"
            lifeSuggestion.desc = suggestion?.sunscreen?.brief
            list.add(lifeSuggestion)
        }
        if (stringSet?.contains("ttwdLife15") == true) {
            val lifeSuggestion = LifeSuggestion()
            lifeSuggestion.imgRes = R.mipmap.ttwd_life_yusan
            lifeSuggestion.title = "雨伞"
            lifeSuggestion.desc = suggestion?.umbrella?.brief
            list.add(lifeSuggestion)
        }
        if (stringSet?.contains("ttwdLife16") == true) {
            val lifeSuggestion = LifeSuggestion()
            lifeSuggestion.imgRes = R.mipmap.ttwd_life_zwx
            lifeSuggestion.title = "紫外线"
            lifeSuggestion.desc = suggestion?.uv?.brief
            list.add(lifeSuggestion)
        }
        // The adapter's whole list is replaced and fully redrawn on each call, rather than updated
        // item by item.
        adapter.list = list
        adapter.notifyDataSetChanged()
    }

    /**
     * 初始化界面传递参数的观察者
     */
    override fun initViewObservable() {
        // The @Subscribe methods only receive events after the registration below. A matching
        // unregister call in onDestroyView balances it.
        super.initViewObservable()
        // The @Subscribe methods receive events only after this registration, until onDestroyView.
        EventBus.getDefault().register(this)

        // These visibility and background steps apply the stored preferences once at startup.
        // Later changes arrive through the event handlers above.
        val mmkv = MMKV.defaultMMKV()
        if (mmkv.decodeBool("ttwdHelperShow", true)) {
            binding.rlHelper.visibility = View.VISIBLE
            binding.ivHelper.visibility = View.VISIBLE
        } else {
            binding.rlHelper.visibility = View.GONE
            binding.ivHelper.visibility = View.GONE
        }
        val bgIndex = MMKV.defaultMMKV().decodeInt("ttwdBg", 0)
        val resId =
            resources.getIdentifier("ttwd_bg$bgIndex", "drawable", requireContext().packageName)
        binding.ivSetting.setOnClickListener {
            startActivity(Intent(requireContext(), SettingActivity::class.java))
        }
        binding.ivAdd.setOnClickListener {
            startActivity(Intent(requireContext(), SelectCityActivity::class.java))
        }
        binding.tvCity.setOnClickListener {
            startActivity(Intent(requireContext(), SelectCityActivity::class.java))
        }
        // The background resource resolved earlier is applied only here, after the click listeners
        // are attached.
        binding.ll.setBackgroundResource(resId)
        setHelper()
        binding.tvDate.text = TimeUtils.getTodayFormatted()
        // The observer is tied to the fragment's lifecycle, so it stops receiving updates once the
        // fragment is destroyed.
        viewModel.threeDayWeatherBeanLiveData.observe(this) {
            val result = it.results?.get(0)
            val today = result?.daily?.get(0)
            // Index 1 is read as tomorrow, so daily must contain at least two entries.
            val tomorrow = result?.daily?.get(1)
            // Any null operand in these concatenations is written out as the text "null", because
            // Kotlin's nullable string plus turns null into that text.
            binding.tvWind.text = today?.wind_direction + "风" + " " + today?.wind_scale + "级"
            binding.tvAirQuality.text = "湿度" + " " + today?.humidity + "%"
            binding.tvWeather.text = today?.text_day
            // The icon name is built from the day code, for example code_day "4" gives
            // "ttwd_weather_big4". Today's main icon and small icon share this one id.
            val resId =
                resources.getIdentifier(
                    "ttwd_weather_big" + today?.code_day,
                    "mipmap",
                    requireContext().packageName
                )
            binding.ivWeather.setImageResource(resId)
            binding.tvTodayWeather.text = today?.text_day
            binding.ivTodayWeather.setImageResource(resId)
            binding.tvTodayWd.text = today?.low + "°" + "~" + today?.high + "°"
            binding.tvTomorrowWeather.text = tomorrow?.text_day
            binding.ivTomorrowWeather.setImageResource(
                resources.getIdentifier(
                    "ttwd_weather_big" + tomorrow?.code_day,
                    "mipmap",
                    requireContext().packageName
                )
            )
            binding.tvTomorrowWd.text = tomorrow?.low + "°" + "~" + tomorrow?.high + "°"
        }
        // When no location name is present, an empty string is shown instead of "null". The
        // temperature line has no such fallback.
        viewModel.currentWeatherLiveData.observe(this) {
            val result = it.results?.get(0)
            binding.tvCity.text = result?.location?.name ?: ""
            binding.tvTemperature.text = "${result?.now?.temperature}°"

        }

        // The result is cached before setLife runs, so a later ChangeLifeBean event can rebuild
        // the grid from it without waiting for new data.
        viewModel.weatherLifeLiveData.observe(this) {
            weatherLifeBean = it
            setLife()
        }

        // A saved city takes precedence. Without one, the public IP is looked up on a pool thread,
        // and the result is handed to the view model on the UI thread, unless the fragment has left
        // its activity by then. If the lookup failed, that result is null.
        val city = MMKV.defaultMMKV().decodeString("ttwdCity", "")
        if (!city.isNullOrEmpty()) {
            viewModel.getWeatherInfo(city)
        }else{
            //获取当前的公网ip
            MyThreadPool.getThreadPool().execute {
                val publicIPAddress = getPublicIPAddress()
                activity?.runOnUiThread {
                    viewModel.getWeatherInfo(publicIPAddress)
                }
            }
        }
        // With four columns, the full set of 17 suggestions fills four complete rows plus one item
        // on a fifth row.
        binding.rv.layoutManager = GridLayoutManager(context, 4)
        binding.rv.adapter = adapter
    }

    /**
     * This blocks while the network call runs, so it must be called off the main thread, as the
     * pool task above does.
     */
    fun getPublicIPAddress(): String? {
        var ipAddress: String? = null
        try {
            // The endpoint can be overridden through the ttwd.ip.url system property. Only the
            // first line of the response body is kept.
            val url = URL(System.getProperty("ttwd.ip.url", "https://api.ipify.org"))
            val connection = url.openConnection()
            // Each stage of the call waits at most 5000 ms, so a stalled request ends after
            // roughly 10 seconds at most.
            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            // The use block closes the reader even when reading throws. A response with an empty
            // body leaves ipAddress null.
            BufferedReader(InputStreamReader(connection.getInputStream())).use { reader ->
                ipAddress = reader.readLine()
            }
        } catch (e: Exception) {
            // Any failure, including a malformed URL, a timeout or an I/O error, is only printed,
            // and the method then returns null.
            e.printStackTrace()
        }
        return ipAddress
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here, after the view is torn down, stops the handlers from touching
        // binding views that no longer exist.
        EventBus.getDefault().unregister(this)
    }

    /**
     * This adapter is created with the fragment instance, so it already exists when setLife
     * assigns its list and when initViewObservable attaches it to the RecyclerView.
     */
    val adapter = LifeAdapter()
}
