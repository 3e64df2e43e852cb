/*
 * Main activity that hosts four tab fragments in one container and switches between them from a
 * bottom tab bar. initData runs one-time setup: toast styling, logging, crash handling and a
 * first-run timestamp. It then builds the fragment list and shows index 0, and last builds the tab
 * bar, whose selection callback shows the chosen fragment. A switch hides every fragment tagged
 * with an index string, then shows or adds the one tagged with the chosen index, so a fragment is
 * added once and reused after that. A static helper reads an asset file into a single string.
 */
package com.raldador.ttwd.ui.tabmain.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.raldador.ttwd.BR;
import com.raldador.ttwd.EmptyViewModel;
import com.raldador.ttwd.R;
import com.raldador.ttwd.app.AppViewModelFactory;
import com.raldador.ttwd.databinding.TtwdActivityTabBarBinding;
import com.raldador.ttwd.ui.tabmain.fragment.Tab1Fragment;
import com.raldador.ttwd.ui.tabmain.fragment.Tab2Fragment;
import com.raldador.ttwd.ui.tabmain.fragment.Tab3Fragment;
import com.raldador.ttwd.ui.tabmain.fragment.Tab4Fragment;
import com.raldador.ttwd.utils.DBRecordManger;
import com.tencent.mmkv.MMKV;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.crash.CaocConfig;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

public class TabBarActivity extends BaseActivity<TtwdActivityTabBarBinding, EmptyViewModel> {
    /**
     * List position i is the fragment added under tag i as a string, and it must follow the same
     * order as the tab bar items.
     */
    private List<Fragment> mFragments;
    /**
     * Assigned to the current instance in initViewModel, before the view model is created.
     */
    public static TabBarActivity activity;
    public static String FirstSplashAd = "FirstSplashAdTtwd";
    public static String SplashAd = "SplashAdTtwd";


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.ttwd_activity_tab_bar;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public void initData() {

        DBRecordManger.INSTANCE.init(this);
        ToastUtils.setBackgroundColor(Color.parseColor("#000000"));
        ToastUtils.setMessageColor(Color.parseColor("#ffffff"));
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);

        KLog.init(false);
        initCrash();

        // Written on the first start only, so it keeps the first run's time.
        if (!MMKV.defaultMMKV().containsKey("firstRunTime")) {
            MMKV.defaultMMKV().encode("firstRunTime", System.currentTimeMillis());
        }
        // initFragment must run before initBottomTab, so that mFragments is filled before any tab
        // selection reaches commitAllowingStateLoss.
        initFragment();
        initBottomTab();
    }


    /**
     * Reads the asset line by line and joins the lines with no separator, so line breaks are
     * dropped. On an IOException it prints the stack trace and returns whatever was read so far,
     * possibly nothing.
     */
    public static String readFromAssets(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        try {

            InputStream is = context.getAssets().open(fileName);

            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            String str;
            while ((str = br.readLine()) != null) {
                sb.append(str);
            }
            br.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }


    private void initCrash() {

        CaocConfig.Builder.create()
                .backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT) //后台模式
                .enabled(true) //启用CustomActivityOnCrash崩溃拦截机制
                .showErrorDetails(true) //显示包含错误详细信息的按钮
                .showRestartButton(true) //显示“重新启动应用程序”按钮
                .trackActivities(true) //跟踪Activity
                .minTimeBetweenCrashesMs(2000) //崩溃之间的最短时间，用于判断应用程序是否处于崩溃循环中
                .restartActivity(TabBarActivity.class) //重新启动后的页面
                .apply();
    }

    private void initBottomTab() {
        // Items are added in the same order as mFragments, because the selected index is used
        // directly as both the list index and the fragment tag; reordering one without the other
        // shows the wrong fragment.
        binding.pagerBottomTab.material()
                .addItem(R.drawable.ttwd_ic_tab1, "天气",getResources().getColor(R.color.ttwd_tab_bt_check))
                .addItem(R.drawable.ttwd_ic_tab2, "小组件",getResources().getColor(R.color.ttwd_tab_bt_check))
                .addItem(R.drawable.ttwd_ic_tab3, "日历",getResources().getColor(R.color.ttwd_tab_bt_check))
                .addItem(R.drawable.ttwd_ic_tab4, "个人中心",getResources().getColor(R.color.ttwd_tab_bt_check))
                .setDefaultColor(ContextCompat.getColor(this, R.color.ttwd_textColorVice))
                .build()
                .addTabItemSelectedListener(new OnTabItemSelectedListener() {
                    @Override
                    public void onSelected(int index, int old) {
                        commitAllowingStateLoss(index);
                    }

                    @Override
                    public void onRepeat(int index) {

                    }
                });
    }

    /**
     * 初始化Fragment
     * 添加至集合
     */
    private void initFragment() {
        mFragments = new ArrayList<>();

        mFragments.add(new Tab1Fragment());
        mFragments.add(new Tab2Fragment());
        mFragments.add(new Tab3Fragment());
        mFragments.add(new Tab4Fragment());

        // Shows the first tab's fragment at start-up.
        commitAllowingStateLoss(0);
    }

    private void commitAllowingStateLoss(int index) {
        // Hiding runs in its own transaction, which is committed before the show-or-add
        // transaction is built.
        hideAllFragment();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The tag is the index as a string, e.g. index 2 gives tag "2". After the activity is
        // recreated, the fragment manager may already hold a fragment with that tag, and that one
        // is shown instead of the new list instance.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(index + "");
        if (fragment != null) {
            transaction.show(fragment);
        } else {
            // Only on the first selection of an index: choosing tab 2 adds mFragments.get(2) to
            // frameLayout under tag "2", and later selections find and show it.
            fragment = mFragments.get(index);

            transaction.add(R.id.frameLayout, fragment, index + "");
        }
        // Allows the switch even after the activity's state has been saved, but then the change is
        // not kept in that saved state.
        transaction.commitAllowingStateLoss();
    }


    /**
     * 隐藏所有Fragment
     */
    private void hideAllFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Only tags 0 to mFragments.size()-1 are checked, and indices whose fragment was never
        // added are skipped.
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(i + "");
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();//不保存当前fragment状态
    }

    @Override
    public EmptyViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        activity = this;
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        // ViewModelProviders gives back the EmptyViewModel already held for this activity if there
        // is one, and otherwise creates it through the factory.
        return ViewModelProviders.of(this, factory).get(EmptyViewModel.class);
    }
}
