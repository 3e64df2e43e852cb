/*
 * Starts the app and initializes MMKV storage once, after the base application setup.
 */
package com.raldador.ttwd.app;

import com.tencent.mmkv.MMKV;

import me.goldze.mvvmhabit.base.BaseApplication;

public class AppApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        // 初始化MMKV
        MMKV.initialize(this);
    }
}
