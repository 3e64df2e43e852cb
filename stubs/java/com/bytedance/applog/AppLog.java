/* Stand-in for Rangers AppLog (com.bytedance.applog, not served), the attribution service: keeps its settings; it sends nothing (no network here). */
package com.bytedance.applog;

import android.content.Context;

import com.bytedance.applog.alink.IALinkListener;

import java.util.HashMap;
import java.util.Map;

public class AppLog {
    private static InitConfig config;
    private static final Map<String, Object> HEADER = new HashMap<>();

    public static void setEncryptAndCompress(boolean enable) {
    }

    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
    }

    /** The settings AppLog was started with, or null before its start. */
    public static InitConfig getInitConfig() {
        return config;
    }

    public static void setHeaderInfo(String key, Object value) {
        HEADER.put(key, value);
    }

    public static void setALinkListener(IALinkListener listener) {
    }

    public static void setClipboardEnabled(boolean enabled) {
    }
}
