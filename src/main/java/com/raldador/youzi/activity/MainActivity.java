/*
 * Runs the app's main screen: four tab containers (recommend, find, game forum, mine) switched
 * through a RadioGroup, each filled the first time its tab is shown, from a server request or a
 * custom layout. Before the views exist it fires config, visitor-login and chat-room-id requests,
 * and it launches any game passed in the intent. After the views exist it subscribes to RxBus task
 * and chat-room events, which drive the award dot and the unread bubble, and it starts two delayed
 * timers for an interstitial ad, location, update check, promotion dialog and ad file upload. Most
 * server results are written to MMKV default keys that later code in this class reads back, such
 * as isXW, insertAdAfterSplash and the find-page paging keys. Lifecycle callbacks start and stop
 * the chat-room service and pass resume, stop and destroy on to the forum, mine and video layouts.
 */
package com.raldador.youzi.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.raldador.commercialization.adn.FuseAdManager;
import com.raldador.commercialization.adn.YouTuiUploadAdFiles;
import com.raldador.youzi.MyApplication;
import com.raldador.youzi.R;
import com.raldador.youzi.bean.ActPopularize;
import com.raldador.commercialization.bean.AdId;
import com.raldador.youzi.bean.ChetRoomsIdList;
import com.raldador.youzi.bean.ChetRoomsIdMap;
import com.raldador.youzi.bean.ChetRoomsInfo;
import com.raldador.youzi.bean.Game;
import com.raldador.youzi.bean.JsonObjectLog;
import com.raldador.youzi.bean.NormalConfig;
import com.raldador.youzi.bean.Plate;
import com.raldador.youzi.bean.PlateVideo;
import com.raldador.youzi.bean.PostBean;
import com.raldador.youzi.bean.TaskInfo;
import com.raldador.youzi.bean.UserInfo;
import com.raldador.youzi.http.HttpMethods;
import com.raldador.youzi.http.subscribers.ProgressSubscriber;
import com.raldador.youzi.http.subscribers.SubscriberOnNextListener;
import com.raldador.youzi.service.ChetRoomsInfoService;
import com.raldador.youzi.util.AppUpdate;
import com.raldador.youzi.util.NetUtil;
import com.raldador.youzi.util.RxBus;
import com.raldador.youzi.util.TaskUtil;
import com.raldador.youzi.util.Util;
import com.raldador.youzi.view.GLLayout_Baase;
import com.raldador.youzi.view.GLLayout_Banner;
import com.raldador.youzi.view.GLLayout_BannerAD;
import com.raldador.youzi.view.GLLayout_Game_Forum;
import com.raldador.youzi.view.GLLayout_Gongge4_Big;
import com.raldador.youzi.view.GLLayout_Gongge_6_Big;
import com.raldador.youzi.view.GLLayout_Gongge_8_Small;
import com.raldador.youzi.view.GLLayout_Horizontal_One_Big;
import com.raldador.youzi.view.GLLayout_Horizontal_Video;
import com.raldador.youzi.view.GLLayout_Mine;
import com.raldador.youzi.view.GLLayout_SearchClassify;
import com.raldador.youzi.view.GLLayout_SingleLine_5_Small;
import com.raldador.youzi.view.GLLayout_Vertical_List_Fixed;
import com.raldador.youzi.view.GLLayout_Vertical_VideoList;
import com.raldador.youzi.widget.BubbleTextView;
import com.raldador.youzi.widget.MyAlertDialog;
import com.raldador.youzi.widget.ObservableScrollView;
import com.raldador.youzi.widget.ShakeRedPoint;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.UMShareAPI;
import com.xianwan.sdklibrary.helper.XWADPage;
import com.xianwan.sdklibrary.helper.XWADPageConfig;
import com.xianwan.sdklibrary.helper.XWAdSdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import rx.Subscription;

