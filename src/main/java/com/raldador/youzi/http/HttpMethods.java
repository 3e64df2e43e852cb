/*
 * Builds one Retrofit client per server number and sends every ApiService call through
 * toSubscribe. getInstance creates the client for n on first use and caches it in a static map,
 * with the base URL taken from baseUrl(n). toSubscribe unwraps each HttpResult and runs the
 * request on an io thread. The public methods only forward their arguments, so a caller picks the
 * server by which instance it uses.
 */
package com.raldador.youzi.http;

import com.raldador.commercialization.bean.AdId;
import com.raldador.ttwd.entity.HttpResult;
import com.raldador.youzi.bean.ActPopularize;
import com.raldador.youzi.bean.BaseTransferVo;
import com.raldador.youzi.bean.ChetRoomsIdList;
import com.raldador.youzi.bean.ChetRoomsInfo;
import com.raldador.youzi.bean.ClosePreOffer;
import com.raldador.youzi.bean.Game;
import com.raldador.youzi.bean.NormalConfig;
import com.raldador.youzi.bean.Plate;
import com.raldador.youzi.bean.PlateVideo;
import com.raldador.youzi.bean.TaskInfo;
import com.raldador.youzi.bean.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The platform server's client. Server n (1 the games, 4 the user and tasks, 6 the chat rooms) is
 * at the setting "youzi.server.n.url" (a system property), by default a server on this machine.
 * Each reply's info reaches the subscriber on the main thread, null included; a status other than
 * 200 is an error with the reply's message.
 */
public class HttpMethods {
    /**
     * Keyed by server number. getInstance is its only reader and writer, and being synchronized,
     * it guards the map.
     */
    private static final Map<Integer, HttpMethods> INSTANCES = new HashMap<>();
    private final ApiService apiService;

    /**
     * Each instance is bound to one base URL for its lifetime; changing the property later does
     * not reach an instance already cached.
     */
    private HttpMethods(int n) {
        // Only the connect timeout is set, to 5 seconds; read and write keep OkHttp's defaults.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS).build();
        apiService = new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl(n))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static String baseUrl(int n) {
        // With no property set, n = 4 gives the local default whose path ends in /4/. The trailing
        // slash matters because Retrofit rejects a base URL whose path does not end in one, so a
        // property value must end in a slash too.
        return System.getProperty("youzi.server." + n + ".url", "http://localhost:18082/" + n + "/");
    }

    /**
     * synchronized makes the check-then-put atomic, so two threads asking for the same n get the
     * same instance.
     */
    public static synchronized HttpMethods getInstance(int n) {
        HttpMethods instance = INSTANCES.get(n);
        if (instance == null) {
            instance = new HttpMethods(n);
            INSTANCES.put(n, instance);
        }
        return instance;
    }

