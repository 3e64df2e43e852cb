/* Stand-in for the Xianwan offer-wall SDK (com.xianwan, not served): its start, kept. */
package com.xianwan.sdklibrary.helper;

import android.app.Application;

public class XWAdSdk {
    static Application application;
    static boolean log;

    public static void init(Application app, String appId, String appSecret) {
        application = app;
    }

    public static void showLOG(boolean show) {
        log = show;
    }
}
