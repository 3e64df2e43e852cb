/*
 * The full parsed list stays in the local cities, while adapter.list holds only what is shown. The
 * search field rebuilds adapter.list from cities on every change, and a tap reads from
 * adapter.list, so it picks the row the user sees.
 */
package com.raldador.ttwd.ui.city

import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.raldador.ttwd.BR
import com.raldador.ttwd.EmptyViewModel
import com.raldador.ttwd.R
import com.raldador.ttwd.app.AppViewModelFactory
import com.raldador.ttwd.databinding.TtwdActivitySelectCityBinding
import com.raldador.ttwd.entity.ChangeCityBean
import com.raldador.ttwd.entity.CityAndCodeBean
import com.raldador.ttwd.ui.adapter.CityAdapter
import com.raldador.ttwd.ui.tabmain.activity.TabBarActivity
import com.raldador.ttwd.utils.OnItemClickListener
import com.tencent.mmkv.MMKV
import me.goldze.mvvmhabit.base.BaseActivity
import org.greenrobot.eventbus.EventBus

/**
 * 选择城市: the cities of the asset ttwd_city.json, the saved one marked, filtered by the search
 * field. The chosen city is saved under "ttwdCity" and announced with ChangeCityBean.
 */
class SelectCityActivity : BaseActivity<TtwdActivitySelectCityBinding, EmptyViewModel>() {
    private val adapter = CityAdapter()

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.ttwd_activity_select_city
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewModel(): EmptyViewModel {
        val factory = AppViewModelFactory.getInstance(application)
        return ViewModelProviders.of(this, factory).get(EmptyViewModel::class.java)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        binding.ivBack.setOnClickListener { finish() }
        val cities: ArrayList<CityAndCodeBean> = Gson().fromJson(
            TabBarActivity.readFromAssets(this, "ttwd_city.json"),
            object : TypeToken<ArrayList<CityAndCodeBean>>() {}.type
        )
        // The saved city lets the adapter mark its row; when nothing is saved, or MMKV returns
        // null, the adapter gets "" instead.
        adapter.currentCity = MMKV.defaultMMKV().decodeString("ttwdCity", "") ?: ""
        adapter.list = cities
        adapter.onItemClickListener = object : OnItemClickListener {
            override fun onClick(pos: Int) {
                // pos indexes the shown, possibly filtered list, not cities. The name is saved
                // before the post, so a subscriber that reads ttwdCity on ChangeCityBean gets the
                // new one.
                MMKV.defaultMMKV().encode("ttwdCity", adapter.list[pos].pname)
                EventBus.getDefault().post(ChangeCityBean())
                finish()
            }
        }
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = adapter
        binding.editCity.doAfterTextChanged { text ->
            adapter.list = ArrayList(cities.filter { it.pname.contains(text.toString().trim()) })
            // The list object was replaced, so the whole RecyclerView is redrawn.
            adapter.notifyDataSetChanged()
        }
    }
}
