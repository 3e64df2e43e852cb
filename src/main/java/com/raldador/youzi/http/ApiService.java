/*
 * Declares the server's endpoints for Retrofit. Each method maps to a relative path under the base
 * URL that HttpMethods gives it, and its arguments become query parameters. report is the
 * exception: it fills a path segment and sends a request body. Each call returns an rx Observable
 * that performs the request only when subscribed, and Gson turns the reply into the HttpResult
 * type named in the return type.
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

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The platform server's requests. Each reply is the envelope HttpResult {status, msg, info}.
 */
public interface ApiService {
    /**
     * firstRunTime is a primitive long, so Retrofit always adds it; 0 is sent as 0 rather than
     * left out.
     */
    @GET("popularize")
    Observable<HttpResult<List<ActPopularize>>> getPopularize(@Query("type") int type, @Query("firstRunTime") long firstRunTime);

    @GET("game")
    Observable<HttpResult<Game.GameDTO>> getGameById(@Query("gameId") int gameId);

    @GET("login")
    Observable<HttpResult<UserInfo>> loginVisitor(@Query("subChannel") String subChannel);

    @GET("chatRooms")
    Observable<HttpResult<ChetRoomsIdList>> getChetRoomsIdList();

    /**
     * A null readTimes leaves the parameter out of the URL, since Retrofit skips null query
     * values.
     */
    @GET("chatRoomsInfo")
    Observable<HttpResult<ChetRoomsInfo>> getChetRoomsInfo(@Query("readTimes") String readTimes);

    @GET("config")
    Observable<HttpResult<NormalConfig>> getNormalConfig(@Query("versionCode") int versionCode, @Query("subChannel") String subChannel);

    @GET("plates")
    Observable<HttpResult<List<Plate>>> getRecommendAndRankingPlateList(@Query("type") int type, @Query("subChannel") String subChannel,
                                                                       @Query("firstRunTime") long firstRunTime);

    /**
     * The six device values each go as a separate query parameter of this GET.
     */
    @GET("adId")
    Observable<HttpResult<AdId>> getAdId(@Query("packageName") String packageName, @Query("oaid") String oaid,
                                         @Query("deviceId") String deviceId, @Query("androidId") String androidId,
                                         @Query("ip") String ip, @Query("userAgent") String userAgent);

    /**
     * A paged request: pageNum, pageSize and pageIndex are sent as they are, together with seed
     * and freshTime, and the reply is a list of PlateVideo pages.
     */
    @GET("videos")
    Observable<HttpResult<List<PlateVideo>>> getFindPagePlateVideos(@Query("subChannel") String subChannel, @Query("pageNum") int pageNum,
                                                                    @Query("pageSize") int pageSize, @Query("pageIndex") int pageIndex,
                                                                    @Query("seed") int seed, @Query("freshTime") long freshTime,
                                                                    @Query("firstRunTime") long firstRunTime, @Query("packageName") String packageName,
                                                                    @Query("withAd") boolean withAd);

    @GET("preGame")
    Observable<HttpResult<Game.GameDTO>> getChannelPreGame(@Query("subChannel") String subChannel);

    @GET("tasks")
    Observable<HttpResult<TaskInfo>> getTaskList();

    /**
     * A GET whose query carries the completed task's activity type, step, time and id; the reply
     * is a TaskInfo.
     */
    @GET("taskComplete")
    Observable<HttpResult<TaskInfo>> postTaskComplete(@Query("activityType") int activityType, @Query("step") int step,
                                                      @Query("time") long time, @Query("taskId") int taskId);

    @GET("preOfferClose")
    Observable<HttpResult<ClosePreOffer>> getPreOfferClose(@Query("closeDid") String closeDid, @Query("type") String type);

    @GET("updateClose")
    Observable<HttpResult<BaseTransferVo>> updateClose(@Query("closeDid") String closeDid, @Query("closeType") int closeType,
                                                       @Query("closeState") int closeState, @Query("roomId") int roomId);

    @GET("location")
    Observable<HttpResult<Map<String, String>>> getLocation();

    @GET("version")
    Observable<HttpResult<Map<String, String>>> getNewVersion(@Query("versionCode") String versionCode);

    /**
     * kind fills the {kind} segment of the path, log is sent as the POST body, and the reply's
     * info is left untyped.
     */
    @POST("report/{kind}")
    Observable<HttpResult<Object>> report(@Path("kind") String kind, @Body RequestBody log);
}
