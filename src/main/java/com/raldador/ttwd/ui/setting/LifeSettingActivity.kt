/*
 * Shows a four-column grid of seventeen life-suggestion items and keeps their selected state in
 * MMKV. initViewObservable reads the string set stored under "ttwdLifeSet", builds the items in a
 * fixed order, and marks an item selected when the set holds "ttwdLife" followed by its position.
 * finish() walks the adapter's list in that same order and writes the keys of the selected items
 * back. It then clears "ttwdIsFirstSaveLife" and posts a ChangeLifeBean on EventBus before the
 * screen closes. Saved keys are tied only to list position, so the build order here and the index
 * count in finish() must stay in step.
 */
package com.raldador.ttwd.ui.setting

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.raldador.ttwd.BR
import com.raldador.ttwd.EmptyViewModel
import com.raldador.ttwd.R
import com.raldador.ttwd.app.AppViewModelFactory
import com.raldador.ttwd.databinding.TtwdActivityLifeSettingBinding
import com.raldador.ttwd.entity.ChangeLifeBean
import com.raldador.ttwd.entity.LifeSuggestion
import com.raldador.ttwd.ui.adapter.LifeSettingAdapter
import com.raldador.ttwd.utils.OnItemClickListener
import com.tencent.mmkv.MMKV
import me.goldze.mvvmhabit.base.BaseActivity
import org.greenrobot.eventbus.EventBus

