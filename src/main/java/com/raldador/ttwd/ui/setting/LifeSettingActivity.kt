package com.raldador.ttwd.ui.setting

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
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

/**
 * Lets the user pick which life-suggestion tiles to show; selections are saved as position keys
 * when the screen closes.
 */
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
     * Kept as a field because finish() reads the selection state back from this adapter's list.
     */
    val adapter=LifeSettingAdapter()


    override fun initViewObservable() {
        super.initViewObservable()

        binding.ivBack.setOnClickListener {
            finish()

        }



        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23, so older devices keep the default bars.
        if (Build.VERSION.SDK_INT >= 23) {
            val window: Window = window
            //设置状态栏透明
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            //亮色状态栏，布局延伸到状态栏下
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.navigationBarColor = Color.WHITE
        }


        // Four columns: the 17 entries fill four full rows plus one tile on a fifth.
        binding.rv.layoutManager=GridLayoutManager(this,4)

        binding.rv.adapter=adapter
        adapter.onItemClickListener = (object :OnItemClickListener{
            override fun onClick(pos: Int) {

            }
        })

        // When the key is missing, the empty default leaves every entry unselected.
        val set=MMKV.defaultMMKV().decodeStringSet("ttwdLifeSet", HashSet<String>())

        // The position in this list is the n in "ttwdLife<n>". Reordering or inserting entries
        // makes saved selections apply to different tiles.
        val list=ArrayList<LifeSuggestion>()

        val aa=LifeSuggestion()

        aa.imgRes=R.mipmap.ttwd_life_kt
        aa.title="空调"
        aa.isSelect=set?.contains("ttwdLife0") ?: false
        list.add(aa)

        val ba=LifeSuggestion()
        ba.imgRes=R.mipmap.ttwd_life_kqwr
        ba.title="空气污染"
        ba.isSelect=set?.contains("ttwdLife1") ?: false
        list.add(ba)

        val ca=LifeSuggestion()
        ca.imgRes=R.mipmap.ttwd_life_ls
        ca.title="晾晒"
        ca.isSelect=set?.contains("ttwdLife2") ?: false
        list.add(ca)

        val da=LifeSuggestion()
        da.imgRes=R.mipmap.ttwd_life_gm
        da.title="过敏"
        da.isSelect=set?.contains("ttwdLife3") ?: false
        list.add(da)

        val ea=LifeSuggestion()
        ea.imgRes=R.mipmap.ttwd_life_pj
        ea.title="啤酒"
        ea.isSelect=set?.contains("ttwdLife4") ?: false
        list.add(ea)

        val fa=LifeSuggestion()
        fa.imgRes=R.mipmap.ttwd_life_hc
        fa.title="划船"
        fa.isSelect=set?.contains("ttwdLife5") ?: false
        list.add(fa)

        val ga=LifeSuggestion()
        ga.imgRes=R.mipmap.ttwd_life_xc
        ga.title="洗车"
        ga.isSelect=set?.contains("ttwdLife6") ?: false
        list.add(ga)

        val ha=LifeSuggestion()
        ha.imgRes=R.mipmap.ttwd_life_ssd
        ha.title="舒适度"
        ha.isSelect=set?.contains("ttwdLife7")?:false
        list.add(ha)

        val ia=LifeSuggestion()
        ia.imgRes=R.mipmap.ttwd_life_dy
        ia.title="钓鱼"
        ia.isSelect=set?.contains("ttwdLife8")?:false
        list.add(ia)

        val ja=LifeSuggestion()
        ja.imgRes=R.mipmap.ttwd_life_gm
        ja.title="感冒"
        ja.isSelect=set?.contains("ttwdLife9")?:false
        list.add(ja)

        val ka=LifeSuggestion()
        ka.imgRes=R.mipmap.ttwd_life_ffz
        ka.title="放风筝"
        ka.isSelect=set?.contains("ttwdLife10")?:false
        list.add(ka)

        val la=LifeSuggestion()
        la.imgRes=R.mipmap.ttwd_life_lk
        la.title="路况"
        la.isSelect=set?.contains("ttwdLife11")?:false
        list.add(la)

        val ma=LifeSuggestion()
        ma.imgRes=R.mipmap.ttwd_life_gw
        ma.title="购物"
        ma.isSelect=set?.contains("ttwdLife12")?:false
        list.add(ma)

        val na=LifeSuggestion()
        na.imgRes=R.mipmap.ttwd_life_yd
        na.title="运动"
        na.isSelect=set?.contains("ttwdLife13")?:false
        list.add(na)

        val oa=LifeSuggestion()
        oa.imgRes=R.mipmap.ttwd_life_fs
        oa.title="防晒"
        oa.isSelect=set?.contains("ttwdLife14")?:false
        list.add(oa)

        val pa=LifeSuggestion()
        pa.imgRes=R.mipmap.ttwd_life_yusan
        pa.title="雨伞"
        pa.isSelect=set?.contains("ttwdLife15")?:false
        list.add(pa)

        val qa=LifeSuggestion()
        qa.imgRes=R.mipmap.ttwd_life_zwx
        qa.title="紫外线"
        qa.isSelect=set?.contains("ttwdLife16")?:false
        list.add(qa)

        // From here the adapter's list is the only record of the selection; finish() writes it
        // back from there.
        adapter.list = list

    }

    /**
     * The back button calls finish(), so every close through it saves the current selection.
     */
    override fun finish() {



        // Built fresh each time, so the saved set fully replaces the previous one and holds only
        // ticked entries.
        val set=HashSet<String>()
        var index=0
        for (i in adapter.list){
            if (i.isSelect){
                // The index counts every entry, selected or not, so each key matches the position
                // used when loading.
                set.add("ttwdLife${index}")
            }
            index++
        }
        // Marks that the user has saved a choice at least once, even if nothing is selected.
        MMKV.defaultMMKV().encode("ttwdIsFirstSaveLife",false)
        MMKV.defaultMMKV().encode("ttwdLifeSet",set)

        // Posted after both writes so subscribers read the new set.
        EventBus.getDefault().post(ChangeLifeBean())


        super.finish()
    }
}