    /**
     * T ties the Subscriber's type to the info type of the HttpResult, so each public method's
     * subscriber receives exactly what its ApiService call declares.
     */
    private <T> void toSubscribe(Observable<HttpResult<T>> observable, Subscriber<T> subscriber) {
        // subscribeOn below moves the request and this mapping onto an io thread, while observeOn
        // moves only the delivery to the main thread.
        observable.map(result -> {
                    // Throwing inside map becomes onError on the subscriber, with the server's msg
                    // as the exception message. For example, status 500 with msg "busy" reaches
                    // onError as a RuntimeException whose getMessage() is "busy".
                    if (result.getStatus() != 200) {
                        throw new RuntimeException(result.getMsg());
                    }
                    // A 200 reply with no info passes null to onNext, which RxJava 1 allows, so
                    // subscribers must check for it.
                    return result.getInfo();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getPopularize(int type, long firstRunTime, Subscriber<List<ActPopularize>> subscriber) {
        toSubscribe(apiService.getPopularize(type, firstRunTime), subscriber);
    }

    public void getGameById(int gameId, Subscriber<Game.GameDTO> subscriber) {
        toSubscribe(apiService.getGameById(gameId), subscriber);
    }

    public void loginVisitor(String subChannel, Subscriber<UserInfo> subscriber) {
        toSubscribe(apiService.loginVisitor(subChannel), subscriber);
    }

    public void getChetRoomsIdList(Subscriber<ChetRoomsIdList> subscriber) {
        toSubscribe(apiService.getChetRoomsIdList(), subscriber);
    }

    /** readTimes: each room as id:time of its last read, comma separated. */
    public void getChetRoomsInfo(String readTimes, Subscriber<ChetRoomsInfo> subscriber) {
        toSubscribe(apiService.getChetRoomsInfo(readTimes), subscriber);
    }

    public void getNormalConfig(int versionCode, String subChannel, Subscriber<NormalConfig> subscriber) {
        toSubscribe(apiService.getNormalConfig(versionCode, subChannel), subscriber);
    }

    public void getRecommendAndRankingPlateList(int type, String subChannel, long firstRunTime, Subscriber<List<Plate>> subscriber) {
        toSubscribe(apiService.getRecommendAndRankingPlateList(type, subChannel, firstRunTime), subscriber);
    }

    public void getAdId(String packageName, String oaid, String deviceId, String androidId, String ip, String userAgent,
                        Subscriber<AdId> subscriber) {
        toSubscribe(apiService.getAdId(packageName, oaid, deviceId, androidId, ip, userAgent), subscriber);
    }

    /**
     * All nine values go straight into the query; none are checked or defaulted here.
     */
    public void getFindPagePlateVideos(String subChannel, int pageNum, int pageSize, int pageIndex, int seed, long freshTime,
                                       long firstRunTime, String packageName, boolean withAd, Subscriber<List<PlateVideo>> subscriber) {
        toSubscribe(apiService.getFindPagePlateVideos(subChannel, pageNum, pageSize, pageIndex, seed, freshTime, firstRunTime,
                packageName, withAd), subscriber);
    }

    public void getChannelPreGame(String subChannel, Subscriber<Game.GameDTO> subscriber) {
        toSubscribe(apiService.getChannelPreGame(subChannel), subscriber);
    }

    public void getTaskList(Subscriber<TaskInfo> subscriber) {
        toSubscribe(apiService.getTaskList(), subscriber);
    }

    public void postTaskComplete(int activityType, int step, long time, int taskId, Subscriber<TaskInfo> subscriber) {
        toSubscribe(apiService.postTaskComplete(activityType, step, time, taskId), subscriber);
    }

    /**
     * Same request and subscriber as postTaskComplete, so both names reach the same endpoint.
     */
    public void postTaskCompleteNew(int activityType, int step, long time, int taskId, Subscriber<TaskInfo> subscriber) {
        postTaskComplete(activityType, step, time, taskId, subscriber);
    }

    /** The offer of a close relationship with the user closeDid: type "offer" to build one, "" to agree to one. */
    public void getPreOfferClose(String closeDid, String type, Subscriber<ClosePreOffer> subscriber) {
        toSubscribe(apiService.getPreOfferClose(closeDid, type), subscriber);
    }

    /** Sends a close relationship's new state (1 build, 2 agree, 3 relieve, 4 refuse, 5 cancel). */
    public void updateClose(String closeDid, int closeType, int closeState, int roomId, Subscriber<BaseTransferVo> subscriber) {
        toSubscribe(apiService.updateClose(closeDid, closeType, closeState, roomId), subscriber);
    }

    /** This device's city and public address, from its address. */
    public void getLocation(Subscriber<Map<String, String>> subscriber) {
        toSubscribe(apiService.getLocation(), subscriber);
    }

    /** The newest version if it is newer than versionCode, or null. */
    public void getNewVersion(String versionCode, Subscriber<Map<String, String>> subscriber) {
        toSubscribe(apiService.getNewVersion(versionCode), subscriber);
    }

    /** Sends a report (ad events, exposure, operations) of the given kind; its reply is not awaited. */
    public void report(String kind, String log) {
        // log is sent as given with an application/json type; nothing here checks that it is valid
        // JSON.
        toSubscribe(apiService.report(kind, RequestBody.create(MediaType.parse("application/json"), log)),
                new Subscriber<Object>() {
                    // This empty subscriber discards the result and ignores any error, so a failed
                    // report is neither retried nor shown.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object o) {
                    }
                });
    }
}
