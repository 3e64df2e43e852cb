/*
 * Runs the app's launch screen. It first checks the app signature and a bundled ad config, then
 * waits for stored privacy-policy consent, then sets up device IDs, analytics, link handling and
 * the X5 web engine before asking the server for ad settings. The server reply sets the stored
 * mainType (0, 1 or 2), which picks the home activity, and decides whether a splash ad is shown in
 * mSplashContainer. Ad close, skip and error callbacks, request errors, the countdown and the
 * progress bar reaching its maximum all lead into mixedStartLogic and then toMainActivity, which
 * starts the chosen screen at most once and finishes this activity. Values such as mainType, adId,
 * oaid and the consent flag live in the default MMKV store and carry over between launches.
 */
package com.raldador.youzi.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.raldador.commercialization.adn.FuseAdManager;
import com.raldador.ttwd.ui.tabmain.activity.TabBarActivity;
import com.raldador.youzi.MyApplication;
import com.raldador.youzi.R;
import com.raldador.commercialization.bean.AdId;
import com.raldador.youzi.bean.Game;
import com.raldador.youzi.bean.JsonObjectLog;
import com.raldador.youzi.http.HttpMethods;
import com.raldador.youzi.http.subscribers.ProgressSubscriber;
import com.raldador.youzi.http.subscribers.SubscriberOnNextListener;
import com.raldador.youzi.util.Util;
import com.raldador.youzi.widget.CountDownTimerButton;
import com.raldador.youzi.widget.MyAlertDialog;
import com.google.gson.Gson;
import com.meituan.android.walle.WalleChannelReader;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebView;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.umlink.MobclickLink;
import com.umeng.umlink.UMLinkListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

public class SplashActivity extends BaseActivity {

    /**
     * Assigned only inside the ad-settings reply in requestAdId.
     */
    private FuseAdManager fuseAdManager;
    public FrameLayout mSplashContainer;
    public Game.GameDTO gameDTO;
    public CountDownTimerButton countDownTimerButton;
    /**
     * Set by the skip button so the countdown's finish callback does not start the home screen a
     * second time.
     */
    private boolean alreadyToMain = false;
    public ProgressBar splashProgress;
    /**
     * Value given to splashProgress by runnableGameLoad. It stops growing once it reaches 10000.
     */
    int loadingprogress = 0;
    /**
     * JSON of a Game passed in by the launching intent. It is used only when mainType is 0,
     * through startShortCutGame.
     */
    String shortCutGameJson;
    /**
     * Carries runnableGameLoad and the delayed requestAdId. The subclass holds the activity only
     * through a WeakReference.
     */
    Handler handler = new MyHandler(SplashActivity.this);
    private static class MyHandler extends Handler {
        private WeakReference<SplashActivity> mWeakReference;

        public MyHandler(SplashActivity splashActivity) {
            mWeakReference = new WeakReference<>(splashActivity);

        }
    }

    @Override
    public void initViewBefore() {
        // If verification fails, finish() is followed by System.exit(0), so the process ends
        // before any layout or SDK setup runs.
        setFullScreen();
        boolean rightAppId = safetyVerification();
        if (!rightAppId) {
            finish();
            System.exit(0);
        }
    }

    @Override
    public int getContentId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        shortCutGameJson = getIntent().getStringExtra("gameJson");
        countDownTimerButton = this.findViewById(R.id.btJumpToMain);
        mSplashContainer = this.findViewById(R.id.mSplashContainer);
        splashProgress = this.findViewById(R.id.splashProgress);

        // The Walle channel value is stored as an int under adPlateWalle only when present, so it
        // has to be numeric for parseInt.
        String adPlate = WalleChannelReader.get(this.getApplicationContext(), "adPlate");
        if (!TextUtils.isEmpty(adPlate))
            MMKV.defaultMMKV().encode("adPlateWalle", Integer.parseInt(adPlate));

