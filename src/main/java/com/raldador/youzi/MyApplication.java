package com.raldador.youzi;

import android.app.Activity;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raldador.ttwd.app.AppApplication;
import com.raldador.youzi.bean.Game;
import com.raldador.youzi.bean.JsonObjectLog;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

/**
 * The application of both parts: the ttwd AppApplication (MMKV) with the platform's channel, times,
 * device id, recently played games and the time the app went to the background.
 */
public class MyApplication extends AppApplication {
    private static MyApplication instance;
    /** When the app last went to the background (no activity started), or 0. */
    public static long toBackTime = 0;
    private final int randomSeed = new Random().nextInt(Integer.MAX_VALUE);
    private final List<Game> gameListRecentPlay = new ArrayList<>();
    private int startedActivities;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        JsonObjectLog.initChannel(this);
        JsonObjectLog.initSubChannel(this);
        JsonObjectLog.initVersionCode(this);
        initRecentPlayGames();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (--startedActivities == 0) {
                    toBackTime = System.currentTimeMillis();
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static long getFirstRunTime() {
        return MMKV.defaultMMKV().decodeLong("firstRunTime", 0L);
    }

    public static void setFirstRunTime(long firstRunTime) {
        MMKV.defaultMMKV().encode("firstRunTime", firstRunTime);
    }

    public static long getAppSepfl() {
        return MMKV.defaultMMKV().decodeLong("appsepfl", 0L);
    }

    public static void setAppSepfl(long appSepfl) {
        MMKV.defaultMMKV().encode("appsepfl", appSepfl);
    }

    /** The city of the last network location, or "". */
    public static String getCurrentCity() {
        return MMKV.defaultMMKV().decodeString("currentCity", "");
    }

    /** This install's device id, made once and kept. */
    public static String getDID() {
        String did = MMKV.defaultMMKV().decodeString("did", null);
        if (did == null) {
            did = UUID.randomUUID().toString().replace("-", "");
            MMKV.defaultMMKV().encode("did", did);
        }
        return did;
    }

    /** The games played lately, the latest first. */
    public List<Game> getGameListRecentPlay() {
        return gameListRecentPlay;
    }

    /** Reads the recently played games that were kept. */
    public void initRecentPlayGames() {
        List<Game> kept = new Gson().fromJson(MMKV.defaultMMKV().decodeString("recentPlayGames", "[]"),
                new TypeToken<List<Game>>() {}.getType());
        gameListRecentPlay.clear();
        gameListRecentPlay.addAll(kept);
    }

    /** Puts the game first among the recently played ones and keeps the list. */
    public void addRecentPlayGame(Game game) {
        for (int i = gameListRecentPlay.size() - 1; i >= 0; i--) {
            if (gameListRecentPlay.get(i).getGameId() == game.getGameId()) {
                gameListRecentPlay.remove(i);
            }
        }
        gameListRecentPlay.add(0, game);
        MMKV.defaultMMKV().encode("recentPlayGames", new Gson().toJson(gameListRecentPlay));
    }

    /** The seed of this run's find feed. */
    public int getRandomSeed() {
        return randomSeed;
    }
}
