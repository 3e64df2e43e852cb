package com.raldador.youzi.util;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.raldador.commercialization.adn.FuseAdManager;
import com.raldador.ttwd.ui.tabmain.activity.TabBarActivity;
import com.raldador.youzi.MyApplication;
import com.raldador.youzi.activity.WebComActivity;
import com.raldador.youzi.bean.Game;
import com.raldador.youzi.bean.JsonObjectLog;
import com.raldador.youzi.bean.Plate;
import com.raldador.youzi.bean.UserInfo;
import com.raldador.youzi.http.HttpMethods;
import com.raldador.youzi.view.GLLayout_Baase;
import com.tencent.mmkv.MMKV;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The platform's helpers: log, toasts, reports, dates, assets and playing a game.
 */
public class Util {
    public static void d(Object tag, String msg) {
        com.raldador.commercialization.util.Util.d(tag, msg);
    }

    public static void e(Object tag, String msg) {
        com.raldador.commercialization.util.Util.e(tag, msg);
    }

    public static void toast(String msg) {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the game's page, titled with its name, reports it and puts it first among the recently
     * played games. source: -1 from the app, -2 from a shortcut.
     */
    public static void startGame(Activity activity, int source, Game game) {
        Game.GameDTO dto = game.getGame();
        WebComActivity.start(activity, dto.getUrl(), dto.getName());
        GLLayout_Baase.operationReport(activity, "play", String.valueOf(source), String.valueOf(game.getGameId()));
        ((MyApplication) activity.getApplicationContext()).addRecentPlayGame(game);
    }

    public static boolean isToday(long millis) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(millis);
        Calendar today = Calendar.getInstance();
        return day.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
    }

    /** An ad event: type i/s/f/v, event r(equest)/o(show)/f(close)/c(skip)/d(click)/e(rror). */
    public static void adEventReport(Context context, String adType, String event, int slot, String sceneId, String posId) {
        adReport(context, adType, event, slot, sceneId, posId, null, null);
    }

    public static void adInfoReport(Context context, String adType, String event, int slot, String adInfo, String sceneId,
                                    String posId) {
        adReport(context, adType, event, slot, sceneId, posId, "adinfo", adInfo);
    }

    public static void adErrorReport(Context context, String adType, String event, int slot, String adError, String sceneId,
                                     String posId) {
        adReport(context, adType, event, slot, sceneId, posId, "adError", adError);
    }

    private static void adReport(Context context, String adType, String event, int slot, String sceneId, String posId,
                                 String key, String value) {
        try {
            JsonObjectLog log = JsonObjectLog.getInstance(context);
            log.put("adplat", FuseAdManager.current_adtype);
            log.put("adt", adType);
            log.put("ada", event);
            log.put("fl", slot);
            log.put("sceneId", sceneId);
            log.put("adid", posId);
            if (key != null) {
                log.put(key, value);
            }
            HttpMethods.getInstance(1).report("ad", log.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The device's id: its Android id, or "" where it has none. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** Keeps what the user holds. */
    public static void updateCommon(UserInfo.Common common, Context context) {
        MMKV.defaultMMKV().encode("currency", common.getCurrency());
    }

    /** The age in whole years of a birthday yyyyMMdd (or yyyy-MM-dd). */
    public static int getAge(String birthday) {
        String digits = birthday.replace("-", "");
        Calendar today = Calendar.getInstance();
        int year = Integer.parseInt(digits.substring(0, 4));
        int monthDay = Integer.parseInt(digits.substring(4, 8));
        int age = today.get(Calendar.YEAR) - year;
        if ((today.get(Calendar.MONTH) + 1) * 100 + today.get(Calendar.DAY_OF_MONTH) < monthDay) {
            age--;
        }
        return age;
    }

    /** The plates in the server's order, without empty entries. */
    public static List<Plate> sortPlatesGames2(List<Plate> plates) {
        List<Plate> sorted = new ArrayList<>();
        if (plates != null) {
            for (Plate plate : plates) {
                if (plate != null) {
                    sorted.add(plate);
                }
            }
        }
        return sorted;
    }

    public static String getJson(Context context, String fileName) {
        return TabBarActivity.readFromAssets(context, fileName);
    }

    /** The MD5 of the text, in upper-case hex. */
    public static String getStringMD5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** The asset's text with its lines, or "" when it cannot be read. */
    public static String loadPemFromAssetFile(Context context, String fileName) {
        StringBuilder pem = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                pem.append(line).append('\n');
            }
        } catch (Exception e) {
            Util.e(context, "loadPemFromAssetFile: " + e.getMessage());
        }
        return pem.toString();
    }

    public static String getUserPolicyURL(Context context) {
        return HttpMethods.baseUrl(1) + "page/user_agreement.html";
    }

    public static String getPrivacyPolicyURL(Context context) {
        return HttpMethods.baseUrl(1) + "page/privacy_policy.html";
    }

    public static String getDateFromTimeMillis(long millis) {
        return getDateFromTimeMillis(millis, "yyyy-MM-dd HH:mm:ss");
    }

    public static String getDateFromTimeMillis(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static void glideLoadImage(Context context, String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(context).load(url).into(imageView);
        }
    }

    /** Whether the list is scrolled to its end. */
    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        return recyclerView != null && !recyclerView.canScrollVertically(1);
    }
}