        // On a first launch, or after the user declined, the dialog blocks startup. Its agree
        // button is what calls doSplashMainTask.
        boolean agreePrivacyPolicy = MMKV.defaultMMKV().decodeBool("agreePrivacyPolicy", false);
        if (!agreePrivacyPolicy) {
            showPrivacyPolicyDialog();
        } else {
            doSplashMainTask();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // canJumpImmediately is false on the first resume, so that resume does not jump. Any later
        // resume goes straight to the home screen, for example after the user leaves while a
        // splash ad is showing and then comes back.
        if (canJumpImmediately) {
            toMainActivity();
        }
        canJumpImmediately = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared so a later resume only jumps after this one has passed.
        canJumpImmediately = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed here so its window does not outlive the activity.
        if (ppDialog != null) {
            ppDialog.dismiss();
        }
        countDownTimerButton.stopTimer();
        // Drops the progress runnable and the delayed ad request, which hold this activity.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Order matters here. The progress bar starts at once and acts as a fallback timer. IDs,
     * analytics and link parsing run before the ad request, because the request and the link's
     * gameId both depend on them.
     */
    private void doSplashMainTask() {
        showSplashLoadingUI();
        initOaid();
        initUMENG();
        MobclickLink.handleUMLinkURI(this, getIntent().getData(), umLinkAdapter); //集成U-Link后，若需要获取拉起时的链接信息，通过Intent传递到该方法内
        Tencent.setIsPermissionGranted(true);
        ((MyApplication) getApplicationContext()).initRecentPlayGames();
        //x5内核初始化接口
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        //初始化X5环境
        QbSdk.initX5Environment(SplashActivity.this, null);

        // The ad request runs one second later. The OAID listener writes its value asynchronously,
        // so the logged and sent IDs may already be filled by then.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Util.e(this, "run umid: " + JsonObjectLog.getUMID(SplashActivity.this));
                Util.e(this, "run oaid: " + JsonObjectLog.getOaid(SplashActivity.this));
                requestAdId();
            }
        }, 1000);
    }

    private UMLinkListener umLinkAdapter = new UMLinkListener() {
        @Override
        public void onLink(String path, HashMap<String, String> query_params) {
            // A link carrying a numeric gameId sets the field that mixedStartLogic later uses to
            // load a shared game. A missing or non-numeric value throws inside the try and leaves
            // gameId unchanged.
            if (!query_params.isEmpty()) {
                try {
                    //分享游戏
                    gameId = Integer.parseInt(query_params.get("gameId"));
                } catch (Exception exception) {
                }
            }
        }

        @Override
        public void onError(String message) {
            Util.d("umListenerError", message);
        }

        @Override
        public void onInstall(HashMap<String, String> query_params, Uri pathInfo) {

        }
    };


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Links that arrive while this activity is already running are parsed the same way as the
        // launching intent.
        MobclickLink.handleUMLinkURI(this, intent.getData(), umLinkAdapter); //在处理新Intent链接时，将新的Intent传递到该方法中
    }

    /**
     * Sends the package name, OAID, device ID, Android ID, the stored ip and the system user
     * agent. The reply decides mainType and whether a splash ad is shown.
     */
    public void requestAdId() {
        String mainType = WalleChannelReader.get(this.getApplicationContext(), "mainType");
        Util.d(this, "requestAdId walle mainType: " + mainType);
        HttpMethods.getInstance(1).getAdId(getPackageName(), JsonObjectLog.getOaid(this), Util.getDeviceId(this), JsonObjectLog.getAndroidId(this), MMKV.defaultMMKV().decodeString("ip"),
                System.getProperty("http.agent"),
                new ProgressSubscriber<>(this, new SubscriberOnNextListener<AdId>() {
                    @Override
                    public void onNext(AdId adId) {
                        if (adId != null) {
                            boolean clicked = adId.isClicked();
                            // mainType rule: a sub-channel containing either marker forces 0.
                            // Otherwise a clicked reply uses the Walle mainType when present, and
                            // an unclicked reply forces 2. If the reply is clicked but Walle has
                            // no mainType, the stored value stays as it was.
                            if (JsonObjectLog.getSubChannel().contains("tou_00") || JsonObjectLog.getSubChannel().contains("tou_03"))
                                MMKV.defaultMMKV().encode("mainType", 0);
                            else {
                                if (clicked) {
                                    if (!TextUtils.isEmpty(mainType)) {
                                        MMKV.defaultMMKV().encode("mainType", Integer.parseInt(mainType));
                                    }
                                } else
                                    MMKV.defaultMMKV().encode("mainType", 2);

                            }

                            // The whole AdId and its adPop flag are stored so other screens can
                            // read them from MMKV later.
                            MMKV.defaultMMKV().encode("adPop", adId.getAdPop());

                            Util.e(SplashActivity.this, "requestAdId = " + adId.toString());

                            MMKV.defaultMMKV().encode("adId", adId);
                            fuseAdManager = FuseAdManager.getInstance();
                            // If the ad SDK fails to initialise, no ad is shown and startup
                            // continues with countdown mode 2.
                            boolean ret = fuseAdManager.initAdSDK(getApplication());
                            if (!ret) {
                                mixedStartLogic(2);
                                return;
                            }
                            int finalMainType = MMKV.defaultMMKV().decodeInt("mainType", 2);
                            // First-run test: the launch counts as first when the stored
                            // firstRunTime is under 5 seconds old. A missing key defaults to the
                            // current time, so the difference is 0 and the launch counts as first.
                            // A firstRunTime stored 10000 ms ago fails the test.
                            boolean isFirstRun = Math.abs(System.currentTimeMillis() - MMKV.defaultMMKV().decodeLong("firstRunTime", System.currentTimeMillis())) < 5 * 1000;
                            String posId = "";
                            String sceneId = "";
                            if (FuseAdManager.adId != null) {
                                // posId stays empty when FuseAdManager.adId is null. It is only
                                // used in the reports.
                                posId = isFirstRun ? FuseAdManager.adId.getFirstSplashAd() : FuseAdManager.adId.getSplashAd();
                            }
                            // sceneId names come from TabBarActivity for mainType 2 and from
                            // FuseAdManager otherwise. They are used only for reporting.
                            if (finalMainType == 2) {
                                sceneId = isFirstRun ? TabBarActivity.FirstSplashAd : TabBarActivity.SplashAd;
                            } else {
                                sceneId = isFirstRun ? FuseAdManager.FirstSplashAd : FuseAdManager.SplashAd;
                            }
                            // mainType 2 never shows a splash ad here, so the listener below is
                            // built only for types 0 and 1.
                            if (finalMainType == 2) {
                                mixedStartLogic(2);
                                return;
                            }
                            String finalPosId = posId;
                            String finalSceneId = sceneId;
                            FuseAdManager.AdListener adListener = new FuseAdManager.AdListener() { //广告事件回调监听
                                @Override
                                public void onLoadSuccess(View view) { //广告加载完成
                                    hideSplashLoadingUI();
                                }

                                @Override
                                public void onAdShow() { //广告展示
                                    Util.adEventReport(SplashActivity.this, "s", "o", -1, finalSceneId, finalPosId);
                                }

                                @Override
                                public void onAdShow(String ecpm) { //广告展示
                                    // Once the ad is showing, leaving the app and returning makes
                                    // onResume jump to the home screen.
                                    canJumpImmediately = true;
                                    Util.adInfoReport(SplashActivity.this, "s", "o", -1, ecpm, finalSceneId, finalPosId);
                                }

                                @Override
                                public void onAdClose() { //广告倒计时结束流程
                                    // Mode 0 means no countdown follows: mixedStartLogic goes to
                                    // the home screen directly, unless a shortcut, shared or
                                    // channel game has to be loaded first.
                                    mixedStartLogic(0);
                                }
                                @Override
                                public void onAdSkip() { //广告跳过流程
                                    mixedStartLogic(0);
                                }
                                @Override
                                public void onAdClick() { //广告被点击
                                    Util.adEventReport(SplashActivity.this, "s", "d", -1, finalSceneId, finalPosId);
                                }
                                @Override
                                public void onError(String id, String errorCode) { //广告错误事件集合
                                    // Each error variant ends the splash the same way as a close.
                                    // Only the report call differs.
                                    mixedStartLogic(0);
                                    Util.adEventReport(SplashActivity.this, "s", "e", -1, finalSceneId, finalPosId);
                                }

                                @Override
                                public void onError(String id, String errorCode, String errorMsg) { //广告错误事件集合
                                    mixedStartLogic(0);
                                    Util.adErrorReport(SplashActivity.this, "s", "e", -1, id, finalSceneId, finalPosId);
                                }
                            };
                            // Same 5-second first-run test as isFirstRun above. It is computed
                            // again at this point.
                            boolean firstRun = Math.abs(System.currentTimeMillis() - MMKV.defaultMMKV().decodeLong("firstRunTime", System.currentTimeMillis())) < 5 * 1000;
                            if (firstRun) {
                                //刚刚首次启动
                                fuseAdManager.showSplashADFirstStart(SplashActivity.this, mSplashContainer, adListener);
                            } else if (System.currentTimeMillis() - MyApplication.toBackTime > 60 * 1000) {
                                //不是首次启动，后台超过60秒后再显示
                                fuseAdManager.showSplashAD(SplashActivity.this, mSplashContainer, adListener);
                                // Reset so that the next launch counts as long enough away from
                                // the app.
                                MyApplication.toBackTime = 0;
                            } else {
                                // The splash ad was skipped because the app returned too soon, so
                                // the countdown button is shown instead.
                                mixedStartLogic(2);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.d(this, "requestAdId onError: " + e.getMessage());
                        // A message about failing to resolve a host is shown to the user as a
                        // network toast.
                        if (e.getMessage() != null && e.getMessage().contains("Unable to resolve host"))
                            Util.toast("网络异常,请检查网络");
                        // Error rule: the first marker gives 0. Three listed package names give 2.
                        // Any other app keeps the mainType saved earlier and falls back to 2 only
                        // when none was ever saved.
                        if (JsonObjectLog.getSubChannel().contains("tou_00"))
                            MMKV.defaultMMKV().encode("mainType", 0);

                        else {
                            if (getPackageName().equals("com.raldador.beautymakeup") || getPackageName().equals("com.raldador.mmzp") || getPackageName().equals("com.raldador.mym")) {
                                MMKV.defaultMMKV().encode("mainType", 2);

                            } else {
                                if (!MMKV.defaultMMKV().containsKey("mainType"))
                                    MMKV.defaultMMKV().encode("mainType", 2);

                            }
                        }
                        // On an error, startup always continues with countdown mode 2.
                        mixedStartLogic(2);
                    }


                }, false, false));
    }

    /**
     * Starts the progress loop on the handler. runnableGameLoad forces the jump to the home screen
     * if no other path has done so by the time the bar is full.
     */
    public void showSplashLoadingUI() {
        splashProgress.setVisibility(View.VISIBLE);
        handler.post(runnableGameLoad);
    }

    public void hideSplashLoadingUI() {
        // Wrapped in runOnUiThread so ad callbacks can call it from any thread.
        runOnUiThread(this::hideLoadingProgressUI);
    }

    public void hideLoadingProgressUI() {
        splashProgress.setProgress(splashProgress.getMax());
        splashProgress.setVisibility(View.INVISIBLE);
    }

    /**
     * Each tick runs 20 ms after the last. At 40 per tick, reaching 4000 takes 100 ticks (2 s).
     * 4000 to 7000 at 15 takes 200 ticks (4 s). 7000 to 9000 at 5 takes 400 ticks (8 s). 9000 to
     * 10000 at 2 takes 500 ticks (10 s). That is about 24 s to reach 10000.
     */
    Runnable runnableGameLoad = new Runnable() {
        @Override
        public void run() {
            if (loadingprogress >= 0 && loadingprogress < 4000) {
                //正常加速
                loadingprogress = loadingprogress + 40;
            } else if (loadingprogress >= 4000 && loadingprogress < 7000) {
                //缓慢加载
                loadingprogress = loadingprogress + 15;
            } else if (loadingprogress >= 7000 && loadingprogress < 9000) {
                //缓慢加载
                loadingprogress = loadingprogress + 5;
            } else if (loadingprogress >= 9000 && loadingprogress < 10000) {
                //停滞等待
                loadingprogress = loadingprogress + 2;
            }
            splashProgress.setProgress(loadingprogress);
            // The loop stops once the value reaches the bar's max, which comes from the layout.
            // Until then it reposts itself.
            if (loadingprogress < splashProgress.getMax()) {
                handler.postDelayed(this, 20);
            } else {
                // isToMain is checked so the fallback does nothing if another path already started
                // the home screen.
                if (!isToMain) {
                    Util.e(SplashActivity.this, "保底倒计时完毕：强制跳转到主界面");
                    toMainActivity();
                }
            }
        }
    };


    /**
     * Becomes true only when InitCert succeeds. While it stays false, each retry calls InitCert
     * and InitSdk again.
     */
    private boolean isCertInit = false;
    /**
     * Counts initOaid attempts. More than 15 stops the retries.
     */
    private int getOaidCount = 0;

    // 校验应用签名及广告配置文件的MD5
    private boolean safetyVerification() {
        // The MD5 of the signature hash must match one of two constants, and the MD5 of the
        // bundled ad_fuse_ids.json must match a third. Anything else returns false and ends the
        // app.
        if ("0ACF23448DBF4635892BB74470EDEDF0".equals(getSignature()) || "BEBAF20E9F0C13ECF3B75AC7CB48C86C".equals(getSignature())) {
            String currentfuse = Util.getStringMD5(Util.getJson(this, "ad_fuse_ids.json"));
            if ("9E3D83317EBA5A44C2721D50604CDBFC".equals(currentfuse)) {
                return true;
            }
        }

        return false;
    }

    public String getSignature() {
        //获取当前应用的包管理器
        PackageManager pm = getPackageManager();
        int hashCode = 0;
        try {
            //获取包信息
            PackageInfo info = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            //获取应用签名
            Signature signature = info.signatures[0];
            //获取hashCode
            hashCode = signature.hashCode();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The signature's hashCode is digested as a decimal string. If the package lookup fails,
        // the hash stays 0 and that value is digested instead.
        String md5HashCode = Util.getStringMD5(String.valueOf(hashCode));

        return md5HashCode;
    }

    /**
     * Returns at once when an OAID is already stored. Otherwise it calls itself again
     * synchronously until the listener has stored one or the count passes 15, which allows up to
     * 16 calls in one go.
     */
    private void initOaid() {
        String oaid = MMKV.defaultMMKV().decodeString("oaid");
        if (!TextUtils.isEmpty(oaid))
            return;

        if (getOaidCount > 15) {
            oaid = JsonObjectLog.getOaid(this);
            return;
        }

        getOaidCount++;

        if (!isCertInit) {
            try {
                isCertInit = MdidSdkHelper.InitCert(this, Util.loadPemFromAssetFile(this, getPackageName() + ".cert.pem"));
                MdidSdkHelper.InitSdk(this, true, true, false, false, new IIdentifierListener() {
                    @Override
                    public void OnSupport(final IdSupplier idSupplier) {
                        // The SDK reports the OAID through this listener. The retry loop only ends
                        // early once this write has happened.
                        MMKV.defaultMMKV().encode("oaid", idSupplier.getOAID());
                    }

                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Read again right away. If the listener has not run yet, the value is still empty and
        // another attempt follows.
        oaid = MMKV.defaultMMKV().decodeString("oaid");
        if (TextUtils.isEmpty(oaid))
            initOaid();

    }

    private void initUMENG() {
        UMConfigure.setLogEnabled(true);
        String subChannel = JsonObjectLog.getChannel();
        // The channel string is built as sub-channel, underscore, then the value of getChannel(),
        // even though the local variable is named subChannel.
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", JsonObjectLog.getSubChannel() + "_" + subChannel, UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin("kkkkkkkk", "kkkkkkkk");
        PlatformConfig.setWXFileProvider(getPackageName() + ".fileprovider");
        PlatformConfig.setQQZone("qqqqqqqq", "qqqqqqqq");
        PlatformConfig.setQQFileProvider(getPackageName() + ".fileprovider");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // Called here so the analytics ID is fetched early. The delayed ad request logs it.
        JsonObjectLog.getUMID(this);
    }


    /**
     * Guards toMainActivity so the home screen starts at most once, whichever callback arrives
     * first.
     */
    boolean isToMain;
    /**
     * Chosen by mixedStartLogic from mainType. toMainActivity and startShortCutGame both expect it
     * to be set.
     */
    Intent intentToMain;

    /**
     * Asks the server for the game tied to the sub-channel. If none comes back, or the request
     * fails, it falls back to the shared gameId when it is positive, and otherwise goes straight
     * to the home screen.
     */
    public void getChannelPreGame() {
        Util.d(this, "getChannelPreGame");
        HttpMethods.getInstance(1).getChannelPreGame(JsonObjectLog.getSubChannel(),
                new ProgressSubscriber<>(this, new SubscriberOnNextListener<Game.GameDTO>() {
                    @Override
                    public void onNext(Game.GameDTO channelGame) {
                        if (channelGame != null) {
                            Util.d(this, "getChannelPreGame onNext: " + channelGame.getName());
                            SplashActivity.this.gameDTO = channelGame;
                            toMainActivity();
                        } else {
                            if (gameId > 0) {
                                getShareGame();
                            } else {
                                toMainActivity();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.d(this, "getChannelPreGame onError: " + e.getMessage());
                        if (gameId > 0) {
                            getShareGame();
                        } else {
                            toMainActivity();
                        }

                    }
                }, false, false));
    }

    /**
     * mainType 0 opens MainActivity, 1 opens VideoMainActivity and 2 opens TabBarActivity. Any
     * other value leaves intentToMain unchanged. toWhichActivity only matters on the mainType 0
     * path, where a value above zero starts the countdown button.
     */
    public void mixedStartLogic(final int toWhichActivity) {
        int finalMainType = MMKV.defaultMMKV().decodeInt("mainType", 2);
        Util.d(SplashActivity.this, "mixedStartLogic final mainType: " + finalMainType);
        if (finalMainType == 0) {
            intentToMain = new Intent(SplashActivity.this, MainActivity.class);
        } else if (finalMainType == 1) {
            intentToMain = new Intent(SplashActivity.this, VideoMainActivity.class);
        } else if (finalMainType == 2) {
            intentToMain = new Intent(SplashActivity.this, TabBarActivity.class);
        }

        // Types 1 and 2 prefer the most recently played game. With no usable entry, gameId is set
        // to 598, so the channel lookup falls back to fetching that game.
        if (finalMainType == 1 || finalMainType == 2) {
            List<Game> gameListRecentPlay = ((MyApplication) getApplicationContext()).getGameListRecentPlay();
            if (gameListRecentPlay != null && gameListRecentPlay.size() > 0 && gameListRecentPlay.get(0) != null) {
                gameDTO = gameListRecentPlay.get(0).getGame();
                toMainActivity();
            } else {
                gameId = 598;
                getChannelPreGame();
            }
        } else {
            // For type 0 the order is shortcut JSON, then a shared gameId, then a first-run
            // channel game, then the countdown or a direct jump.
            if (!TextUtils.isEmpty(shortCutGameJson)) {
                startShortCutGame();
            } else if (gameId > 0) {
                getShareGame();
            } else {
                boolean firstRun = Math.abs(System.currentTimeMillis() - MMKV.defaultMMKV().decodeLong("firstRunTime", System.currentTimeMillis())) < 5 * 1000;
                if (firstRun) {
                    getChannelPreGame();
                } else {
                    if (toWhichActivity > 0) {
                        startCountDown(toWhichActivity);
                    } else {
                        toMainActivity();
                    }
                }
            }
        }
    }

    /**
     * intentToMain is already set here, because only mixedStartLogic calls this after choosing it.
     * The JSON is parsed as a Game, and its GameDTO becomes the preselected game.
     */
    public void startShortCutGame() {
        intentToMain.putExtra("gameFromShortcut", true);
        gameDTO = new Gson().fromJson(shortCutGameJson, Game.class).getGame();
        toMainActivity();
    }

    /**
     * Set by U-Link parameters or by mixedStartLogic. A value of 0 or less means no shared game.
     */
    private int gameId;

    /**
     * Fetches the game by gameId and attaches it. On error the home screen still opens, just
     * without a preselected game.
     */
    public void getShareGame() {
        HttpMethods.getInstance(1).getGameById(gameId,
                new ProgressSubscriber<>(this, new SubscriberOnNextListener<Game.GameDTO>() {
                    @Override
                    public void onNext(Game.GameDTO sharedGame) {
                        Util.d(this, "getShareGame onNext: " + sharedGame.getName());
                        SplashActivity.this.gameDTO = sharedGame;
                        toMainActivity();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.d(this, "getShareGame onError: " + e.getMessage());
                        toMainActivity();
                    }
                }, false, false));
    }

    /**
     * The first lambda handles a tap on the button. The listener handles the timer running out.
     * alreadyToMain and isToMain together keep these from launching twice.
     */
    public void startCountDown(int toWhichActivity) {
        countDownTimerButton.startCountDownTime(toWhichActivity, () -> {
            alreadyToMain = true;
            countDownTimerButton.stopTimer();
            toMainActivity();

        }, new CountDownTimerButton.TimeCountFinishedListener() {
            @Override
            public void onTimeCountFinished() {
                if (!alreadyToMain)
                    toMainActivity();
            }

            @Override
            public void onTimeCountStep(int step, int total) {

            }
        });
    }

    public void toMainActivity() {
        if (!isToMain) {
            // With no destination chosen yet, mixedStartLogic(1) picks one. Its paths call back
            // into this method, so the return here avoids launching twice.
            if (intentToMain == null) {
                mixedStartLogic(1);
                return;
            }
            intentToMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // preGame may be null when no recent, shared, shortcut or channel game was found.
            intentToMain.putExtra("preGame", gameDTO);
            startActivity(intentToMain);

            // Set before finish so later callbacks and the progress loop become no-ops.
            isToMain = true;
            finish();
        }

    }

    private MyAlertDialog ppDialog;

    /**
     * Builds a dialog that cannot be cancelled. It has two tappable ranges and agree and disagree
     * buttons, and the user must pick one of the buttons.
     */
    public void showPrivacyPolicyDialog() {
        View dialogCertification = View.inflate(this, R.layout.layout_privacy_policy,
                null);
        TextView tvPrivacyPolicy = dialogCertification.findViewById(R.id.privacyPolicyTv);
        TextView tvTitle = dialogCertification.findViewById(R.id.privacyPolicyTitle);
        String declare = getString(R.string.privacy_policy_content);
        //设置部分文字点击事件
        SpannableString spannableString = new SpannableString(declare);
        // The spans use fixed character offsets, 90 to 96 for the user agreement and 97 to 103 for
        // the privacy policy. They must match the text of privacy_policy_content, or the wrong
        // words become links.
        spannableString.setSpan(new MyClickSpan(Color.parseColor("#0000FF"), false) {
            @Override
            public void onClick(View view) {
                super.onClick(view);
                Intent intent = new Intent(SplashActivity.this, WebComActivity.class);
                intent.putExtra("PageUrl", Util.getUserPolicyURL(SplashActivity.this));
                intent.putExtra("PageTitle", getString(R.string.user_agreement));
                startActivity(intent);
            }
        }, 90, 96, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new MyClickSpan(Color.parseColor("#0000FF"), false) {
            @Override
            public void onClick(View view) {
                super.onClick(view);
                Intent intent = new Intent(SplashActivity.this, WebComActivity.class);
                intent.putExtra("PageUrl", Util.getPrivacyPolicyURL(SplashActivity.this));
                intent.putExtra("PageTitle", getString(R.string.privacy_policy));
                startActivity(intent);

            }
        }, 97, 103, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, the ClickableSpans in the TextView would not receive taps.
        tvPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        tvPrivacyPolicy.setHintTextColor(Color.TRANSPARENT);
        tvPrivacyPolicy.setText(spannableString);
        ppDialog = new MyAlertDialog.Builder(this).setCancelable(false).setCustomView(dialogCertification).build();
        // Tapping the title is the only way to reach changeDebugMode.
        tvTitle.setOnClickListener(v -> {
            changeDebugMode();
        });
        // Consent is saved after the splash task starts. From then on, later launches skip this
        // dialog and go straight into initView.
        dialogCertification.findViewById(R.id.agreePrivacyPolicyBt).setOnClickListener(v -> {
            Util.d(this, "clickAgreeButton: ++++++++");
            ppDialog.dismiss();
            doSplashMainTask();
            MMKV.defaultMMKV().encode("agreePrivacyPolicy", true);
        });
        // Declining only finishes the activity and saves nothing, so the dialog appears again on
        // the next launch.
        dialogCertification.findViewById(R.id.disAgreePrivacyPolicyBt).setOnClickListener(v -> {
            Util.d(this, "clickDisAgreeButton: --------");
            finish();

        });
        ppDialog.show();
    }

    /**
     * 连续点击5次切换调试模式
     */

    private int clickNumDebugMode = 0;

    /**
     * The counter counts title taps. The fifth tap flips openLog and WebView debugging together,
     * then resets the counter, so ten taps turn it on and then off again.
     */
    void changeDebugMode() {
        clickNumDebugMode++;
        if (clickNumDebugMode >= 5) {
            boolean openLog = MMKV.defaultMMKV().decodeBool("openLog", false);
            WebView.setWebContentsDebuggingEnabled(!openLog);
            MMKV.defaultMMKV().encode("openLog", !openLog);
            Util.toast("调试模式已" + (openLog ? "关闭" : "开启"));
            clickNumDebugMode = 0;
        }
    }

    /**
     * Read and written by onResume and onPause, and set to true by onAdShow(ecpm).
     */
    private boolean canJumpImmediately = false;

    /**
     * The color (from Color.parseColor) replaces the default link color, and underlining follows
     * isUnderline.
     */
    public static class MyClickSpan extends ClickableSpan {
        private final int color;
        private final boolean isUnderline;

        public MyClickSpan(int color, boolean isUnderline) {
            this.color = color;
            this.isUnderline = isUnderline;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The paint's color and underline are set directly and super is not called, so the
            // default link color and underline are replaced.
            ds.setColor(color);
            ds.setUnderlineText(isUnderline);
        }

        @Override
        public void onClick(View widget) {

        }
    }
}