/**
 * The activity is its own RadioGroup listener, so every change of checked button, including ones
 * made in code with setChecked, goes through onCheckedChanged to selectTab. initViewBefore,
 * initView and getContentId are BaseActivity hooks overridden here.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    ObservableScrollView scrollViewRecommend,scrollViewMine;
    LinearLayout lyContentRecommend, lyContentFind,lyContentGameForum,lyContentMine;
    /**
     * Created in initView. getTaskList() is expected to post its TaskInfo through RxBus, and the
     * subscription below handles it. The same object also shows the box reward dialog and runs the
     * box task.
     */
    private TaskUtil mTaskUtil;
    /**
     * Subscription to TaskInfo events on RxBus; it is released in onDestroy.
     */
    private Subscription mSubscription;
    /**
     * Subscription to ChetRoomsInfo events that update the unread bubble; it is released in
     * onDestroy.
     */
    private Subscription mChatRootsSubscription;
    /**
     * Holds the last task with activityType 6 from the latest TaskInfo, or null if that TaskInfo
     * had none. doBoxTask hands it to mTaskUtil.
     */
    private TaskInfo.TasksBean mBoxTask;
    /**
     * Stays null until the forum tab is first shown, because addGameForumViews creates it lazily.
     * That is why every lifecycle use checks it for null.
     */
    GLLayout_Game_Forum glLayoutGameForum;
    /**
     * Points to the video list added by the latest addFindPlateViews call, and is destroyed in
     * onDestroy.
     */
    GLLayout_Vertical_VideoList mVerticalVideoList;
    /**
     * Reloaded from MyApplication on each getCollectAndRecentPlayPlateList call.
     */
    List<Game> gameListRecentPlay;
    /**
     * True from onResume to onPause. It gates the box reward dialog and the delayed exposure
     * reports that follow plate requests.
     */
    boolean isResume;
    RadioGroup radioGroup;
    RadioButton radioButton1, radioButton3, radioButton7;
    /**
     * Built once in initView. The same intent is used to start the chat-room polling service on
     * resume and tab switches, and to stop it in onStop.
     */
    Intent intentChetRoomsInfoService;
    Button buttonWelfare;

    /**
     * Visible only while hasUnReceiveTask counts at least one finished task that has not been
     * claimed.
     */
    ShakeRedPoint awardIcon;
    /**
     * Shows "@" when the latest chat-room event has mentions, otherwise the unread count. Once its
     * count reaches 99, startChetRoomsInfoService stops restarting the service.
     */
    BubbleTextView unreadNum;
    /**
     * Holds the "type" extra of the last onNewIntent call; onResume resets it to 0.
     */
    int type;

    /**
     * The explanation dialog shown next to the phone-state permission request. The permission
     * result and onStop both dismiss it.
     */
    private MyAlertDialog dialogReadPhoneTip;

    @Override
    public void initViewBefore() {
        // The three requests are asynchronous and their callbacks mostly write to MMKV.
        // delayTask_1 reads insertAdAfterSplash two seconds after initView, so it sees this
        // request's value only if the response has arrived by then, otherwise the earlier stored
        // value or "close".
        getNormalConfig();
        loginVisitor();
        getChetRoomsIdList();
        // A "preGame" extra makes the activity start that game at once. The second argument of
        // startGame is -2 when gameFromShortcut is set and -1 otherwise.
        Game.GameDTO gameDTO = (Game.GameDTO) getIntent().getSerializableExtra("preGame");
        boolean gameFromShortcut = getIntent().getBooleanExtra("gameFromShortcut",false);
        if(gameDTO!=null){
            Game game = new Game();
            game.setGame(gameDTO);
            game.setGameId(gameDTO.getId());
            if (gameFromShortcut) {
                Util.startGame(MainActivity.this, -2, game);
            }else{
                Util.startGame(MainActivity.this, -1, game);
            }
        }
    }

    @Override
    public void initView() {
        scrollViewRecommend = findViewById(R.id.scrollViewRecommend);
        scrollViewMine = findViewById(R.id.scrollViewMine);
        lyContentRecommend = findViewById(R.id.lyContentRecommend);
        lyContentFind = findViewById(R.id.lyContentFind);
        lyContentGameForum = findViewById(R.id.lyContentGameForum);
        lyContentMine = findViewById(R.id.lyContentMine);
        radioGroup = findViewById(R.id.radioGroup);
        radioButton3 = findViewById(R.id.radioButton3);
        radioButton1 = findViewById(R.id.radioButton1);
        radioButton1.setText("找游戏");
        radioButton7 = findViewById(R.id.radioButton7);
        radioButton7.setText("游戏圈");
        buttonWelfare = findViewById(R.id.buttonWelfare);
        // isXW is written by getNormalConfig and defaults to false. When it is true the button
        // reports an operation and opens XWADPage; otherwise it opens WelfareActivity.
        buttonWelfare.setOnClickListener((View v) -> {
            boolean isXianWan = MMKV.defaultMMKV().decodeBool("isXW", false);
            if (isXianWan) {
                GLLayout_Baase.operationReport(MainActivity.this, "expo", "3100000086000000",null);
                XWADPage.jumpToAD(new XWADPageConfig.Builder(JsonObjectLog.getUMID(this)).pageType(0)
                        .msaOAID(JsonObjectLog.getOaid(MainActivity.this))
                        .build());
            } else {
                startActivity(new Intent(MainActivity.this, WelfareActivity.class));
            }
        });
        awardIcon = findViewById(R.id.awardIcon);
        unreadNum = findViewById(R.id.unreadNum);

        radioGroup.setOnCheckedChangeListener(this);
        // The scroll view calls back after scrolling has stopped, and the plates on screen are
        // then reported for exposure.
        scrollViewRecommend.setScrollStop2SecListener(() -> {
            Util.d("exposureReport", "scrollViewRecommend-->onScrollStop2Sec");
            exposureCheckAndReport_Recommend();
        });
        // The listener is registered first, so checking this button here, when it changes the
        // selection, runs selectTab(3) and loads the find tab first.
        radioButton3.setChecked(true);
        mTaskUtil = new TaskUtil(MainActivity.this);
        // The subscription is set up before getTaskList() so that a TaskInfo posted in answer to
        // that call reaches hasUnReceiveTask and handleBoxTask.
        mSubscription = RxBus.getDefault().toObservable(TaskInfo.class)
                .subscribe((TaskInfo taskInfo) ->
                {
                    hasUnReceiveTask(taskInfo);
                    handleBoxTask(taskInfo);
                });
        mTaskUtil.getTaskList();


        mChatRootsSubscription = RxBus.getDefault().toObservable(ChetRoomsInfo.class)
                .subscribe((ChetRoomsInfo chetRoomsInfo) ->
                {
                    unreadNum.setVisibility(View.VISIBLE);
                    // A positive mention count takes priority over the unread number. For example,
                    // atNum 2 with unReadNum 15 shows "@", not 15.
                    if (chetRoomsInfo.getAtNum()>0){
                        unreadNum.setBubbleText("@");
                    }else{
                        unreadNum.setBubbleNum(chetRoomsInfo.getUnReadNum());
                    }
                });

        intentChetRoomsInfoService = new Intent(MainActivity.this, ChetRoomsInfoService.class);

        int permissionCheck = ContextCompat.checkSelfPermission(MainActivity.this,
                Manifest.permission.READ_PHONE_STATE);
        // onRequestPermissionsResult stores the time of the last denial. Until the day changes,
        // Util.isToday keeps the tip dialog and the request from showing again. When no denial has
        // been stored, the value is 0L.
        long lastDeniedTime = MMKV.defaultMMKV().decodeLong("PhoneDeniedTime",0L);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED && !Util.isToday(lastDeniedTime)) {
            dialogReadPhoneTip = new MyAlertDialog.Builder(MainActivity.this,R.style.ReadPhoneTipDialogStyle)
                    .setMessage("\n\n" +
                            "申请权限：「通话权限」、「设备权限」、「手机号权限」、「IMEI」、「IMSI」\n" +
                            "使用目的：用在巨量引擎、优量汇、快手等平台进行广告投放、广告归因、广告反作弊场景\n")
                    .build();
            // The tip is shown before the system prompt is requested. onRequestPermissionsResult
            // dismisses it when a result for READ_PHONE_STATE arrives, and onStop dismisses it
            // otherwise.
            dialogReadPhoneTip.show();
            ActivityCompat.requestPermissions(MainActivity.this,
                    new String[] {Manifest.permission.READ_PHONE_STATE},
                    0);
        }

        // Both tasks run on their own Timer threads, 2 s and 4 s after initView.
        delayTask_1();
        delayTask_2();
    }

    /**
     * mBoxTask is cleared first, so a TaskInfo without an activityType 6 task leaves it null. If
     * several such tasks are present, the last one in list order wins.
     */
    private void handleBoxTask(TaskInfo taskInfo) {
        mBoxTask = null;
        if (taskInfo != null) {
            if (taskInfo != null && taskInfo.getTasks() != null) {
                //更新宝箱奖励
                if (isResume && taskInfo.getOfferPrizes() != null && taskInfo.getOfferPrizes().size() > 0) {
                    // Sums the parameter of each offer prize with activityType 6, skipping prizes
                    // whose parameter is null. For example, prizes (6, 10), (6, 5) and (3, 20)
                    // give 15, and the dialog shows 15. The dialog appears only while resumed and
                    // for a positive sum.
                    int rewardNum = 0;
                    for (TaskInfo.OfferPrizeBean offerPrize : taskInfo.getOfferPrizes()) {
                        if (offerPrize.getParameter() != null) {
                            if (offerPrize.getActivityType() == 6) {
                                rewardNum = rewardNum + offerPrize.getParameter();
                            }
                        }
                    }
                    if (rewardNum > 0) {
                        mTaskUtil.showBoxRewardDialog(MainActivity.this, rewardNum);
                    }
                }
                for (TaskInfo.TasksBean tasksBean : taskInfo.getTasks()) {
                    if (tasksBean != null) {
                        int activityType = tasksBean.getActivityType();
                        if (activityType == 6) {
                            mBoxTask = tasksBean;
                        }
                    }
                }
            }
        }
    }

    /**
     * Public entry used from outside this class. With isXW set it opens XWADPage instead.
     * Otherwise mBoxTask goes to mTaskUtil, and it may be null if no type 6 task has arrived yet.
     */
    public void doBoxTask() {
        boolean isXianWan = MMKV.defaultMMKV().decodeBool("isXW", false);
        if (isXianWan) {
            XWADPage.jumpToAD(new XWADPageConfig.Builder(JsonObjectLog.getUMID(this)).pageType(0)
                    .msaOAID(JsonObjectLog.getOaid(MainActivity.this))
                    .build());
        } else {
            mTaskUtil.doBoxTask(MainActivity.this, mBoxTask);
        }
    }


    /**
     * After 2000 ms this shows the post-splash interstitial, but only if MMKV holds "open" for
     * insertAdAfterSplash; a missing key counts as "close". The ad call is made from the Timer
     * thread, not the UI thread.
     */
    private void delayTask_1() {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel(); // the one task ends the Timer's thread
                //显示启动后插屏广告
                if ("open".equals(MMKV.defaultMMKV().decodeString("insertAdAfterSplash",
                        "close"))) {
                    insertAdAfterSplashOrExitGame(0);
                }
            }
        }, 2000);
    }

    /**
     * After 4000 ms: startLocation posts its own work to the UI thread, the update check and
     * getPopularize are posted to the UI thread, and the ad file upload runs on the Timer thread
     * itself.
     */
    private void delayTask_2() {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel(); // the one task ends the Timer's thread
                startLocation();
                runOnUiThread(() -> new AppUpdate(MainActivity.this).checkNewVersion(false, null, null));
                runOnUiThread(() -> getPopularize());
                youTuiUploadAdStart();
            }
        }, 4000);
    }

    /**
     * type 0 is used after the splash (delayTask_1) and type 1 after returning from a game
     * (onNewIntent). adInfo is "" whenever FuseAdManager.adId has not been loaded yet.
     */
    private void insertAdAfterSplashOrExitGame(int type) {
        // type 0：启动后插屏；type 1：退出游戏后插屏
        String adPlate;
        String adInfo;
        if (type == 0) {
            adPlate = FuseAdManager.InsetAdAfterSplash;
            adInfo = FuseAdManager.adId != null ? FuseAdManager.adId.getInsertAdAfterSplash() : "";
        } else {
            adPlate = FuseAdManager.InsetAdAfterExit;
            adInfo = FuseAdManager.adId != null ? FuseAdManager.adId.getInsertAdAfterGameReward() : "";
        }

        // Each listener callback reports one event letter with the same plate and info. The
        // overloads that carry sdkPosId or code go to adInfoReport or adErrorReport instead of
        // adEventReport. The "r" request event below is reported once the show call has been
        // issued.
        FuseAdManager.getInstance().showInsetADAfterSplashOrExitGame(type, this, new FuseAdManager.AdListener() {
            @Override
            public void onAdShow() {
                Util.adEventReport(MainActivity.this, "i", "o", -1, adPlate, adInfo);
            }

            @Override
            public void onAdShow(String sdkPosId) {
                Util.adInfoReport(MainActivity.this,"i", "o", -1, sdkPosId,adPlate, adInfo);
            }

            @Override
            public void onAdClose() {
                Util.adEventReport(MainActivity.this, "i", "f", -1, adPlate, adInfo);
            }

            @Override
            public void onAdSkip() {
                Util.adEventReport(MainActivity.this, "i", "c", -1, adPlate, adInfo);
            }

            @Override
            public void onAdClick() {
                Util.adEventReport(MainActivity.this, "i", "d", -1, adPlate, adInfo);
            }

            @Override
            public void onError(String code, String message) {
                Util.adEventReport(MainActivity.this, "i", "e", -1, adPlate, adInfo);
            }

            @Override
            public void onError(String code, String message, String sdkPosId) {
                Util.adErrorReport(MainActivity.this,"i", "e", -1, code,adPlate, adInfo);
            }

            @Override
            public void onLoadSuccess(View adView) {

            }
        });
        //请求事件上报
        Util.adEventReport(MainActivity.this, "i", "r", -1, adPlate, adInfo);
    }

    //自传模式广告文件上传到优推
    private void youTuiUploadAdStart() {
        // Maps the current ad type constant to a name. A type that matches none of the three
        // constants uploads with an empty name. The channel argument is built as subChannel + "_"
        // + channel.
        Context context = getApplicationContext();
        int adtype = FuseAdManager.current_adtype;
        String adtypeyoutui = "";
        if (adtype == FuseAdManager.adtype_lemon) {
            adtypeyoutui = "adtype_lemon";
        } else if (adtype == FuseAdManager.adtype_topon) {
            adtypeyoutui = "adtype_topon";
        } else if (adtype == FuseAdManager.adtype_gromore) {
            adtypeyoutui = "adtype_gromore";
        }
        YouTuiUploadAdFiles.uploadFiles(getApplication(), adtypeyoutui,
                getString(getApplicationInfo().labelRes),
                JsonObjectLog.getVersionName(context),
                JsonObjectLog.getSubChannel() + "_" + JsonObjectLog.getChannel(),
                JsonObjectLog.getOaid(context),
                JsonObjectLog.getAndroidId(context),
                Util.getDeviceId(context));
    }

    /**
     * Only the first promotion of the returned list is considered, and request errors are ignored.
     */
    private void getPopularize() {
        HttpMethods.getInstance(1).getPopularize(2, MyApplication.getFirstRunTime(), new ProgressSubscriber<>(MainActivity.this, new SubscriberOnNextListener<List<ActPopularize>>() {
            @Override
            public void onNext(List<ActPopularize> list) {
                if (list != null && list.size() > 0) {
                    ActPopularize popularize = list.get(0);
                    if (popularize != null) {
                        setActInfo(popularize);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }, false, false));
    }

    private void setActInfo(ActPopularize popularize) {
        // Display history is kept per promotion id: the last show time under "actPopularize_2_"
        // and today's show count under "actPopularize_account_2_".
        long lastShowTime = MMKV.defaultMMKV().getLong("actPopularize_2_" + popularize.getId(), 0);
        // Rule 1 allows one show per day, and rule 2 allows one show ever, since any stored time
        // above 0 blocks it.
        if (popularize.getRule() == 1 && Util.isToday(lastShowTime)) {
            return;
        }
        if (popularize.getRule() == 2 && lastShowTime > 0L) {
            return;
        }
        long firstRunTime = MMKV.defaultMMKV().decodeLong("firstRunTime", 0);

        // Rule 3 skips the promotion while no first-run time is stored or on the first-run day
        // itself, so it first appears from the next day on.
        if (popularize.getRule() == 3 && ((firstRunTime <= 0L) || (Util.isToday(firstRunTime)))) {
            return;
        }

        // The count carries over only when the last show was today. On a new day it starts at 0
        // again, so dialogLimit works per day. For example, with limit 2 and two shows today,
        // showCount is 2 and the method returns.
        int showCount = 0;
        if (Util.isToday(lastShowTime)) {
            showCount = MMKV.defaultMMKV().getInt("actPopularize_account_2_" + popularize.getId(), 0);
        }

        if (popularize.getDialogLimit() > 0 && showCount >= popularize.getDialogLimit()) {
            return;
        }
        //曝光上报
        GLLayout_Baase.exposureReport(this, "exp", "3100000082000000",String.valueOf(popularize.getId()));

        // The show is recorded before the dialog is built or its image loads, so a failed image
        // load still uses up one of the allowed shows.
        MMKV.defaultMMKV().encode("actPopularize_2_" + popularize.getId(), System.currentTimeMillis());
        MMKV.defaultMMKV().encode("actPopularize_account_2_" + popularize.getId(), showCount + 1);

        // The dialog cannot be cancelled with back or outside touches. In the code shown, the
        // close icon and the isClickClose paths below dismiss it.
        MyAlertDialog.Builder builder = new MyAlertDialog.Builder(MainActivity.this).setCancelable(false);
        View contentView = View.inflate(this, R.layout.dialog_act_popularize_main, null);
        MyAlertDialog dialog = builder.setCustomView(contentView)
                .build();
        ImageView actImg = contentView.findViewById(R.id.actImg);
        ImageView close = contentView.findViewById(R.id.close);
        Glide.with(this).load("http://cdn.example/" + popularize.getPicture()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Scales the image to fit inside the screen width and the screen height minus 280
                // dp, keeping its aspect ratio and never enlarging it. Example on a 1080x2340
                // screen at density 3: 840 px is taken off, leaving 1500. A 1200x600 image (ratio
                // 2 > 0.72) is width-bound and becomes 1080x540. An 800x2000 image is height-bound
                // and becomes 600x1500.
                int picW = resource.getIntrinsicWidth();
                int picH = resource.getIntrinsicHeight();
                int screenW = getResources().getDisplayMetrics().widthPixels;
                int screenH = getResources().getDisplayMetrics().heightPixels;
                int lpW, lpH;
                screenH = screenH - dip2px(280);
                if ((float) picW / picH > (float) screenW / screenH) {
                    if (picW > screenW) {
                        lpW = screenW;
                        lpH = (picH * lpW) / picW;
                    } else {
                        lpW = picW;
                        lpH = picH;
                    }
                } else {
                    if (picH > screenH) {
                        lpH = screenH;
                        lpW = picW * lpH / picH;
                    } else {
                        lpW = picW;
                        lpH = picH;
                    }
                }
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(lpW, lpH);
                lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                actImg.setLayoutParams(lp);
                actImg.setImageDrawable(resource);
                // Returning false lets Glide go on and deliver the resource to actImg as well.
                return false;
            }
        }).into(actImg);
        // Without a close button, the dialog can only be closed by a tap whose promotion has
        // isClickClose set.
        if (popularize.isCloseButton()) {
            close.setOnClickListener(v -> {
                //关闭上报
                GLLayout_Baase.operationReport(this, "expo", "3100000083000000",String.valueOf(popularize.getId()));
                dialog.dismiss();
            });
            close.setVisibility(View.VISIBLE);
        } else {
            close.setVisibility(View.GONE);
        }
        // jumpType 0 loads the game by id and starts it, 1 opens WebComActivity, and 2 opens
        // XWADPage only when isXW is set. For any other jumpType the image has no click listener.
        if (popularize.getJumpType() == 0) {
            actImg.setOnClickListener(v -> {
                //跳游戏点击上报
                GLLayout_Baase.operationReport(this, "expo", "3100000082000000",String.valueOf(popularize.getId()));
                getGame(popularize.getGameId());
                if (popularize.isClickClose())
                    dialog.dismiss();
            });
        } else if (popularize.getJumpType() == 1) {
            actImg.setOnClickListener(v -> {
                //跳链接点击上报
                GLLayout_Baase.operationReport(this, "expo", "3100000082000000",String.valueOf(popularize.getId()));
                Intent intent = new Intent(MainActivity.this, WebComActivity.class);
                // The success URL is preferred and the fail URL is used when it is empty. If both
                // are empty, WebComActivity starts without a PageUrl extra.
                if (!TextUtils.isEmpty(popularize.getJumpSuccessUrl())) {
                    intent.putExtra("PageUrl", popularize.getJumpSuccessUrl());
                } else if (!TextUtils.isEmpty(popularize.getJumpFailUrl())) {
                    intent.putExtra("PageUrl", popularize.getJumpFailUrl());
                }
                startActivity(intent);
                if (popularize.isClickClose())
                    dialog.dismiss();
            });
        } else if (popularize.getJumpType() == 2) {
            actImg.setOnClickListener(v -> {
                boolean isXianWan = MMKV.defaultMMKV().decodeBool("isXW", false);
                if (isXianWan) {
                    //跳截流页点击上报
                    GLLayout_Baase.operationReport(this, "expo", "3100000082000000",String.valueOf(popularize.getId()));
                    XWADPage.jumpToAD(new XWADPageConfig.Builder(JsonObjectLog.getUMID(this)).pageType(0)
                            .msaOAID(JsonObjectLog.getOaid(MainActivity.this))
                            .build());
                }

                if (popularize.isClickClose())
                    dialog.dismiss();
            });
        }
        dialog.show();
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 280 dp at density
     * 2.75 gives 770.5 + 0.5 = 771.0, which becomes 771.
     */
    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Public so other code can open a game by id. It starts the game with -1, the same value
     * initViewBefore uses for non-shortcut launches. Request errors are ignored.
     */
    public void getGame(int gameId) {
        HttpMethods.getInstance(1).getGameById(gameId, new ProgressSubscriber<>(MainActivity.this, new SubscriberOnNextListener<Game.GameDTO>() {
            @Override
            public void onNext(Game.GameDTO gameDTO) {
                Game game = new Game();
                game.setGame(gameDTO);
                game.setGameId(gameDTO.getId());
                Util.startGame(MainActivity.this, -1, game);
            }

            @Override
            public void onError(Throwable e) {
            }
        }, false, false));
    }

    //检查是否有未领取任务
    private void hasUnReceiveTask(TaskInfo taskInfo) {
        int unreceived = 0;
        // A task info without a task list counts none.
        List<TaskInfo.TasksBean> tasks = taskInfo.getTasks() != null ? taskInfo.getTasks() : new ArrayList<>();
        for (TaskInfo.TasksBean tasksBean : tasks) {
            if (tasksBean == null) {
                continue;
            }
            int activityType = tasksBean.getActivityType();
            // Only tasks of activityType 3 or 4 are inspected. Each of their sub-items counts when
            // its progress reaches the target and its reward has not been offered yet.
            if (activityType == 4 || activityType == 3) {
                if (tasksBean.getTaskVos() != null && tasksBean.getTaskVos().size() > 0) {
                    for (TaskInfo.TaskItem taskItem : tasksBean.getTaskVos()) {
                        if (taskItem.getTaskVos() == null) {
                            continue;
                        }
                        for (TaskInfo.TaskVosBean taskVosBean : taskItem.getTaskVos()) {
                            int step = taskVosBean.getStep();
                            // For type 0 the step is divided by 60 with integer division before
                            // the comparison. For example, step 150 with number 2 gives 2 >= 2, so
                            // it counts, while step 119 gives 1 and does not.
                            if(taskVosBean.getType() == 0){
                                step = step / 60;
                            }
                            if (step >= taskVosBean.getNumber() && !taskVosBean.isOffer()) {
                                unreceived = unreceived + 1;
                            }
                        }
                    }
                }
            }
        }

        // The dot only shows or hides; the count itself is not displayed.
        if (unreceived > 0) {
            awardIcon.setVisibility(View.VISIBLE);
        } else {
            awardIcon.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent so later getIntent() calls see this one instead of
        // the launch intent.
        setIntent(intent);
        Util.d(this, "onNewIntent: ");
        //显示退出游戏后插屏广告
        if ("open".equals(MMKV.defaultMMKV().decodeString("insertAdAfterExit", "close"))) {
            // Each new intent is treated as a return from a game for the post-exit interstitial,
            // but only if MMKV holds "open" for insertAdAfterExit.
            insertAdAfterSplashOrExitGame(1);
        }
        // type is kept in the field. onResume reads it to skip the forum's onResume right after a
        // post was added here, then clears it.
        type = intent.getIntExtra("type",0);
        if(type == 7){
            PostBean postBean = intent.getParcelableExtra("postBean");
            // Checking the button runs selectTab(7), which creates the forum layout through
            // addGameForumViews if it is missing. That is what usually makes the null check below
            // pass.
            radioButton7.setChecked(true);
            if(glLayoutGameForum!=null){
                glLayoutGameForum.changeToSquare();
                glLayoutGameForum.addPost(postBean);
            }
        }else{
            // Any intent other than type 7 brings the user back to the find tab.
            radioButton3.setChecked(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first permission of the result is checked, which matches the single-permission
        // request made in initView.
        if (permissions != null && permissions.length > 0 && permissions[0].equals(Manifest.permission.READ_PHONE_STATE)) {
            if(dialogReadPhoneTip != null && dialogReadPhoneTip.isShowing()){
                dialogReadPhoneTip.dismiss();
            }
            // Storing the denial time is what keeps initView from asking again for the rest of the
            // day.
            if(grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED){
                MMKV.defaultMMKV().encode("PhoneDeniedTime",System.currentTimeMillis());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        Util.d(this, "onActivityResult requestCode="+ requestCode+",resultCode="+resultCode);
        // The switch is on resultCode, not requestCode. A result of 1666 carries the new
        // commentNum (default -1) and the list position (default 0) of a forum post for the forum
        // layout.
        switch (resultCode) {
            case 1666:
                if (data != null) {
                    int commentNum = data.getIntExtra("commentNum",-1);
                    int position = data.getIntExtra("position", 0);
                    if(glLayoutGameForum!=null){
                        glLayoutGameForum.updateComment(commentNum, position);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
        Util.d(this, "onResume: -------");
        // Only one branch runs. In the forum branch the forum layout resumes itself and the
        // chat-room service is not started. The recommend and find branches resume their own
        // layouts and start the service. The last branch covers the mine tab and a forum resume
        // that follows a type 7 intent.
        if (glLayoutGameForum != null && radioButton7.isChecked() && type!=7) {
            //type=7 时需要 addPost，跳过
            glLayoutGameForum.onResume();
        } else if(lyContentRecommend!=null&&radioButton1.isChecked()){
            onResumeLayoutRecommend();
            startChetRoomsInfoService();
        }else if(lyContentFind!=null&&radioButton3.isChecked()){
            onResumeLayoutFind();
            startChetRoomsInfoService();
        }else{
            //游戏圈的未读消息数量轮询
            startChetRoomsInfoService();
        }
        // Only the resume right after a type 7 intent skips the forum's onResume.
        type = 0;
        // The value 2 is written on every resume.
        MMKV.defaultMMKV().encode("lastPageMode", 2);
    }

    /**
     * Public so other layouts can restart polling. It does nothing once the bubble shows 99 or
     * more.
     */
    public void startChetRoomsInfoService() {
        Util.d(this, "onResume unreadNum.getBubbleNum(): "+unreadNum.getBubbleNum());
        if(unreadNum.getBubbleNum()>=99){
            return;
        }
        // Any exception thrown by startService is ignored, so a failed start leaves polling off
        // until the next call.
        try {
            startService(intentChetRoomsInfoService);
        } catch (Exception ignored) {
        }
    }

    /**
     * Polling stops whenever the activity is no longer visible, and onResume or a tab switch
     * starts it again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        stopService(intentChetRoomsInfoService);
        if (glLayoutGameForum != null) {
            glLayoutGameForum.onStop();
        }
        if(dialogReadPhoneTip != null && dialogReadPhoneTip.isShowing()){
            dialogReadPhoneTip.dismiss();
        }
    }

    public void loginVisitor() {
        // The UMID is stored only the first time, while the key is missing or empty.
        if(TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("umid",null))){
            MMKV.defaultMMKV().encode("umid", UMConfigure.getUMIDString(this));
        }
        HttpMethods.getInstance(4).loginVisitor(JsonObjectLog.getSubChannel(), new ProgressSubscriber<>(MainActivity.this, new SubscriberOnNextListener<UserInfo>() {
            @Override
            public void onNext(UserInfo userInfo) {
                if (userInfo != null) {
                    Util.d(this, "loginVisitor onNext: " + userInfo.getNickName());
                    // A successful login sets the first-run time and the appsepfl value, stores
                    // the whole UserInfo, and updates the shared common settings. When a birthday
                    // is present, the age derived from it is cached under idCardAge.
                    MyApplication.setFirstRunTime(userInfo.getAppfl());
                    MyApplication.setAppSepfl(userInfo.getAppsepfl());
                    MMKV.defaultMMKV().encode("userInfo", userInfo);
                    if (userInfo.getCommon() != null) {
                        Util.updateCommon(userInfo.getCommon(), MainActivity.this);
                    }
                    if (userInfo.getIdBirthday() != null) {
                        int age = Util.getAge(userInfo.getIdBirthday());
                        MMKV.defaultMMKV().encode("idCardAge", age);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Util.d(this, "loginVisitor onError: " + e.getMessage());
            }
        }, false, false));
    }

    /**
     * Matches two locally stored room maps to the server's room id list.
     */
    public void getChetRoomsIdList() {
        HttpMethods.getInstance(6).getChetRoomsIdList(new ProgressSubscriber<>(MainActivity.this, new SubscriberOnNextListener<ChetRoomsIdList>() {
            @Override
            public void onNext(ChetRoomsIdList chetRoomsIdList) {
                List<Integer> list = chetRoomsIdList.getIds();
                ChetRoomsIdMap localIdMap = MMKV.defaultMMKV().decodeParcelable("ChetRoomsIdMap", ChetRoomsIdMap.class);
                ChetRoomsIdMap localIdMap1 = MMKV.defaultMMKV().decodeParcelable("chetRoomsIdMap1", ChetRoomsIdMap.class);
                if(localIdMap == null){
                    localIdMap = new ChetRoomsIdMap();
                    localIdMap.setRoomsIdMap(new HashMap<>());
                }
                if(localIdMap1 == null){
                    localIdMap1 = new ChetRoomsIdMap();
                    localIdMap1.setRoomsIdMap(new HashMap<>());
                }
                // Ids the server no longer lists are dropped, new ids are added with 0L, and
                // values of ids that are kept stay as they are. For example, local {1:500, 2:700}
                // with server [2, 3] becomes {2:700, 3:0}. Missing maps start out empty.
                HashMap<Integer, Long> idMap = localIdMap.getRoomsIdMap();
                //去掉多余的房间id
                for (Iterator<Map.Entry<Integer, Long>> it = idMap.entrySet().iterator(); it.hasNext();) {
                    Map.Entry<Integer, Long> item = it.next();
                    if(!list.contains(item.getKey())){
                        it.remove();
                    }
                }
                HashMap<Integer, Long> idMap1 = localIdMap1.getRoomsIdMap();
                //去掉多余的房间id
                for (Iterator<Map.Entry<Integer, Long>> it = idMap1.entrySet().iterator(); it.hasNext();) {
                    Map.Entry<Integer, Long> item = it.next();
                    if(!list.contains(item.getKey())){
                        it.remove();
                    }
                }

                //添加新id
                for (Integer value : list) {
                    if (!idMap.containsKey(value)) {
                        idMap.put(value, 0L);
                    }
                    if (!idMap1.containsKey(value)) {
                        idMap1.put(value, 0L);
                    }
                }
                localIdMap.setRoomsIdMap(idMap);
                localIdMap1.setRoomsIdMap(idMap1);
                MMKV.defaultMMKV().encode("ChetRoomsIdMap", localIdMap);
                MMKV.defaultMMKV().encode("chetRoomsIdMap1", localIdMap1);
            }

            @Override
            public void onError(Throwable e) {
                Util.d(this, "getChetRoomsIdList onError: " + e.getMessage());
            }
        }, false, false));

    }

    public void getNormalConfig() {
        String subChannel = JsonObjectLog.getSubChannel();
        // Integer.parseInt needs the stored version code to be a plain decimal number.
        int versionCode = Integer.parseInt(JsonObjectLog.getVersionCode());
        HttpMethods.getInstance(1).getNormalConfig(versionCode, subChannel, new ProgressSubscriber<>(MainActivity.this, new SubscriberOnNextListener<NormalConfig>() {
            @Override
            public void onNext(NormalConfig normalConfig) {
                // isXW becomes true only when the switch equals 1, and only in that case is
                // XWAdSdk initialised. Every other value stores false.
                if (normalConfig.getXianWanSwitch() == 1) {
                    XWAdSdk.init(getApplication(), "xxxxxx", "wwwwww");
                    XWAdSdk.showLOG(false);
                    MMKV.defaultMMKV().encode("isXW", true);
                }else{
                    MMKV.defaultMMKV().encode("isXW", false);
                }
                MMKV.defaultMMKV().encode("insertAdOpen", normalConfig.isAdInsertScreen());
                MMKV.defaultMMKV().encode("insertAdAfterReward", normalConfig.getInsertAdAfterReward());
                MMKV.defaultMMKV().encode("nativeAdExit", normalConfig.getNativeAdExit());
                // A secSplashTime of zero or less is replaced by 60.
                if (normalConfig.getSecSplashTime() <= 0) {
                    MMKV.defaultMMKV().encode("secSplashTime", 60);
                } else {
                    MMKV.defaultMMKV().encode("secSplashTime", normalConfig.getSecSplashTime());
                }
                MMKV.defaultMMKV().encode("insertAdAfterSplash", normalConfig.getInsertAdAfterSplash());
                MMKV.defaultMMKV().encode("insertAdAfterExit", normalConfig.getInsertAdAfterExit());
                // When a rule JSON is present, it is parsed with Gson and its five fields are
                // stored. When it is absent, sentinels are stored instead: -1 for the counts and
                // sums, 0 for the ad type, and Float.MAX_VALUE for the eCPM limit.
                if (!TextUtils.isEmpty(normalConfig.getAdKeyBehaviorRule())) {
                    NormalConfig.AdKeyBehaviorRule adKeyBehaviorRule = new Gson().fromJson(normalConfig.getAdKeyBehaviorRule(), NormalConfig.AdKeyBehaviorRule.class);
                    MMKV.defaultMMKV().encode("countAd", adKeyBehaviorRule.getCountAd());
                    MMKV.defaultMMKV().encode("sumLtv", adKeyBehaviorRule.getSumLtv());
                    MMKV.defaultMMKV().encode("avgEcpm", adKeyBehaviorRule.getAvgEcpm());
                    MMKV.defaultMMKV().encode("limitEcpmAdType", adKeyBehaviorRule.getLimitEcpmAdType());
                    MMKV.defaultMMKV().encode("limitEcpm", adKeyBehaviorRule.getLimitEcpm());
                } else {
                    MMKV.defaultMMKV().encode("countAd", -1);
                    MMKV.defaultMMKV().encode("sumLtv", -1f);
                    MMKV.defaultMMKV().encode("avgEcpm", -1f);
                    MMKV.defaultMMKV().encode("limitEcpmAdType", 0);
                    MMKV.defaultMMKV().encode("limitEcpm", Float.MAX_VALUE);
                }
                // The custom activation JSON is parsed into the same AdKeyBehaviorRule class and
                // stored under keys with the "_activ" suffix, with the same sentinels when it is
                // absent.
                if (!TextUtils.isEmpty(normalConfig.getCustomActivation())) {
                    NormalConfig.AdKeyBehaviorRule customActivation = new Gson().fromJson(normalConfig.getCustomActivation(), NormalConfig.AdKeyBehaviorRule.class);
                    MMKV.defaultMMKV().encode("countAd_activ", customActivation.getCountAd());
                    MMKV.defaultMMKV().encode("sumLtv_activ", customActivation.getSumLtv());
                    MMKV.defaultMMKV().encode("avgEcpm_activ", customActivation.getAvgEcpm());
                    MMKV.defaultMMKV().encode("limitEcpmAdType_activ", customActivation.getLimitEcpmAdType());
                    MMKV.defaultMMKV().encode("limitEcpm_activ", customActivation.getLimitEcpm());
                } else {
                    MMKV.defaultMMKV().encode("countAd_activ", -1);
                    MMKV.defaultMMKV().encode("sumLtv_activ", -1f);
                    MMKV.defaultMMKV().encode("avgEcpm_activ", -1f);
                    MMKV.defaultMMKV().encode("limitEcpmAdType_activ", 0);
                    MMKV.defaultMMKV().encode("limitEcpm_activ", Float.MAX_VALUE);
                }
                MMKV.defaultMMKV().encode("payAction", normalConfig.getPayAction());
                MMKV.defaultMMKV().encode("highEcpmAdSwitch", normalConfig.getHighEcpmAdSwitch());
                String adRule = normalConfig.getAdBannerInnerGameRule();
                Util.d(this, "onNext adBannerInnerGameRule : " + adRule);
                MMKV.defaultMMKV().encode("adBannerInnerGameRule", adRule);
                //搜索页广告开关
                MMKV.defaultMMKV().encode("nativeAdSearchPage", normalConfig.getNativeAdSearchPage());
                //游戏退出弹窗广告开关
                MMKV.defaultMMKV().encode("nativeAdGameExitDialog", normalConfig.getNativeAdGameExitDialog());

            }

            @Override
            public void onError(Throwable e) {

            }
        }, false, false));
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResume = false;
        // Pausing stops horizontal video playback through a local broadcast. isResume is now
        // false, so delayed exposure reports and the box reward dialog are skipped until the next
        // resume.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent().setAction("com.raldador.youzi.action.StopHorizontalVideoPlay"));
    }

    /**
     * Time of the last back press that showed the toast. It starts at 0, so the first press always
     * shows the toast.
     */
    private long firstTime = 0;

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms sends the user to the home screen instead of finishing the
        // activity. For example, presses at t=10000 and t=11500 are 1500 apart, so the second one
        // goes home, while a press at t=12500 would show the toast again.
        if (System.currentTimeMillis() - firstTime > 2000) {
            Util.toast("再按一次退出应用");
            firstTime = System.currentTimeMillis();
        } else {
            Intent homeIntent = new Intent();
            homeIntent.setAction(Intent.ACTION_MAIN);
            homeIntent.addCategory(Intent.CATEGORY_HOME);
            homeIntent.addCategory(Intent.CATEGORY_DEFAULT);
            startActivity(homeIntent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        if (mChatRootsSubscription != null && !mChatRootsSubscription.isUnsubscribed()) {
            mChatRootsSubscription.unsubscribe();
        }
        if (glLayoutGameForum != null) {
            glLayoutGameForum.onDestroy();
        }
        // The mine tab holds exactly one GLLayout_Mine, added by addMineViews, and child 0 is cast
        // to it.
        if(lyContentMine.getChildCount()>0){
            GLLayout_Mine glLayoutMine = (GLLayout_Mine) lyContentMine.getChildAt(0);
            glLayoutMine.onDestroy();
        }
        if(mVerticalVideoList!=null){
            mVerticalVideoList.onDestroy();
        }
        awardIcon.stopShakeAnimationTask();
    }


    @LayoutRes
    @Override
    public int getContentId() {
        return R.layout.activity_main;
    }

    /**
     * radioButton4 is not stored in a field, but its checked id still routes to tab 4 (mine).
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radioButton1) {
            Util.d(this, "Check--RadioButton1");
            selectTab(1);
        } else if (checkedId == R.id.radioButton3) {
            Util.d(this, "Check--RadioButton3");
            selectTab(3);
        } else if (checkedId == R.id.radioButton4) {
            Util.d(this, "Check--RadioButton4");
            selectTab(4);
        } else if (checkedId == R.id.radioButton7) {
            Util.d(this, "Check--RadioButton7");
            selectTab(7);
        }
    }

    /**
     * Each case shows one container and hides the others with INVISIBLE, and it broadcasts a stop
     * to the video players that are not on the new tab. Tabs 1, 3 and 4 also stop an existing
     * forum layout and restart chat-room polling.
     */
    public void selectTab(int tabId) {
        switch (tabId) {
            case 1:
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent().setAction("com.raldador.youzi.action.StopVerticalVideoPlay"));
                scrollViewRecommend.setVisibility(View.VISIBLE);
                lyContentFind.setVisibility(View.INVISIBLE);
                lyContentGameForum.setVisibility(View.INVISIBLE);
                scrollViewMine.setVisibility(View.INVISIBLE);
                // A request that returned no plates added no views, so the next visit to this tab
                // requests again. Once views exist, the tab resumes its banner ads and reports
                // exposure instead.
                if (lyContentRecommend.getChildCount() <= 0) {
                    Util.d(this, "selectTab: lyContentRecommend childCount = 1, requestRecommendPlateList");
                    requestRecommendPlateList();
                }else{
                    onResumeLayoutRecommend();
                }
                if (glLayoutGameForum != null) {
                    glLayoutGameForum.onStop();
                    startChetRoomsInfoService();
                }
                break;
            case 3:
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent().setAction("com.raldador.youzi.action.StopHorizontalVideoPlay"));
                scrollViewRecommend.setVisibility(View.INVISIBLE);
                lyContentFind.setVisibility(View.VISIBLE);
                lyContentGameForum.setVisibility(View.INVISIBLE);
                scrollViewMine.setVisibility(View.INVISIBLE);
                // The find list is requested only while the container is empty. Unlike tab 1, this
                // path does not call onResumeLayoutFind.
                if (lyContentFind.getChildCount() <= 0) {
                    Util.d(this, "selectTab: lyContentFind childCount = 0, requestFindPlateList");
                    requestFindPlateList();
                }
                if (glLayoutGameForum != null) {
                    glLayoutGameForum.onStop();
                    startChetRoomsInfoService();
                }
                break;
            case 4:
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent().setAction("com.raldador.youzi.action.StopHorizontalVideoPlay"));
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent().setAction("com.raldador.youzi.action.StopVerticalVideoPlay"));
                scrollViewRecommend.setVisibility(View.INVISIBLE);
                lyContentFind.setVisibility(View.INVISIBLE);
                lyContentGameForum.setVisibility(View.INVISIBLE);
                scrollViewMine.setVisibility(View.VISIBLE);
                // The first visit builds the mine layout, and later visits call its onResume.
                addMineViews();
                if (glLayoutGameForum != null) {
                    glLayoutGameForum.onStop();
                    startChetRoomsInfoService();
                }
                break;
            case 7:
                LocalBroadcastManager.getInstance(MainActivity.this).sendBroadcast(new Intent().setAction("com.raldador.youzi.action.StopHorizontalVideoPlay"));
                LocalBroadcastManager.getInstance(MainActivity.this).sendBroadcast(new Intent().setAction("com.raldador.youzi.action.StopVerticalVideoPlay"));
                scrollViewRecommend.setVisibility(View.INVISIBLE);
                lyContentFind.setVisibility(View.INVISIBLE);
                lyContentGameForum.setVisibility(View.VISIBLE);
                scrollViewMine.setVisibility(View.INVISIBLE);
                // Tab 7 does not start the chat-room service. The forum layout is created if
                // needed and then resumed.
                addGameForumViews();
                break;
            default:
                break;
        }
    }

    /**
     * Returns a single-plate list: recent-play games under the fixed id 999999 with plate style 1,
     * for the mine layout.
     */
    public List<Plate> getCollectAndRecentPlayPlateList() {
        List<Plate> plates = new ArrayList<>();

        // 最近在玩
        gameListRecentPlay = ((MyApplication) getApplicationContext()).getGameListRecentPlay();

        // 最近在玩的游戏
        Plate plateRecentPlay = new Plate();
        plateRecentPlay.setId(999999L);
        plateRecentPlay.setName("最近在玩");
        plateRecentPlay.setPlateStyle(1);
        plateRecentPlay.setGames(gameListRecentPlay);

        // 组建
        plates.add(plateRecentPlay);
        return plates;
    }

    /**
     * t picks what the retry button repeats: 0 the recommend request, 1 the find request, and any
     * other value does nothing.
     */
    public void showNetErrorAndRetryDialog(int t) {
        MyDialogFragment dialog = MyDialogFragment.newInstance(-1);
        dialog.setTitle("网络异常");
        dialog.setMessage("请先检查您的设备网络连接是否正常，再点击重试!");
        dialog.setPositiveListener("重试", (view) -> {
            switch (t) {
                case 0:
                    requestRecommendPlateList();
                    break;
                case 1:
                    requestFindPlateList();
                    break;
                default:
                    break;
            }
        });
        // The dialog is skipped when the activity is finishing, restricted or destroyed.
        // showAllowingStateLoss lets it show even after the state has been saved.
        if (isFinishing() || isRestricted() || isDestroyed()) {
        } else {
            dialog.showAllowingStateLoss(getSupportFragmentManager(), "dialog");
        }
    }

    public void requestRecommendPlateList() {
        HttpMethods.getInstance(1).getRecommendAndRankingPlateList(0, JsonObjectLog.getSubChannel(), MyApplication.getFirstRunTime(), new ProgressSubscriber<>(MainActivity.this, new SubscriberOnNextListener<List<Plate>>() {
            @Override
            public void onNext(List<Plate> plates) {
                // Ad ids are requested only while FuseAdManager.adId is still null.
                if(FuseAdManager.adId == null){
                    requestAdId();
                }
                List<Plate> sortedPlates = Util.sortPlatesGames2(plates);
                // An empty sorted list returns before any view is added, which keeps the container
                // empty for the next attempt.
                if (sortedPlates.size() <= 0) {
                    Util.d(this, "getRecommendAndRankingPlateList_推荐 onNext: plate == null,return!");
                    return;
                }
                // The search bar is added before the plates so that it is child 0 of the recommend
                // container.
                addSearchView();
                addRecommendPlateViews(sortedPlates);
                // Exposure is reported after 2 s on the UI thread, and only while resumed with the
                // tab visible.
                if (isResume && scrollViewRecommend.getVisibility()==View.VISIBLE) {
                    scrollViewRecommend.postDelayed(() -> exposureCheckAndReport_Recommend(), 2000);
                }
            }

            @Override
            public void onError(Throwable e) {
                Util.d(this, "requestRecommendPlateList onError: " + e);
                showNetErrorAndRetryDialog(0);
            }
        }, true, true));
    }

    private void addSearchView() {
        GLLayout_SearchClassify searchClassify = new GLLayout_SearchClassify(this);
        lyContentRecommend.addView(searchClassify);
    }

    /**
     * Each supported plateStyle maps to one layout class. Plates with any other style are skipped
     * without a view.
     */
    public void addRecommendPlateViews(List<Plate> plates) {
        for (Plate plate : plates) {
            int style = plate.getPlateStyle();
            View view;
            switch (style) {
                case 2: //首页-焦点模块
                    view = new GLLayout_Banner(this, plate);
                    lyContentRecommend.addView(view);
                    break;
                case 779: //首页-banner广告模块
                    view = new GLLayout_BannerAD(this, plate);
                    lyContentRecommend.addView(view);
                    break;
                case 1: //首页-单列多行分页横滚8区
                    view = new GLLayout_Vertical_List_Fixed(this, plate);
                    lyContentRecommend.addView(view);
                    break;
                case 3: //首页-畅玩
                    view = new GLLayout_Horizontal_One_Big(this, plate);
                    lyContentRecommend.addView(view);
                    break;
                case 10: //首页-短视频栏目
                    view = new GLLayout_Horizontal_Video(this, plate);
                    lyContentRecommend.addView(view);
                    break;
                case 4: //首页-5区
                    view = new GLLayout_SingleLine_5_Small(this, plate);
                    lyContentRecommend.addView(view);
                    break;
                case 18: //首页-4区
                    view = new GLLayout_Gongge4_Big(this, plate);
                    lyContentRecommend.addView(view);
                    break;
                case 5: //首页-8区
                    view = new GLLayout_Gongge_8_Small(this, plate);
                    lyContentRecommend.addView(view);
                    break;
                case 0: //首页-6区
                    view = new GLLayout_Gongge_6_Big(this, plate);
                    lyContentRecommend.addView(view);
                    break;
            }
        }
    }


    public void requestAdId() {
        HttpMethods.getInstance(1).getAdId(getPackageName(), JsonObjectLog.getOaid(this), Util.getDeviceId(this), JsonObjectLog.getAndroidId(this),
                MMKV.defaultMMKV().decodeString("ip"), System.getProperty("http.agent"), new ProgressSubscriber<>(MainActivity.this, new SubscriberOnNextListener<AdId>() {
                    @Override
                    public void onNext(AdId adId) {
                        if (adId != null) {
                            Util.e(MainActivity.this, "requestAdId AdPlate=" + adId.getAdPlate());
                            MMKV.defaultMMKV().encode("adId", adId);
                            // A non-null result is saved under "adId" and the ad SDK is
                            // initialised. Null results and errors change nothing.
                            FuseAdManager.getInstance().initAdSDK(getApplication());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, false, false));
    }


    public void requestFindPlateList() {
        // pageNum is a static shared with GLLayout_Vertical_VideoList, and each full find request
        // starts again from page 0.
        GLLayout_Vertical_VideoList.pageNum = 0;
        long freshTime = MMKV.defaultMMKV().decodeLong("freshTime", System.currentTimeMillis());
        int pageIndex = MMKV.defaultMMKV().decodeInt("pageIndex", 0);

        // isAddIndex false means the last response did not move pageIndex forward, so this request
        // moves it forward by one. For example, a stored pageIndex of 3 sends 4 and stores 4.
        if (!MMKV.defaultMMKV().decodeBool("isAddIndex", true)) {
            pageIndex = pageIndex + 1;
            MMKV.defaultMMKV().encode("isAddIndex", true);
            MMKV.defaultMMKV().encode("pageIndex", pageIndex);
        }

        int finalPageIndex = pageIndex;
        // When freshTime and seed are missing, they fall back to the current time and the
        // application's random seed.
        int seed = MMKV.defaultMMKV().decodeInt("seed", ((MyApplication) getApplicationContext()).getRandomSeed());
        HttpMethods.getInstance(1).getFindPagePlateVideos(JsonObjectLog.getSubChannel(), GLLayout_Vertical_VideoList.pageNum, GLLayout_Vertical_VideoList.pageSize, finalPageIndex,
                seed, freshTime, MyApplication.getFirstRunTime(), getPackageName(), true, new ProgressSubscriber<>(MainActivity.this, new SubscriberOnNextListener<List<PlateVideo>>() {
                    @Override
                    public void onNext(List<PlateVideo> plates) {
                        // An empty list returns before any paging key is written, so the stored
                        // pageIndex, freshTime and md5 stay the same.
                        if(FuseAdManager.adId == null){
                            requestAdId();
                        }
                        // 获取数据并转化
                        if (plates.size() <= 0) {
                            Util.d(this, "requestFindPlateList_发现 onNext: plate == null,return!");
                            return;
                        }
                        addFindPlateViews(plates.get(0));

                        String recordedUserDiscoverMd5 = MMKV.defaultMMKV().decodeString("userDiscoverMd5", "");
                        // On the last page, pageNum goes back to 0 and pageIndex advances. If the
                        // server's freshTime is newer or the stored md5 differs, pageNum and
                        // pageIndex both advance. Otherwise only pageNum advances and isAddIndex
                        // is set to false, so the next full request moves pageIndex forward.
                        if (plates.get(0).getLastPage()) {
                            GLLayout_Vertical_VideoList.pageNum = 0;
                            MMKV.defaultMMKV().encode("pageIndex", finalPageIndex + 1);
                            MMKV.defaultMMKV().encode("isAddIndex", true);
                        } else if (freshTime < plates.get(0).getFreshTime()
                                || (!TextUtils.isEmpty(recordedUserDiscoverMd5) && !recordedUserDiscoverMd5.equals(plates.get(0).getUserDiscoverMd5()))) {
                            GLLayout_Vertical_VideoList.pageNum++;
                            MMKV.defaultMMKV().encode("pageIndex", finalPageIndex + 1);
                            MMKV.defaultMMKV().encode("isAddIndex", true);
                        }else{
                            GLLayout_Vertical_VideoList.pageNum++;
                            MMKV.defaultMMKV().encode("isAddIndex", false);
                        }
                        // The md5 and freshTime of the response are stored after the branch above,
                        // so the next request compares against them.
                        MMKV.defaultMMKV().encode("userDiscoverMd5", plates.get(0).getUserDiscoverMd5());
                        MMKV.defaultMMKV().encode("freshTime", plates.get(0).getFreshTime().longValue());
                        // Exposure is only reported while resumed and with the find tab on screen,
                        // 500 ms later on the UI thread.
                        if (isResume && lyContentFind.getVisibility()==View.VISIBLE) {
                            lyContentFind.postDelayed(() -> exposureCheckAndReport_Find(), 500);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.d(this, "requestFindPlateList onError: " + e);
                        showNetErrorAndRetryDialog(1);
                    }
                }, true, true));
    }

    /**
     * Each call adds another video list view, and the field tracks the newest one.
     */
    public void addFindPlateViews(PlateVideo plate) {
        mVerticalVideoList = new GLLayout_Vertical_VideoList(MainActivity.this, plate);
        lyContentFind.addView(mVerticalVideoList);
    }

    public void addGameForumViews() {
        // The forum layout is created once and filled into the container with MATCH_PARENT in both
        // directions. Every call, including the first one, then resumes it.
        if (lyContentGameForum.getChildCount() <= 0 || glLayoutGameForum==null)  {
            Util.d(this, "selectTab: glLayoutGameForum childCount = 0, addGameForumViews");
            glLayoutGameForum = new GLLayout_Game_Forum(this);
            lyContentGameForum.addView(glLayoutGameForum.createLayout(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        glLayoutGameForum.onResume();
        MMKV.defaultMMKV().encode("showGameForum", true);
    }

    /**
     * The mine layout is built on the first call with the recent-play plate. Later calls resume
     * the existing child 0.
     */
    public void addMineViews() {
        if(lyContentMine.getChildCount() <= 0)  {
            Util.d(this, "selectTab: lyContentMine childCount = 0, addMineViews");
            GLLayout_Mine glLayoutMine = new GLLayout_Mine(this, getCollectAndRecentPlayPlateList());
            lyContentMine.addView(glLayoutMine);
        } else {
            GLLayout_Mine glLayoutMine = (GLLayout_Mine) lyContentMine.getChildAt(0);
            glLayoutMine.onResume();
        }
    }

    /**
     * Works only while the recommend tab is visible and filled. It resumes every GLLayout_BannerAD
     * child and then reports exposure.
     */
    public void onResumeLayoutRecommend(){
        if(scrollViewRecommend.getVisibility() == View.VISIBLE && lyContentRecommend.getChildCount()>0){
            for (int i = 0, size = lyContentRecommend.getChildCount(); i < size; i++) {
                View v = lyContentRecommend.getChildAt(i);
                if(v instanceof GLLayout_BannerAD){
                    GLLayout_BannerAD glLayoutBannerAD = (GLLayout_BannerAD) v;
                    glLayoutBannerAD.onResume();
                }
            }
            exposureCheckAndReport_Recommend();
        }
    }

    public void exposureCheckAndReport_Recommend() {
        int childCount = lyContentRecommend.getChildCount();
        Util.d("exposureReport","lyContentRecommend.getChildCount(): "+childCount);
        StringBuilder plateIdSB = new StringBuilder();
        StringBuilder gameIdSB = new StringBuilder();
        for(int i = 0 ; i < childCount ; i++){
            View view = lyContentRecommend.getChildAt(i);
            // Every GLLayout_Baase child decides which of its ids are exposed. Children of other
            // types, such as the search bar, are skipped.
            if(view instanceof GLLayout_Baase){
                GLLayout_Baase layout = (GLLayout_Baase)view;
                HashMap<Long, List<Integer>> hashMap = layout.exposureJudgeExtractData();
                if(hashMap!=null&& hashMap.size()>0){
                    for(Map.Entry<Long,List<Integer>> entry : hashMap.entrySet()){
                        Long plateId = entry.getKey();
                        List<Integer> gameIdList = entry.getValue();
                        Util.d("exposureReport","onScrollStop2Sec: plateId= "+plateId+", exposure num = "+gameIdList.size());
                        plateIdSB.append(plateId).append(",");
                        for(Integer gameId : gameIdList){
                            Util.d("exposureReport","onScrollStop2Sec: game id: "+gameId);
                            gameIdSB.append(gameId).append(",");
                        }
                        // Only the first map entry of each child is used. HashMap order is not
                        // defined, so with several entries the one reported can be any of them.
                        break;
                    }
                }
            }
        }
        // The ids are sent as comma-terminated lists. For example, children {10:[1,2]} and
        // {20:[3]} give "10,20," and "1,2,3,". Empty strings are sent when nothing is exposed.
        GLLayout_Baase.exposureReport(this, "exp", plateIdSB.toString());
        GLLayout_Baase.exposureReport(this, "exg", gameIdSB.toString());
    }

    public void onResumeLayoutFind(){
        if(lyContentFind.getVisibility()==View.VISIBLE
                && lyContentFind.getChildCount()>0){
            for (int i = 0, size = lyContentFind.getChildCount(); i < size; i++) {
                View v = lyContentFind.getChildAt(i);
                if(v instanceof GLLayout_Vertical_VideoList){
                    GLLayout_Vertical_VideoList verticalVideoList = (GLLayout_Vertical_VideoList) v;
                    verticalVideoList.onResume();
                }
            }
        }
    }

    /**
     * Same collection as the recommend report, run over the find container, with the ids reported
     * under "exv".
     */
    public void exposureCheckAndReport_Find() {
        int childCount = lyContentFind.getChildCount();
        Util.d("exposureReport","lyContentFind.getChildCount(): "+childCount);
        StringBuilder plateIdSB = new StringBuilder();
        StringBuilder videoIdSB = new StringBuilder();
        for(int i = 0 ; i < childCount ; i++){
            View view = lyContentFind.getChildAt(i);
            if(view instanceof GLLayout_Baase){
                GLLayout_Baase layout = (GLLayout_Baase)view;
                HashMap<Long, List<Integer>> hashMap = layout.exposureJudgeExtractData();
                if(hashMap!=null&& hashMap.size()>0){
                    for(Map.Entry<Long,List<Integer>> entry : hashMap.entrySet()){
                        Long plateId = entry.getKey();
                        List<Integer> videoIdList = entry.getValue();
                        Util.d("exposureReport","onScrollStop2Sec: plateId= "+plateId+", exposure num = "+videoIdList.size());
                        plateIdSB.append(plateId).append(",");
                        for(Integer videoId : videoIdList){
                            Util.d("exposureReport","onScrollStop2Sec: video id: "+videoId);
                            videoIdSB.append(videoId).append(",");
                        }
                        break;
                    }
                }
            }
        }
        GLLayout_Baase.exposureReport(this, "exp", plateIdSB.toString());
        GLLayout_Baase.exposureReport(this, "exv", videoIdSB.toString());
    }

    /**
     * Results 1 and 2 both start network location on the UI thread. Result 0 does nothing.
     */
    private void startLocation() {
        int needUpdateLocationInfoResult = needUpdateLocationInfo();
        if (needUpdateLocationInfoResult == 1) {
            Util.d(this, "startLocation--needUpdateLocationInfo= 1,还没有定位信息，启动网络定位");
            runOnUiThread(() -> NetUtil.networkLocation(MainActivity.this));
        } else if (needUpdateLocationInfoResult == 2) {
            Util.d(this, "startLocation--needUpdateLocationInfo= 2,上次定位信息已失效，启动网络定位");
            runOnUiThread(() -> NetUtil.networkLocation(MainActivity.this));
        }
    }

    /**
     * Returns 1 when the current city is "" or "null". Returns 2 when the last location time is
     * more than 432,000,000 ms (five days) ago, and a missing time of 0 always counts as expired.
     * Otherwise it returns 0.
     */
    public int needUpdateLocationInfo() {
        //1：还没有定位信息；2：上次定位信息已失效；0：不需要更新定位信息
        if ("".equals(MyApplication.getCurrentCity()) || "null".equals(MyApplication.getCurrentCity())) {
            return 1;
        }
        // For example, a fix taken six days ago is 518,400,000 ms old and returns 2, and one taken
        // four days ago returns 0.
        if (System.currentTimeMillis() - MMKV.defaultMMKV().decodeLong("lastLocationTime", 0L) > 432000000L) {
            return 2;
        }
        return 0;
    }

}
