package com.raldador.youzi.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.raldador.youzi.http.HttpMethods;
import com.raldador.youzi.http.subscribers.ProgressSubscriber;
import com.raldador.youzi.http.subscribers.SubscriberOnNextListener;
import com.tencent.mmkv.MMKV;

import java.util.Map;

/**
 * The network: the location the server finds for this device's address, and the network's kind.
 */
public class NetUtil {
    /** Keeps the city and public address the server finds for this device, and when they were found. */
    public static void networkLocation(Context context) {
        HttpMethods.getInstance(1).getLocation(new ProgressSubscriber<>(context, new SubscriberOnNextListener<Map<String, String>>() {
            @Override
            public void onNext(Map<String, String> location) {
                if (location != null) {
                    MMKV.defaultMMKV().encode("currentCity", location.get("city"));
                    MMKV.defaultMMKV().encode("ip", location.get("ip"));
                    MMKV.defaultMMKV().encode("lastLocationTime", System.currentTimeMillis());
                }
            }
        }, false, false));
    }

    /** Android gives apps no MAC address: this is the constant it answers. */
    public static String getMacAddress() {
        return "02:00:00:00:00:00";
    }

    public static String getCellularOperatorName(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager == null ? "" : manager.getNetworkOperatorName();
    }

    /** wifi, mobile, or none. */
    public static String getNetworkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }
}
