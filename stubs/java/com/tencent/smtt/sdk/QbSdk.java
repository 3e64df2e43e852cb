/* Stand-in for Tencent X5 (com.tencent.smtt, not served): its settings, kept; the system WebView serves. */
package com.tencent.smtt.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class QbSdk {
    public interface PreInitCallback {
        void onCoreInitFinished();
        void onViewInitFinished(boolean isX5);
    }

    static final Map<String, Object> SETTINGS = new HashMap<>();

    public static void initTbsSettings(Map<String, Object> settings) {
        SETTINGS.putAll(settings);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}
