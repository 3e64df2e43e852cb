/*
 * A settings screen whose switch is kept in MMKV under "ttwdHelperShow" and which links to
 * LifeSettingActivity. The switch starts from the stored value, and it reads true when nothing has
 * been saved yet. Each toggle writes the new value first and then posts a ChangeHelperShowBean, so
 * any subscriber that rereads the key gets the new state.
 */
package com.raldador.ttwd.ui.setting

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProviders
import com.raldador.ttwd.BR
import com.raldador.ttwd.EmptyViewModel
import com.raldador.ttwd.R
import com.raldador.ttwd.app.AppViewModelFactory
import com.raldador.ttwd.databinding.TtwdActivitySettingBinding
import com.raldador.ttwd.entity.ChangeHelperShowBean
import com.tencent.mmkv.MMKV
import me.goldze.mvvmhabit.base.BaseActivity
import org.greenrobot.eventbus.EventBus

class SettingActivity : BaseActivity<TtwdActivitySettingBinding, EmptyViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.ttwd_activity_setting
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


    override fun initViewObservable() {
        super.initViewObservable()

        binding.ivBack.setOnClickListener {
            finish()

        }



        // The light status bar flag needs API 23, so older devices keep their default bar styling.
        if (Build.VERSION.SDK_INT >= 23) {
            //设置状态栏透明
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            //亮色状态栏，布局延伸到状态栏下
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.navigationBarColor = Color.WHITE
        }

        // The state is set before the listener is attached, so restoring it does not trigger a
        // write or an event.
        val ishelperShow=MMKV.defaultMMKV().decodeBool("ttwdHelperShow",true)
        binding.switchHelper.isChecked=ishelperShow

        binding.switchHelper.setOnCheckedChangeListener { buttonView, isChecked ->


            MMKV.defaultMMKV().encode("ttwdHelperShow",isChecked)

            // The event carries no value, so receivers must read "ttwdHelperShow" themselves.
            EventBus.getDefault().post(ChangeHelperShowBean())

        }

        // This screen stays on the back stack, and the life screen saves its own choices when it
        // finishes.
        binding.rlGoto.setOnClickListener {
            startActivity(Intent(this,LifeSettingActivity::class.java))
        }

    }
}