class LifeSettingActivity : BaseActivity<TtwdActivityLifeSettingBinding, EmptyViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.ttwd_activity_life_setting
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewModel(): EmptyViewModel {
        val factory = AppViewModelFactory.getInstance(application)
        return ViewModelProviders.of(this, factory).get(
            EmptyViewModel::class.java
        )
    }

    /**
     * Created with the activity and shared by initViewObservable, which fills it, and finish(),
     * which reads the selection back from it.
     */
    val adapter=LifeSettingAdapter()


    override fun initViewObservable() {
        super.initViewObservable()

        binding.ivBack.setOnClickListener {
            finish()

        }



        // The light status bar flag needs API 23, so older devices keep the default system bar
        // look.
        if (Build.VERSION.SDK_INT >= 23) {
            //设置状态栏透明
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            //亮色状态栏，布局延伸到状态栏下
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.navigationBarColor = Color.WHITE
        }


        // Four columns hold the seventeen items in five rows, with one item alone in the last row.
        binding.rv.layoutManager=GridLayoutManager(this,4)

        binding.rv.adapter=adapter
        adapter.onItemClickListener = (object :OnItemClickListener{
            override fun onClick(pos: Int) {

            }
        })

        // A missing key yields the empty default set, and the null-safe checks below treat a null
        // result as nothing selected.
        val set=MMKV.defaultMMKV().decodeStringSet("ttwdLifeSet", HashSet<String>())

        val list=ArrayList<LifeSuggestion>()

        val airConditioning=LifeSuggestion()

        // Each item's key number is its position in this list, so "ttwdLife0" means the first item
        // added and "ttwdLife16" the last. Inserting or reordering items shifts which saved keys
        // they pick up.
        airConditioning.imgRes=R.mipmap.ttwd_life_kt
        airConditioning.title="空调"
        airConditioning.isSelect=set?.contains("ttwdLife0") ?: false
        list.add(airConditioning)

        val airPollution=LifeSuggestion()
        airPollution.imgRes=R.mipmap.ttwd_life_kqwr
        airPollution.title="空气污染"
        airPollution.isSelect=set?.contains("ttwdLife1") ?: false
        list.add(airPollution)

        val airing=LifeSuggestion()
        airing.imgRes=R.mipmap.ttwd_life_ls
        airing.title="晾晒"
        airing.isSelect=set?.contains("ttwdLife2") ?: false
        list.add(airing)

        val allergy=LifeSuggestion()
        allergy.imgRes=R.mipmap.ttwd_life_gm
        allergy.title="过敏"
        allergy.isSelect=set?.contains("ttwdLife3") ?: false
        list.add(allergy)

        val beer=LifeSuggestion()
        beer.imgRes=R.mipmap.ttwd_life_pj
        beer.title="啤酒"
        beer.isSelect=set?.contains("ttwdLife4") ?: false
        list.add(beer)

        val boating=LifeSuggestion()
        boating.imgRes=R.mipmap.ttwd_life_hc
        boating.title="划船"
        boating.isSelect=set?.contains("ttwdLife5") ?: false
        list.add(boating)

        val carWashing=LifeSuggestion()
        carWashing.imgRes=R.mipmap.ttwd_life_xc
        carWashing.title="洗车"
        carWashing.isSelect=set?.contains("ttwdLife6") ?: false
        list.add(carWashing)

        val comfort=LifeSuggestion()
        comfort.imgRes=R.mipmap.ttwd_life_ssd
        comfort.title="舒适度"
        comfort.isSelect=set?.contains("ttwdLife7")?:false
        list.add(comfort)

        val fishing=LifeSuggestion()
        fishing.imgRes=R.mipmap.ttwd_life_dy
        fishing.title="钓鱼"
        fishing.isSelect=set?.contains("ttwdLife8")?:false
        list.add(fishing)

        val flu=LifeSuggestion()
        flu.imgRes=R.mipmap.ttwd_life_gm
        flu.title="感冒"
        flu.isSelect=set?.contains("ttwdLife9")?:false
        list.add(flu)

        val kiteFlying=LifeSuggestion()
        kiteFlying.imgRes=R.mipmap.ttwd_life_ffz
        kiteFlying.title="放风筝"
        kiteFlying.isSelect=set?.contains("ttwdLife10")?:false
        list.add(kiteFlying)

        val roadCondition=LifeSuggestion()
        roadCondition.imgRes=R.mipmap.ttwd_life_lk
        roadCondition.title="路况"
        roadCondition.isSelect=set?.contains("ttwdLife11")?:false
        list.add(roadCondition)

        val shopping=LifeSuggestion()
        shopping.imgRes=R.mipmap.ttwd_life_gw
        shopping.title="购物"
        shopping.isSelect=set?.contains("ttwdLife12")?:false
        list.add(shopping)

        val sport=LifeSuggestion()
        sport.imgRes=R.mipmap.ttwd_life_yd
        sport.title="运动"
        sport.isSelect=set?.contains("ttwdLife13")?:false
        list.add(sport)

        val sunscreen=LifeSuggestion()
        sunscreen.imgRes=R.mipmap.ttwd_life_fs
        sunscreen.title="防晒"
        sunscreen.isSelect=set?.contains("ttwdLife14")?:false
        list.add(sunscreen)

        val umbrella=LifeSuggestion()
        umbrella.imgRes=R.mipmap.ttwd_life_yusan
        umbrella.title="雨伞"
        umbrella.isSelect=set?.contains("ttwdLife15")?:false
        list.add(umbrella)

        val uv=LifeSuggestion()
        uv.imgRes=R.mipmap.ttwd_life_zwx
        uv.title="紫外线"
        uv.isSelect=set?.contains("ttwdLife16")?:false
        list.add(uv)

        // The list is handed over only after all seventeen items are built, so positions match the
        // key numbers used above.
        adapter.list = list

    }

    /**
     * Saving happens in finish(), so every path that closes the screen through finish() stores the
     * current selection, including the back icon.
     */
    override fun finish() {



        // The set is rebuilt from scratch, so items the user cleared drop out. If only the first
        // and sixteenth items are selected, index reaches 0 and 15 on them and the set becomes
        // {"ttwdLife0","ttwdLife15"}.
        val set=HashSet<String>()
        var index=0
        for (i in adapter.list){
            if (i.isSelect){
                set.add("ttwdLife${index}")
            }
            index++
        }
        // Marks that a selection has now been saved at least once, even when the saved set is
        // empty.
        MMKV.defaultMMKV().encode("ttwdIsFirstSaveLife",false)
        MMKV.defaultMMKV().encode("ttwdLifeSet",set)

        // Posted after both writes, so subscribers that read MMKV on this event see the new set.
        EventBus.getDefault().post(ChangeLifeBean())


        super.finish()
    }
}
