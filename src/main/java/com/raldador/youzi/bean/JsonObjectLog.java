/*
 * Builds the common JSON payload sent with log events. A single shared object gets its device and
 * install fields once, when it is created, and its time, identifier and location fields are
 * refreshed on each getInstance call. Channel and version values come from MMKV storage, so
 * initVersionCode, initChannel and initSubChannel must run before the first getInstance, or the
 * object keeps the defaults "-1" and "default". getInstance also removes a fixed set of event
 * keys, so per-event fields put on the shared object by one caller are gone by the next call.
 */
package com.raldador.youzi.bean;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.bytedance.hume.readapk.HumeSDK;
import com.raldador.commercialization.adn.PhoneData;
import com.raldador.youzi.MyApplication;
import com.raldador.youzi.util.NetUtil;
import com.raldador.youzi.util.Util;
import com.kwai.monitor.payload.TurboHelper;
import com.meituan.android.walle.WalleChannelReader;
import com.tencent.mmkv.MMKV;
import com.tencent.vasdolly.helper.ChannelReaderUtil;
import com.umeng.commonsdk.UMConfigure;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectLog extends JSONObject {
    /**
     * The one shared instance; volatile so the double-checked creation in getInstance hands a
     * fully built object to other threads.
     */
    private volatile static JsonObjectLog jsonObjectLog = null;
    public static String defaultChannel = "ttwd_gro_tou_00_62";

    /**
     * Returns the same object every call, not a copy. If the constructor throws anything other
     * than JSONException, the catch below swallows it and null is returned.
     */
    public static JsonObjectLog getInstance(Context context) {
        try {
            if (jsonObjectLog == null) {
                synchronized (JsonObjectLog.class) {
                    if (jsonObjectLog == null) {
                        jsonObjectLog = new JsonObjectLog(context);
                    }
                }
            }
            // oaid may be empty on early calls, because getOaid only starts an asynchronous lookup
            // when nothing is cached.
            jsonObjectLog.put("oaid", getOaid(context));
            jsonObjectLog.put("umid", UMConfigure.getUMIDString(context));
            // logId is the current time in milliseconds as a string, so two logs built in the same
            // millisecond share an id.
            jsonObjectLog.put("logId", String.valueOf(System.currentTimeMillis()));
            jsonObjectLog.put("dt", Util.getDateFromTimeMillis(System.currentTimeMillis()));
            /*gid	游戏编号,没有为-1
            ct	当前城市
            appfl	软件首次运行时间
            appsepfl	本次软件运行的启动时间*/
            jsonObjectLog.put("gid", "-1");
            jsonObjectLog.put("ip", MMKV.defaultMMKV().decodeString("ip", ""));
            jsonObjectLog.put("ct", MyApplication.getCurrentCity());
            jsonObjectLog.put("appfl", MyApplication.getFirstRunTime());
            jsonObjectLog.put("appsepfl", MyApplication.getAppSepfl());

            // Strip keys that are added for a single event so they do not carry over into the next
            // event built from this shared object.
            jsonObjectLog.remove("pid");
            jsonObjectLog.remove("vid");
            jsonObjectLog.remove("frid");
            jsonObjectLog.remove("dr");
            jsonObjectLog.remove("adplat");
            jsonObjectLog.remove("adt");
            jsonObjectLog.remove("ada");
            jsonObjectLog.remove("adid");
            jsonObjectLog.remove("ids");
            jsonObjectLog.remove("tid");
            jsonObjectLog.remove("fl");
            jsonObjectLog.remove("adinfo");
            jsonObjectLog.remove("adError");
            jsonObjectLog.remove("sceneId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObjectLog;
    }

    /**
     * Runs once, when the singleton is created; cid, scid and versionCode are read from MMKV at
     * this moment, so calling the init methods later does not change them in the existing object.
     */
    public JsonObjectLog(Context context) {
        try {
            put("did", MyApplication.getDID());
            put("mac", NetUtil.getMacAddress());
            put("imei", Util.getDeviceId(context));
            put("androidId", getAndroidId(context));
            put("UniqueId", PhoneData.getUniquePsuedoID(context));
            put("package", context.getPackageName());
            put("carrier", NetUtil.getCellularOperatorName(context));//			carrier   运营商
            put("versionCode", getVersionCode());
            put("versionName", getVersionName(context));
            put("cid", getChannel());//	cid  分发渠道号
            put("scid", getSubChannel());//子渠道号
            put("dw", context.getResources().getDisplayMetrics().widthPixels);//			dw    屏幕宽度
            put("dh", context.getResources().getDisplayMetrics().heightPixels);//			dh    屏幕高度
            // Brand and model are lowercased, so a MODEL of "ABC-X1" is sent as "abc-x1".
            put("pb", Build.BRAND.toLowerCase());//			pb: 手机品牌
            put("pt", Build.MODEL.toLowerCase());//	pt: 手机型号
            put("st", "android");//			st: android / ios
            put("sv", Build.VERSION.RELEASE);//	sv: 系统版本
            put("nt", NetUtil.getNetworkState(context));//nt: 网络类型
            put("ua", System.getProperty("http.agent"));//ua: http 的User-Agent
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 记录渠道号
     */
    public static void initChannel(Context context) {
        try {
            // The last dot-separated part of the package name picks the default suffix: "ttwd"
            // gives tt 03 and wx 58, "msxz" gives 03 and 68, anything else 00 and 22.
            String pkgName = context.getPackageName();
            String[] pkgNames = pkgName.split("\\.");
            int index = pkgNames.length - 1;
            if (index >= 0) {
                String channel = pkgNames[index];
                String wx = "22", tt = "00";
                if (channel.equals("ttwd")) {
                    wx = "58";
                    tt = "03";
                } else if (channel.equals("msxz")) {
                    wx = "68";
                    tt = "03";
                }
                // For a package ending in .msxz this yields "msxz_gro_tou_03_68"; initSubChannel
                // falls back to this same field, so this method must run first.
                defaultChannel = channel + "_gro_tou_" + tt + "_" + wx;
            }
            // A channel written into the APK by Walle takes precedence; defaultChannel is used
            // only when none is found or it is empty.
            String channel = WalleChannelReader.getChannel(context.getApplicationContext(), defaultChannel);
            if (channel == null || TextUtils.isEmpty(channel)) {
                channel = defaultChannel;
            }
            //父渠道
            channel = channel.substring(channel.lastIndexOf("_") + 1);
            // The main channel saved is the text after the last underscore, so
            // "msxz_gro_tou_03_68" stores "68"; a channel with no underscore is stored whole.
            Util.e(context, "initSubChannel: MMKV save mainChannel=" + channel);
            MMKV.defaultMMKV().encode("mainChannel", channel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "default" until initChannel has stored a value.
     */
    public static String getChannel() {
        return MMKV.defaultMMKV().decodeString("mainChannel", "default");
    }

    public static void initSubChannel(Context context) {
        try {
            // Uses the same source as initChannel; before initChannel runs, defaultChannel is
            // still "ttwd_gro_tou_00_62".
            String channel = WalleChannelReader.getChannel(context.getApplicationContext(), defaultChannel);
            if (channel == null || TextUtils.isEmpty(channel)) {
                channel = defaultChannel;
            }

            // Drops the last underscore segment, so "ttwd_gro_tou_00_62" becomes
            // "ttwd_gro_tou_00", which contains "tou_00" and therefore asks HumeSDK. A channel
            // with no underscore makes substring(0, -1) throw, and the catch leaves subChannel
            // unsaved.
            String subChannel = channel.substring(0, channel.lastIndexOf("_"));
            if (subChannel.contains("tou_00")) {
                subChannel = HumeSDK.getChannel(context);
            } else if (subChannel.contains("ks_00")) {
                subChannel = TurboHelper.getChannel(context);
            } else if (subChannel.contains("tx_00")) {
                subChannel = ChannelReaderUtil.getChannel(context);
            }
            //子渠道
            if (TextUtils.isEmpty(subChannel)) {
                // An SDK that returns an empty or null channel falls back to the trimmed string.
                subChannel = channel.substring(0, channel.lastIndexOf("_"));
            }
            Util.e(context, "initSubChannel: MMKV save subChannel=" + subChannel);
            MMKV.defaultMMKV().encode("subChannel", subChannel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "default" until initSubChannel has stored a value.
     */
    public static String getSubChannel() {
        return MMKV.defaultMMKV().decodeString("subChannel", "default");
    }

    /**
     * 记录version number
     */
    public static void initVersionCode(Context mContext) {
        PackageManager pm = mContext.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), 0);
            // Stored as a string so getVersionCode can return "-1" as its default.
            String versionCode = String.valueOf(pi.versionCode);
            MMKV.defaultMMKV().encode("versionCode", versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static String getVersionCode() {
        return MMKV.defaultMMKV().decodeString("versionCode", "-1");
    }

    /**
     * 获取version name
     */
    public static String getVersionName(Context mContext) {
        String versionName = "";
        PackageManager pm = mContext.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), 0);
            // Prefixed with "v", so versionName 1.2.0 yields "v1.2.0"; the empty string is
            // returned if the package lookup fails.
            versionName = "v" + pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }

    public static String getOaid(Context context) {
        // Returns only the cached value. When it is empty or the literal "null", a lookup through
        // UMConfigure is started and its result cached for later calls, while this call still
        // returns the empty or "null" value.
        String oaid = MMKV.defaultMMKV().decodeString("oaid", "");
        if (TextUtils.isEmpty(oaid) || "null".equals(oaid)) {
            UMConfigure.getOaid(context, oaid1 -> {
                if (!TextUtils.isEmpty(oaid1) && !oaid1.equals("null")) {
                    MMKV.defaultMMKV().encode("oaid", oaid1);
                }
            });
        }
        return oaid;
    }

    public static String getUMID(Context context) {
        // Unlike getOaid, this fetches synchronously on a cache miss and stores the result, even
        // when that result is empty.
        String umid = MMKV.defaultMMKV().decodeString("umid", "");
        if (!TextUtils.isEmpty(umid) && !"null".equals(umid)) {
            return umid;
        }
        umid = UMConfigure.getUMIDString(context);
        MMKV.defaultMMKV().encode("umid", umid);
        return umid;
    }

    /**
     * 获取 Android ID，取不到时返回空字符串
     */
    public static String getAndroidId(Context context) {
        final String androidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        if (androidId == null || "".equals(androidId))
            return "";
        return androidId;
    }
}
