/*
 * Routes each ad request in the app to one of three ad platforms, chosen by a stored configuration
 * record, and keeps per-install statistics on shown ads in the default MMKV store. initAdSDK must
 * run first: it loads the AdId record into static fields, sets current_adtype and starts the
 * matching SDK holder. Most show methods then pick a placement id from adId, return if it is
 * empty, and hand a lambda to that holder's registerConfigCallback instead of requesting at once.
 * The platform methods build the SDK request and turn SDK callbacks into calls on AdListener. On
 * impression callbacks they pass the ecpm object to sumAndCalculateAdKeyValue, which updates
 * counters and sets flags once stored thresholds are met.
 */
package com.raldador.commercialization.adn;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.alliance.ssp.ad.api.n.SABaseAd;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.NativeAd;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.StyleParams;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.alink.IALinkListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.raldador.commercialization.R;
import com.raldador.commercialization.bean.AdId;
import com.raldador.commercialization.util.Util;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.cfg.VideoOption;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FuseAdManager {
    /**
     * Set from adId.getAdPlate() in initAdSDK and 0 until then. 0 matches none of the three
     * platform codes, so before initialisation every dispatch branch below is skipped.
     */
    public static int current_adtype = 0;
    /**
     * These values are only compared with current_adtype. Because the three differ, at most one
     * platform branch runs in any method that tests them one after another.
     */
    public static int adtype_lemon = 205;
    public static int adtype_gromore = 203;

    public static int adtype_topon = 208;
    /**
     * Each of these public, non-final strings holds its own name as its value. Since they are not
     * final, any code may reassign them.
     */
    public static String SplashAd = "SplashAd";
    public static String HotSplashAd = "HotSplashAd";
    public static String FirstSplashAd = "FirstSplashAd";
    public static String LandscapeRewardAd = "LandscapeRewardAd";
    public static String RewardAd = "RewardAd";
    public static String InsertAdGamaLoadSuccess = "InsertAdGamaLoadSuccess";
    public static String InsetADHighEcpmUser = "InsetADHighEcpmUser";
    public static String InsetAdAfterGameReward = "InsetAdAfterGameReward";

    public static String InsetAdGameCheckPoint = "InsetAdGameCheckPoint";
    public static String InsetAdAfterExit = "InsetAdAfterExit";
    public static String InsetAdAfterSplash = "InsetAdAfterSplash";
    public static String NativeAdForumSquare = "NativeAdForumSquare";
    public static String NativeAdChatRoom = "NativeAdChatRoom";
    public static String NativeAdGameLoading = "NativeAdGameLoading";
    public static String NativeAdFindPage = "NativeAdFindPage";
    public static String NativeAdDialogBottom = "NativeAdDialogBottom";
    public static String BannerAdGameRunning = "BannerAdGameRunning";
    public static String NewGiftListFlow = "NewGiftListFlow";
    public static String NewGiftBottomFlow = "NewGiftBottomFlow";

    public static String NewGiftRewardAd = "NewGiftRewardAd";
    public static String NewGiftMidRewardFlow = "NewGiftMidRewardFlow";
    public static String FindGameFlow = "FindGameFlow";
    public static String GameQuitFlow = "GameQuitFlow";

    public static String SignFlow = "SignFlow";
    public static String SignRewardAd = "SignRewardAd";

    public static String TaskVideoTaskRewardAd = "TaskVideoTaskRewardAd";
    public static String TaskRewardRewardAd = "TaskRewardRewardAd";
    public static String TaskRewardedFlow = "TaskRewardedFlow";

    public static String NativeAdSearchPage = "NativeAdSearchPage";
    public static String NativeAdGameExitDialog = "NativeAdGameExitDialog";

    public static String NativeAdSearchResultPage = "NativeAdSearchResultPage";
    public static String NativeAdLeftMatrix = "NativeAdLeftMatrix";
    public static String BoxRewardAd = "BoxRewardAd";



    /**
     * This is an eager singleton, and the private constructor makes getInstance the only way to
     * get an instance. The configuration fields below are static, however, so they are shared no
     * matter which reference is used.
     */
    private static final FuseAdManager fuseAdManager = new FuseAdManager();
    public static FuseAdManager getInstance(){
        return fuseAdManager;
    }
    private FuseAdManager(){}
    /**
     * Loaded from the MMKV key "adId" in initAdSDK and null until then. preload and every show
     * method return at once while it is null, and the listener gets no callback in that case.
     */
    public static AdId adId;
    /**
     * After initAdSDK this is the very same object as adId, not a copy. The topon native branches
     * read their placement ids through it and also test it for null.
     */
    public static AdId topOnAdId;
    /**
     * Passed as adType to sumAndCalculateAdKeyValue by the impression callbacks: splash 1, reward
     * 2, insert 3, native 4. AD_Type_Insert triggers the ecpm range check, and the stored
     * limitEcpmAdType is matched against these values to decide whether an impression's ecpm is
     * capped.
     */
    public static int AD_Type_Splash = 1;
    public static int AD_Type_Reward = 2;
    public static int AD_Type_Insert = 3;

    public static int AD_Type_Native = 4;

    /**
     * Reads the AdId record stored under "adId" and returns false, starting nothing, when the
     * record is absent or its app id is empty. Otherwise it copies the plate value into
     * current_adtype, points topOnAdId at the same record and initialises the one holder that
     * matches. An unmatched plate value returns false, but adId and current_adtype stay set. With
     * them set, the show methods still pass their null checks and then simply match no branch.
     */
    public boolean initAdSDK(Application app) {
        adId = MMKV.defaultMMKV().decodeParcelable("adId", AdId.class,null);
        if (adId == null) {
            Util.e(this,"initAdSDK：反序列化的广告配置表为空，无法初始化");
            return false;
        }
        if (TextUtils.isEmpty(adId.getAdAppId())) {
            Util.e(this,"initAdSDK：广告配置表的AppId为空，无法初始化");
            return false;
        }
        // current_adtype has to be assigned before initRangersAppLog runs, because that method's
        // first check reads it. Called earlier, it would see 0 and skip the attribution setup even
        // on the gromore platform.
        current_adtype = adId.getAdPlate();
        topOnAdId = adId;
        initRangersAppLog(app);

        String pkg = app.getPackageName();
        // Exactly one of these blocks can match. Each returns true straight after its holder's
        // init call, so the later checks never run once a platform is found.
        if(current_adtype == adtype_lemon)
        {
            Util.e(this,"initAdSDK：广告平台初始化：优推-"+pkg+"，AdAppId="+adId.getAdAppId());
            LemonAdManagerHolder.init(app, adId.getAdAppId());
            return true;
        }
        if(current_adtype == adtype_gromore)
        {
            Util.e(this,"initAdSDK：广告平台初始化：Gromore-"+pkg+"，AdAppId="+adId.getAdAppId());
            GMAdManagerHolder.init(app, adId.getAdAppId(),pkg);
            return true;
        }
        if(current_adtype == adtype_topon)
        {
            Util.e(this,"initAdSDK：广告平台初始化：topon-"+pkg+"，AdAppId="+adId.getAdAppId());
            ToponAdManagerHolder.init(app, topOnAdId.getAdAppId(), topOnAdId.getTopOnAppKey());
            return true;
        }

        Util.e(this,"initAdSDK：广告平台初始化：AdPlate="+current_adtype+"，未匹配此广告平台 无法初始化");
        return false;
    }

    /**
     * Starts the AppLog attribution SDK, but only on the gromore platform and only when the record
     * has a growth staff id. It reads the static adId, so it relies on initAdSDK having loaded the
     * record. Any exception during setup is printed and swallowed, so initAdSDK carries on to the
     * platform init either way.
     */
    public void initRangersAppLog(Context context){
        try{
            if(current_adtype != adtype_gromore){
                Util.e(this,"initRangersAppLog：不是gromore广告聚合平台，不需要初始化穿山甲归因服务");
                return;
            }

            if (TextUtils.isEmpty(adId.getGrowthStaffId())) {
                Util.e(this,"initRangersAppLog：增长参谋id为空，无法初始化穿山甲归因服务");
                return;
            }

            Util.e(this,"initRangersAppLog：穿山甲归因服务初始化:"+context.getPackageName()+"，GrowthStaffId="+adId.getGrowthStaffId());
            // The channel passed to InitConfig is subChannel + "_" + mainChannel from MMKV, and
            // each part defaults to "default". With only mainChannel "m1" stored, for example, the
            // channel becomes "default_m1".
            InitConfig config = new InitConfig(adId.getGrowthStaffId(), MMKV.defaultMMKV().decodeString("subChannel","default")+"_"+ MMKV.defaultMMKV().decodeString("mainChannel", "default"));
            config.setUriConfig(0);
            AppLog.setEncryptAndCompress(true);
            config.setLogEnable(true); // 打印日志
            config.setAutoStart(true);
            config.setAutoTrackEnabled(true);
            config.enableDeferredALink();
            AppLog.init(context, config);
            AppLog.setHeaderInfo("csj_attribution",1);
            AppLog.setALinkListener(new IALinkListener() {
                @Override
                public void onALinkData(Map<String, String> data, Exception alinkException) {
                }

                @Override
                public void onAttributionData(Map<String, String> data, Exception alinkException) {
                }
            });
            AppLog.setClipboardEnabled(false);
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Feeds one impression into per-install counters in the default MMKV store. adInfo is an
     * ATAdInfo, a MediationAdEcpmInfo or an SABaseAd, and adType is one of the AD_Type values. The
     * insert ecpm range check runs first, regardless of the later gates. The rest runs only within
     * 24 hours of the stored start time, only for gromore with a growth staff id or for lemon
     * under one package, and only SABaseAd impressions change the counters and can set
     * lemonAdKeyValueOK or lemonAdActivation.
     */
    public  void sumAndCalculateAdKeyValue(Context context,Object adInfo,int adType)
    {
        // adPop can be null when nothing is stored under "adPop", and then the insert range check
        // below is skipped entirely. It is also skipped without writing "isCompareEcpm", so the
        // first insert after adPop appears still gets compared.
        AdId.AdPop adPop=MMKV.defaultMMKV().decodeParcelable("adPop", AdId.AdPop.class);

        if(adType == AD_Type_Insert)
        {
            // "isCompareEcpm" is set to true the first time an insert impression arrives with a
            // stored adPop. The isRightEcpmUser decision, whether that impression's ecpm (topon's,
            // or gromore's in cents / 100) lies within adPop's min and max, is therefore written
            // once per MMKV store and never recomputed.
            boolean isCompareEcpm = MMKV.defaultMMKV().decodeBool("isCompareEcpm", false);
            if (!isCompareEcpm && adPop != null) {
                // Example: a MediationAdEcpmInfo whose getEcpm is "2350" gives 23.5, while an
                // ATAdInfo ecpm is used as it is. Any other object, such as an SABaseAd, gives 0,
                // and that 0 is tested against adPop's range like any other value. If the string
                // is not numeric, parseDouble throws NumberFormatException, which leaves the
                // method before either key is written.
                double ecpm = adInfo instanceof ATAdInfo ? ((ATAdInfo) adInfo).getEcpm() : adInfo instanceof MediationAdEcpmInfo
                        ? Double.parseDouble(((MediationAdEcpmInfo) adInfo).getEcpm()) / 100D : 0;
                boolean isRightEcpmUser  = ecpm >= adPop.getMin() && ecpm <= adPop.getMax();
                MMKV.defaultMMKV().encode("isRightEcpmUser", isRightEcpmUser);
                MMKV.defaultMMKV().encode("isCompareEcpm", true);
            }
        }

        // When "appsepfl" is missing, the default is the current time, so the difference is about
        // 0 and counting goes on. When it was stored 25 hours ago, the difference of 90,000,000 ms
        // exceeds 86,400,000, and the method returns after the insert check has already run. The
        // 1000L keeps the product in long arithmetic.
        long startLogicTime = MMKV.defaultMMKV().decodeLong("appsepfl", System.currentTimeMillis());
        if(System.currentTimeMillis()-startLogicTime>1000L*60*60*24)
        {
            Util.e(this,"sumAndCalculateAdKeyValue: 不是注册时间24h内的新用户，不统计");
            return;
        }

        String pkg=context.getPackageName();

        // On the gromore platform without a growth staff id, nothing past this point runs, even
        // for impressions made within the first 24 hours.
        if(current_adtype == adtype_gromore&&TextUtils.isEmpty(adId.getGrowthStaffId())) {
            Util.e(this,"sumAndCalculateAdKeyValue: gromore广告，增长参谋id为空，不统计");
            return;
        }

        // On the lemon platform, counting continues only when the running package name equals this
        // exact string. Any other package returns here.
        if(current_adtype == adtype_lemon&&!pkg.equals("com.raldador.youzi.oc")) {
            Util.e(this,"sumAndCalculateAdKeyValue: 优推广告，不是柚子乐园母包，不统计");
            return;
        }

        // Only the gromore and lemon platforms get past this point. A topon impression stops here,
        // so topon ATAdInfo objects never reach the counters below.
        if(current_adtype != adtype_gromore&&current_adtype != adtype_lemon) {
            Util.e(this,"sumAndCalculateAdKeyValue: 既不是gromore广告，也不是优推广告，不统计");
            return;
        }
        // Only an SABaseAd sets this flag. Only with it set does an impression change lemonAdCount
        // or lemonEcpmSum, or reach the threshold checks. A MediationAdEcpmInfo passes the gates
        // above but ends at the log line with zeros.
        boolean isLmAd = false;
        if(adInfo instanceof SABaseAd) isLmAd = true;
        boolean lemonAdKeyValueOK = MMKV.defaultMMKV().decodeBool("lemonAdKeyValueOK", false);
        boolean lemonAdActivation = MMKV.defaultMMKV().decodeBool("lemonAdActivation", false);
        double lemonEcpm = 0;
        int lemonAdCount = 0;
        double ecpmSum=0;
        // Once both flags are stored as true, SABaseAd impressions return here before the counter
        // is incremented. From then on the count and the sum stay frozen for good.
        if(isLmAd&&lemonAdKeyValueOK&&lemonAdActivation) {
            Util.e(this,"sumAndCalculateAdKeyValue: lemonAd关键行为事件都已达标上报，不再统计");
            return;
        }

        if(isLmAd)
        {
            SABaseAd saBaseAd=(SABaseAd) adInfo;
            // The count and the ecpm sum are written back before any threshold is read. An
            // impression therefore counts even when the method later returns because no strategy
            // keys are stored yet.
            lemonAdCount = MMKV.defaultMMKV().decodeInt("lemonAdCount", 0);
            lemonAdCount = lemonAdCount+1;
            MMKV.defaultMMKV().encode("lemonAdCount", lemonAdCount);
            lemonEcpm = MMKV.defaultMMKV().decodeDouble("lemonEcpmSum", 0);
            // The SABaseAd ecpm string is divided by 100, so "1500" adds 15.0. A non-numeric
            // string throws NumberFormatException after the count has already been written, and
            // the sum is then left without this impression.
            double ltv=Double.parseDouble(saBaseAd.getEcpm())/100D;
            Util.d(this,"sumAndCalculateAdKeyValue: 本次ecpm= "+ltv);
            // limitEcpmAdType defaults to 0, which matches no AD_Type value, and limitEcpm
            // defaults to Float.MAX_VALUE, so by default nothing is capped. Example: with
            // limitEcpmAdType 2 and limitEcpm 30, a reward impression of 45.0 adds 30.0, while one
            // of 12.0 adds 12.0.
            int limitEcpmAdType=MMKV.defaultMMKV().decodeInt("limitEcpmAdType",0);
            if(adType == limitEcpmAdType)
            {
                double limitEcpm=MMKV.defaultMMKV().decodeFloat("limitEcpm", Float.MAX_VALUE);
                ltv=ltv>limitEcpm?limitEcpm:ltv;
            }
            lemonEcpm = lemonEcpm + ltv;
            ecpmSum=lemonEcpm;
            MMKV.defaultMMKV().encode("lemonEcpmSum", lemonEcpm);
        }
        // Every threshold defaults to -1 when its key is absent. Any non-negative count, average
        // or sum meets a -1 threshold, so a set with only some keys stored is judged on those
        // alone. The limitEcpmAdType and limitEcpm values read here, and their _activ twins, feed
        // only the log lines.
        int needAdCount=MMKV.defaultMMKV().decodeInt("countAd",-1);
        float needSumLtv=MMKV.defaultMMKV().decodeFloat("sumLtv",-1F);
        float needAvg=MMKV.defaultMMKV().decodeFloat("avgEcpm",-1F);
        int limitEcpmAdType=MMKV.defaultMMKV().decodeInt("limitEcpmAdType",0);
        float limitEcpm=MMKV.defaultMMKV().decodeFloat("limitEcpm",Float.MAX_VALUE);

        int needAdCount_activ=MMKV.defaultMMKV().decodeInt("countAd_activ",-1);
        float needSumLtv_activ=MMKV.defaultMMKV().decodeFloat("sumLtv_activ",-1F);
        float needAvg_activ=MMKV.defaultMMKV().decodeFloat("avgEcpm_activ",-1F);
        int limitEcpmAdType_activ=MMKV.defaultMMKV().decodeInt("limitEcpmAdType_activ",0);
        float limitEcpm_activ=MMKV.defaultMMKV().decodeFloat("limitEcpm_activ",Float.MAX_VALUE);
        Util.d(this,"sumAndCalculateAdKeyValue: needAdCount= " + needAdCount+" ,needAvgEcpm= "+needAvg+" ,needSumLtv= " +needSumLtv+" ,limitEcpmAdType= " +limitEcpmAdType+" ,limitEcpm= "+limitEcpm);
        Util.d(this,"sumAndCalculateAdKeyValue: needAdCount_activ= " + needAdCount_activ+" ,needAvgEcpm_activ= "+needAvg_activ+" ,needSumLtv_activ= " +needSumLtv_activ+" ,limitEcpmAdType_activ= " +limitEcpmAdType_activ+" ,limitEcpm_activ= "+limitEcpm_activ);

        boolean isKeysMiss = false;
        // A threshold set counts as missing only when all three of its keys are absent. The method
        // stops early only when both sets are missing, and by then the count and sum are already
        // saved.
        if(needAdCount < 0&&needSumLtv < 0&&needAvg < 0)
            isKeysMiss = true;

        boolean isKeysMiss_activ = false;
        if(needAdCount_activ < 0&&needSumLtv_activ < 0&&needAvg_activ < 0)
            isKeysMiss_activ = true;
        if(isKeysMiss && isKeysMiss_activ)
        {
            Util.e(this,"sumAndCalculateAdKeyValue: 未读取到广告关键行为策略数据，暂不计算，获取到策略数据后再计算");
            return;
        }
        double avgEcpm=0;
        double sumLtv=0;
        if(isLmAd){
            // Example: three lemon impressions of 15.0, 20.0 and 25.0 give lemonEcpm 60.0, avgEcpm
            // 20.0 and sumLtv 0.06. With countAd 3, avgEcpm 18 and sumLtv 0.05 stored, all three
            // tests pass and lemonAdKeyValueOK is set. lemonAdCount is at least 1 here because it
            // was incremented above.
            avgEcpm = lemonEcpm / lemonAdCount;
            sumLtv = lemonEcpm / 1000;
            // Each flag is written at most once, because its test is skipped after it becomes
            // true. The two flags are judged independently, each against its own threshold set,
            // and a set that is entirely missing never sets its flag.
            if(!isKeysMiss)
            {
                if(!lemonAdKeyValueOK){
                    if(lemonAdCount >= needAdCount && avgEcpm >= needAvg && sumLtv >= needSumLtv)
                    {
                        Util.d(this,"sumAndCalculateAdKeyValue: --> lemonAdKeyValueOK");
                        MMKV.defaultMMKV().encode("lemonAdKeyValueOK", true);
                    }
                }
            }
            // The activation test uses the same count, average and sum as the key-value test, only
            // against the _activ thresholds. It can therefore become true before, after or
            // together with lemonAdKeyValueOK.
            if(!isKeysMiss_activ){
                if(!lemonAdActivation) {
                    if(lemonAdCount >= needAdCount_activ && avgEcpm >= needAvg_activ && sumLtv >= needSumLtv_activ){
                        Util.d(this,"sumAndCalculateAdKeyValue: --> lemonAdActivation");
                        MMKV.defaultMMKV().encode("lemonAdActivation", true);
                    }
                }
            }
        }
        // For impressions that are not SABaseAd, the count, average, sum and ecpmSum in this line
        // are all still 0.
        Util.d(this,"sumAndCalculateAdKeyValue: adCount= " + lemonAdCount + " ,avgEcpm= " + avgEcpm + " ,sumLtv= " + sumLtv +"  ,ecpmSum="+ecpmSum);
    }

    /**
     * Builds two lists of distinct, non-empty placement ids from adId: reward ids (portrait first,
     * then landscape) and insert ids (game-load, checkpoint, after-reward). The contains checks
     * drop duplicates, so equal portrait and landscape reward ids give a one-element list.
     */
    public void preload(Activity ac) {
        if (adId == null) return;

        List<String> idList = new ArrayList<>();
        if (!TextUtils.isEmpty(adId.getRewardAd())) {
            idList.add(adId.getRewardAd());
        }
        if (!TextUtils.isEmpty(adId.getRewardAdHor()) && !idList.contains(adId.getRewardAdHor())) {
            idList.add(adId.getRewardAdHor());
        }

        List<String> insertList = new ArrayList<>();
        if (!TextUtils.isEmpty(adId.getInsertAdGamaLoadSuccess())) {
            insertList.add(adId.getInsertAdGamaLoadSuccess());
        }
        if (!TextUtils.isEmpty(adId.getInsertAdGameCheckPoint()) && !insertList.contains(adId.getInsertAdGameCheckPoint())) {
            insertList.add(adId.getInsertAdGameCheckPoint());
        }
        if (!TextUtils.isEmpty(adId.getInsertAdAfterGameReward()) && !insertList.contains(adId.getInsertAdAfterGameReward())) {
            insertList.add(adId.getInsertAdAfterGameReward());
        }

        // On gromore, both lists are handed over only inside the holder's config callback, and the
        // method returns without reaching the loop.
        if(current_adtype == adtype_gromore)
        {
            GMAdManagerHolder.registerConfigCallback(()->{
                preloadGromore(ac, idList,insertList);
            });
            return;
        }

        for (String id : idList) {

        }
    }

    private void preloadGromore(Activity ac,List<String> idList,List<String> insertList)
    {
    }

    /**
     * Uses the getFirstSplashAd id and returns silently when adId or that id is missing. Otherwise
     * the platform call is wrapped in a lambda given to the current holder's
     * registerConfigCallback. The lambda reads adId.getFirstSplashAd() again when it runs instead
     * of using a value captured here.
     */
    public void showSplashADFirstStart(Activity ac, ViewGroup container,AdListener adListener) {
        if (adId == null || TextUtils.isEmpty(adId.getFirstSplashAd())) return;
        if(current_adtype == adtype_topon) {
            ToponAdManagerHolder.registerConfigCallback(()->{
                splashADTopOn(ac,adId.getFirstSplashAd(), container,adListener);
            });
        }
        if(current_adtype == adtype_lemon) {
            LemonAdManagerHolder.registerConfigCallback(()->{
                splashADLemon(ac,adId.getFirstSplashAd(), container,adListener);
            });
        }
        if(current_adtype == adtype_gromore) {
            GMAdManagerHolder.registerConfigCallback(()->{
                splashAdPangle(ac,adId.getFirstSplashAd(), container,adListener);
            });
        }
    }

    /**
     * Same dispatch as showSplashADFirstStart, using the getSplashAd id. The topon and lemon paths
     * pass the container to the splash call, and the gromore path goes to splashAdPangle.
     */
    public void showSplashAD(Activity ac, ViewGroup container,AdListener adListener) {
        if (adId == null || TextUtils.isEmpty(adId.getSplashAd())) return;
        if(current_adtype == adtype_topon) {
            ToponAdManagerHolder.registerConfigCallback(()->{
                splashADTopOn(ac,adId.getSplashAd(), container,adListener);
            });
        }
        if(current_adtype == adtype_lemon) {
            LemonAdManagerHolder.registerConfigCallback(()->{
                splashADLemon(ac,adId.getSplashAd(), container,adListener);
            });
        }
        if(current_adtype == adtype_gromore) {
            GMAdManagerHolder.registerConfigCallback(()->{
                splashAdPangle(ac,adId.getSplashAd(), container,adListener);
            });
        }
    }

    /**
     * Reads the orientation from the activity's current resource configuration. Portrait selects
     * getRewardAd and any other orientation selects getRewardAdHor. The id is chosen here, before
     * the callback is registered, so it reflects the orientation at call time even if the lambda
     * runs later.
     */
    public void showRewardAD(Activity ac,AdListener adListener) {
        if (adId == null) return;
        boolean isHor = ac.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        String rewardAd = isHor ? adId.getRewardAd() : adId.getRewardAdHor();

        if (TextUtils.isEmpty(rewardAd)) return;
        if(current_adtype == adtype_topon) {
            ToponAdManagerHolder.registerConfigCallback(()->{
                rewardADTopOn(ac,adListener,rewardAd);
            });
        }
        if(current_adtype == adtype_lemon) {
            LemonAdManagerHolder.registerConfigCallback(()->{
                rewardADLemon(ac,adListener,rewardAd);
            });
        }
        if(current_adtype == adtype_gromore) {
            GMAdManagerHolder.registerConfigCallback(()->{
                rewardADPangle(ac,adListener,rewardAd);
            });
        }
    }

    /**
     * Unlike the checkpoint and after-reward variants, the caller chooses the id through isVer
     * instead of it being read from the activity. true selects the portrait id and false the Hor
     * id.
     */
    public void showInsertADGamaLoadSuccess(Activity ac,AdListener adListener,boolean isVer) {
        if (adId == null) return;
        String id = isVer ? adId.getInsertAdGamaLoadSuccess()
                : adId.getInsertAdGamaLoadSuccessHor();

        if (TextUtils.isEmpty(id)) return;
        if(current_adtype == adtype_topon) {
            ToponAdManagerHolder.registerConfigCallback(()->{
                allScreenADTopOn(ac,adListener,id);
            });
        }
        if(current_adtype == adtype_lemon) {
            LemonAdManagerHolder.registerConfigCallback(()->{
                allScreenADLemon(ac,adListener,id);
            });
        }
        if(current_adtype == adtype_gromore) {
            GMAdManagerHolder.registerConfigCallback(()->{
                allScreenADPangle(ac,adListener,id);
            });
        }
    }

    /**
     * The checkpoint id follows the activity's configuration orientation, portrait or not, the
     * same way showRewardAD chooses its reward id.
     */
    public void showInsetADGameCheckPoint(Activity ac,AdListener adListener) {
        if (adId == null) return;
        String id = ac.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                ? adId.getInsertAdGameCheckPoint()
                : adId.getInsertAdGameCheckPointHor();

        if (TextUtils.isEmpty(id)) return;
        if(current_adtype == adtype_topon) {
            ToponAdManagerHolder.registerConfigCallback(()->{
                allScreenADTopOn(ac,adListener,id);
            });
        }
        if(current_adtype == adtype_lemon) {
            LemonAdManagerHolder.registerConfigCallback(()->{
                allScreenADLemon(ac,adListener,id);
            });
        }
        if(current_adtype == adtype_gromore) {
            GMAdManagerHolder.registerConfigCallback(()->{
                allScreenADPangle(ac,adListener,id);
            });
        }
    }

    /**
     * Same pattern for the after-game-reward ids. Only ORIENTATION_PORTRAIT picks the first id,
     * and every other value, undefined included, picks the Hor id.
     */
    public void showInsetADAfterGameReward(Activity ac,AdListener adListener) {
        if (adId == null) return;
        String id = ac.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                ? adId.getInsertAdAfterGameReward()
                : adId.getInsertAdAfterGameRewardHor();

        if (TextUtils.isEmpty(id)) return;
        if(current_adtype == adtype_topon) {
            ToponAdManagerHolder.registerConfigCallback(()->{
                allScreenADTopOn(ac,adListener,id);
            });
        }
        if(current_adtype == adtype_lemon) {
            LemonAdManagerHolder.registerConfigCallback(()->{
                allScreenADLemon(ac,adListener,id);
            });
        }
        if(current_adtype == adtype_gromore) {
            GMAdManagerHolder.registerConfigCallback(()->{
                allScreenADPangle(ac,adListener,id);
            });
        }
    }

    /**
     * type 0 selects the after-splash id, and any other value selects the portrait
     * after-game-reward id. The orientation is not consulted here.
     */
    public void showInsetADAfterSplashOrExitGame(int type, Activity ac, AdListener adListener) {
        if (adId == null) return;
        String id=type==0? adId.getInsertAdAfterSplash():adId.getInsertAdAfterGameReward();
        if (TextUtils.isEmpty(id)) return;
        if(current_adtype == adtype_topon) {
            allScreenADTopOn(ac,adListener,id);
        }
        if(current_adtype == adtype_lemon) {
            LemonAdManagerHolder.registerConfigCallback(()->{
                allScreenADLemon(ac,adListener,id);
            });
        }
        if(current_adtype == adtype_gromore) {
            GMAdManagerHolder.registerConfigCallback(()->{
                allScreenADPangle(ac,adListener,id);
            });
        }
    }

    /**
     * Chooses between the full-screen video insertion ids through isVer and dispatches them like
     * the other interstitial placements, through allScreenADTopOn or allScreenADPangle.
     */
    public void showInsetADHighEcpmUser(Activity ac, AdListener adListener,boolean isVer) {
        if (adId == null) return;
        String id = isVer ? adId.getFullScreenVideoInsertion() : adId.getFullScreenVideoInsertionHor();
        if (TextUtils.isEmpty(id)) return;
        if(current_adtype == adtype_topon) {
            ToponAdManagerHolder.registerConfigCallback(()->{
                allScreenADTopOn(ac,adListener,id);
            });
        }
        if(current_adtype == adtype_lemon) {
            LemonAdManagerHolder.registerConfigCallback(()->{
                allScreenADLemon(ac,adListener,id);
            });
        }
        if(current_adtype == adtype_gromore) {
            GMAdManagerHolder.registerConfigCallback(()->{
                allScreenADPangle(ac,adListener,id);
            });
        }
    }

    /**
     * Uses the same pair of ids as showInsertADGamaLoadSuccess and dispatches them the same way.
     */
    public void showInsertADMmzp(Activity ac, AdListener adListener,boolean isVer) {
        if (adId == null) return;
        String id = isVer ? adId.getInsertAdGamaLoadSuccess() : adId.getInsertAdGamaLoadSuccessHor();
        if (TextUtils.isEmpty(id)) return;
        if(current_adtype == adtype_topon) {
            ToponAdManagerHolder.registerConfigCallback(()->{
                allScreenADTopOn(ac,adListener,id);
            });
        }
        if(current_adtype == adtype_lemon) {
            LemonAdManagerHolder.registerConfigCallback(()->{
                allScreenADLemon(ac,adListener,id);
            });
        }
        if(current_adtype == adtype_gromore) {
            GMAdManagerHolder.registerConfigCallback(()->{
                allScreenADPangle(ac,adListener,id);
            });
        }
    }

    /**
     * These fields are shared by all native and reward requests. Each patchADTopOn call overwrites
     * anyThinkNativeAdView and atNative, each loaded native ad overwrites mNativeAd, and each
     * rewardADTopOn call overwrites mATRewardVideoAd. Each field therefore refers to the latest
     * request, not to any particular one.
     */
    public ATNativeAdView anyThinkNativeAdView;//topon view
    public NativeAd mNativeAd;
    public ATNative atNative;
    public ATRewardVideoAd mATRewardVideoAd;
    /**
     * The native show methods all follow one shape: check adId and the placement id, then
     * dispatch. A size of -1 tells the callee to use its own default, and a layout of -1 sends
     * patchADPangle to its fallback layout. patchADTopOn takes no layout argument, and the
     * container is passed only on the lemon path.
     */
    public void showNativeADForumSquare(Activity ac, ViewGroup container,AdListener adListener) {
        if (adId == null || TextUtils.isEmpty(adId.getNativeAdForumSquare())) return;
        if(current_adtype == adtype_topon&&topOnAdId!=null) {
            ToponAdManagerHolder.registerConfigCallback(()->{
                patchADTopOn(ac,adListener,topOnAdId.getNativeAdForumSquare(),-1,-1);
            });
        }
        if(current_adtype == adtype_lemon) {
            LemonAdManagerHolder.registerConfigCallback(()->{
                patchADLemon(ac,container,adListener,adId.getNativeAdForumSquare(),-1,-1,-1);
            });
        }
        if(current_adtype == adtype_gromore) {
            GMAdManagerHolder.registerConfigCallback(()->{
                patchADPangle(ac,adListener,adId.getNativeAdForumSquare(),-1,-1,-1);
            });
        }
    }

    public  void showNativeADChatRoom(Activity ac, ViewGroup container,AdListener adListener) {
        if (adId == null || TextUtils.isEmpty(adId.getNativeAdChatRoom())) return;
        if(current_adtype == adtype_topon&&topOnAdId!=null) {
            ToponAdManagerHolder.registerConfigCallback(()->{
                patchADTopOn(ac,adListener,topOnAdId.getNativeAdChatRoom(),-1,-1);
            });
        }
        if(current_adtype == adtype_lemon) {
            LemonAdManagerHolder.registerConfigCallback(()->{
                patchADLemon(ac,container,adListener,adId.getNativeAdChatRoom(),-1,-1,-1);
            });
        }
        if(current_adtype == adtype_gromore) {
            GMAdManagerHolder.registerConfigCallback(()->{
                patchADPangle(ac,adListener,adId.getNativeAdChatRoom(),-1,-1,-1);
            });
        }
    }

    public void showNativeADGameLoading(Activity ac, ViewGroup container,AdListener adListener) {
        if (adId == null || TextUtils.isEmpty(adId.getNativeAdGameLoading())) return;
        if(current_adtype == adtype_topon&&topOnAdId!=null) {
            ToponAdManagerHolder.registerConfigCallback(()->{
                patchADTopOn(ac,adListener,topOnAdId.getNativeAdGameLoading(),-1,-1);
            });
        }
        if(current_adtype == adtype_lemon) {
            LemonAdManagerHolder.registerConfigCallback(()->{
                patchADLemon(ac,container,adListener,adId.getNativeAdGameLoading(),-1,-1,-1);
            });
        }
        if(current_adtype == adtype_gromore) {
            GMAdManagerHolder.registerConfigCallback(()->{
                patchADPangle(ac,adListener,adId.getNativeAdGameLoading(),-1,-1,-1);
            });
        }
    }

    /**
     * 164 is passed as widthDp on all three platforms. lemon and gromore get 260 as the height,
     * while topon receives -1 and so uses its 240 dp default.
     */
    public void showNativeADFindPage(Activity ac, ViewGroup container,AdListener adListener) {
        if (adId == null || TextUtils.isEmpty(adId.getNativeAdFindPage())) return;
        if(current_adtype == adtype_topon&&topOnAdId!=null) {
            ToponAdManagerHolder.registerConfigCallback(()->{
                patchADTopOn(ac,adListener,topOnAdId.getNativeAdFindPage(),164,-1);
            });
        }
        if(current_adtype == adtype_lemon) {
            LemonAdManagerHolder.registerConfigCallback(()->{
                patchADLemon(ac,container,adListener,adId.getNativeAdFindPage(),164,260,  R.layout.layout_native_ad_item_find_gromore);
            });
        }
        if(current_adtype == adtype_gromore) {
            GMAdManagerHolder.registerConfigCallback(()->{
                patchADPangle(ac,adListener,adId.getNativeAdFindPage(),164,260,  R.layout.layout_native_ad_item_find_gromore);
            });
        }
    }

    public  void showNativeADExitGameBottom(Activity ac, ViewGroup container,AdListener adListener) {
        if (adId == null || TextUtils.isEmpty(adId.getNativeAdDialogBottom())) return;
        if(current_adtype == adtype_topon&&topOnAdId!=null) {
            ToponAdManagerHolder.registerConfigCallback(()->{
                patchADTopOn(ac,adListener,topOnAdId.getNativeAdForumSquare(),-1,110);
            });
        }
        if(current_adtype == adtype_lemon) {
            LemonAdManagerHolder.registerConfigCallback(()->{
                patchADLemon(ac,container,adListener,adId.getNativeAdDialogBottom(),-1,110,-1);
            });
        }
        if(current_adtype == adtype_gromore) {
            GMAdManagerHolder.registerConfigCallback(()->{
                patchADPangle(ac,adListener,adId.getNativeAdDialogBottom(),-1,110,-1);
            });
        }
    }

    public void showNativeADSignDialogBottom(Activity ac, ViewGroup container,AdListener adListener) {
        if (adId == null || TextUtils.isEmpty(adId.getNativeAdDialogBottom())) return;
        if(current_adtype == adtype_topon&&topOnAdId!=null) {
            ToponAdManagerHolder.registerConfigCallback(()->{
                patchADTopOn(ac,adListener,topOnAdId.getNativeAdDialogBottom(),-1,110);
            });
        }
        if(current_adtype == adtype_lemon) {
            LemonAdManagerHolder.registerConfigCallback(()->{
                patchADLemon(ac,container,adListener,adId.getNativeAdDialogBottom(),-1,110,-1);
            });
        }
        if(current_adtype == adtype_gromore) {
            GMAdManagerHolder.registerConfigCallback(()->{
                patchADPangle(ac,adListener,adId.getNativeAdDialogBottom(),-1,110,-1);
            });
        }
    }

    public void showNativeADHonBaoDialogBottom(Activity ac, ViewGroup container,AdListener adListener) {
        if (adId == null || TextUtils.isEmpty(adId.getNativeAdDialogBottom())) return;
        if(current_adtype == adtype_topon&&topOnAdId!=null) {
            ToponAdManagerHolder.registerConfigCallback(()->{
                patchADTopOn(ac,adListener,topOnAdId.getNativeAdDialogBottom(),-1,110);
            });
        }
        if(current_adtype == adtype_lemon) {
            LemonAdManagerHolder.registerConfigCallback(()->{
                patchADLemon(ac,container,adListener,adId.getNativeAdDialogBottom(),-1,110,-1);
            });
        }
        if(current_adtype == adtype_gromore) {
            GMAdManagerHolder.registerConfigCallback(()->{
                patchADPangle(ac,adListener,adId.getNativeAdDialogBottom(),-1,110,-1);
            });
        }
    }

    public void showNativeADChetRoomsBottom(Activity ac, ViewGroup container,AdListener adListener) {
        if (adId == null || TextUtils.isEmpty(adId.getNativeAdDialogBottom())) return;
        if(current_adtype == adtype_topon&&topOnAdId!=null) {
            ToponAdManagerHolder.registerConfigCallback(()->{
                patchADTopOn(ac,adListener,topOnAdId.getNativeAdForumSquare(),-1,110);
            });
        }
        if(current_adtype == adtype_lemon) {
            LemonAdManagerHolder.registerConfigCallback(()->{
                patchADLemon(ac,container,adListener,adId.getNativeAdDialogBottom(),-1,110,-1);
            });
        }
        if(current_adtype == adtype_gromore) {
            GMAdManagerHolder.registerConfigCallback(()->{
                patchADPangle(ac,adListener,adId.getNativeAdDialogBottom(),-1,110,-1);
            });
        }

    }

    public void showNativeADGameRecPage(Activity ac, ViewGroup container,AdListener adListener) {
        if (adId == null || TextUtils.isEmpty(adId.getNativeAdDialogBottom())) return;
        if(current_adtype == adtype_topon&&topOnAdId!=null) {
            ToponAdManagerHolder.registerConfigCallback(()->{
                patchADTopOn(ac,adListener,topOnAdId.getNativeAdDialogBottom(),-1,110);
            });
        }
        if(current_adtype == adtype_lemon) {
            LemonAdManagerHolder.registerConfigCallback(()->{
                patchADLemon(ac,container,adListener,adId.getNativeAdDialogBottom(),-1,110,-1);
            });
        }
        if(current_adtype == adtype_gromore) {
            GMAdManagerHolder.registerConfigCallback(()->{
                patchADPangle(ac,adListener,adId.getNativeAdDialogBottom(),-1,110,-1);
            });
        }
    }

    public void showNativeAdSearchPage(Activity ac, ViewGroup container,AdListener adListener) {
        if (adId == null || TextUtils.isEmpty(adId.getNativeAdSearchPage())) return;
        if(current_adtype == adtype_topon&&topOnAdId!=null) {
            ToponAdManagerHolder.registerConfigCallback(()->{
                patchADTopOn(ac,adListener,topOnAdId.getNativeAdSearchPage(),-1,110);
            });
        }
        if(current_adtype == adtype_lemon) {
            LemonAdManagerHolder.registerConfigCallback(()->{
                // The search placement passes 110 dp as the height to topon but 120 together with
                // the search layout to lemon and gromore.
                patchADLemon(ac,container,adListener,adId.getNativeAdSearchPage(),-1,120, R.layout.layout_native_ad_item_search_gromore);
            });
        }
        if(current_adtype == adtype_gromore) {
            GMAdManagerHolder.registerConfigCallback(()->{
                patchADPangle(ac,adListener,adId.getNativeAdSearchPage(),-1,120, R.layout.layout_native_ad_item_search_gromore);
            });
        }
    }

    public void showNativeAdGameExitDialog(Activity ac, ViewGroup container,AdListener adListener) {
        if (adId == null || TextUtils.isEmpty(adId.getNativeAdGameExitDialog())) return;
        if(current_adtype == adtype_topon&&topOnAdId!=null) {
            ToponAdManagerHolder.registerConfigCallback(()->{
                patchADTopOn(ac,adListener,topOnAdId.getNativeAdGameExitDialog(),-1,110);
            });
        }
        if(current_adtype == adtype_lemon) {
            LemonAdManagerHolder.registerConfigCallback(()->{
                // lemon and gromore get a 320 x 230 box with the exit-game layout. topon gets the
                // full width less its margins and a height of 110.
                patchADLemon(ac,container,adListener,adId.getNativeAdGameExitDialog(),320,230, R.layout.layout_native_ad_item_exit_game_gromore);
            });
        }
        if(current_adtype == adtype_gromore) {
            GMAdManagerHolder.registerConfigCallback(()->{
                patchADPangle(ac,adListener,adId.getNativeAdGameExitDialog(),320,230, R.layout.layout_native_ad_item_exit_game_gromore);
            });
        }
    }

    public void showNativeAdLeftMatrix(Activity ac, ViewGroup container,AdListener adListener) {
        if (adId == null || TextUtils.isEmpty(adId.getNativeAdGameExitDialog())) return;
        if(current_adtype == adtype_topon&&topOnAdId!=null) {
            ToponAdManagerHolder.registerConfigCallback(()->{
                patchADTopOn(ac,adListener,topOnAdId.getNativeAdGameExitDialog(),-1,110);
            });
        }
        if(current_adtype == adtype_lemon) {
            LemonAdManagerHolder.registerConfigCallback(()->{
                patchADLemon(ac,container,adListener,adId.getNativeAdGameExitDialog(),270,200, R.layout.layout_native_ad_item_exit_game_gromore);
            });
        }
        if(current_adtype == adtype_gromore) {
            GMAdManagerHolder.registerConfigCallback(()->{
                patchADPangle(ac,adListener,adId.getNativeAdGameExitDialog(),270,200, R.layout.layout_native_ad_item_exit_game_gromore);
            });
        }
    }

    public void showNativeADGameBottom(Activity ac, ViewGroup container,AdListener adListener) {
        if (adId == null || TextUtils.isEmpty(adId.getBannerAdGameRunning())) return;
        if(current_adtype == adtype_topon&&topOnAdId!=null) {
            ToponAdManagerHolder.registerConfigCallback(()->{
                patchADTopOn(ac,adListener,topOnAdId.getBannerAdGameRunning(),-1,110);
            });
        }
        if(current_adtype == adtype_lemon) {
            LemonAdManagerHolder.registerConfigCallback(()->{
                patchADLemon(ac,container,adListener,adId.getBannerAdGameRunning(),-1,110, R.layout.layout_native_ad_game_bottom);
            });
        }
        if(current_adtype == adtype_gromore) {
            GMAdManagerHolder.registerConfigCallback(()->{
                patchADPangle(ac,adListener,adId.getBannerAdGameRunning(),-1,110, R.layout.layout_native_ad_game_bottom);
            });
        }
    }

    public void showNativeADMmzp(Activity ac, ViewGroup container,AdListener adListener) {
        if (adId == null || TextUtils.isEmpty(adId.getNativeAdDialogBottom())) return;
        if(current_adtype == adtype_topon&&topOnAdId!=null) {
            ToponAdManagerHolder.registerConfigCallback(()->{
                patchADTopOn(ac,adListener,topOnAdId.getNativeAdForumSquare(),-1,110);
            });
        }
        if(current_adtype == adtype_lemon) {
            LemonAdManagerHolder.registerConfigCallback(()->{
                patchADLemon(ac,container,adListener,adId.getNativeAdDialogBottom(),-1,110,-1);
            });
        }
        if(current_adtype == adtype_gromore) {
            GMAdManagerHolder.registerConfigCallback(()->{
                patchADPangle(ac,adListener,adId.getNativeAdDialogBottom(),-1,110,-1);
            });
        }

    }

    /**
     * Converts dp to whole pixels, rounding to the nearest by adding 0.5 before truncating.
     * Example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28.
     */
    public int dip2px(float dpValue, Activity ac) {
        final float scale = ac.getResources().getDisplayMetrics().density;
        return (int) (dpValue*scale+0.5f);
    }
    /**
     * Requests one native ad for nativeADPosId and renders it into a new ATNativeAdView. A widthDp
     * of -1 means the screen width less 10 dp on each side. heightPix is converted with dip2px
     * just like widthDp, and -1 gives 240 dp. The listener receives the view through onLoadSuccess
     * as soon as an ad arrives, followed by impression, click and close events. A load failure or
     * an empty ad goes to onError.
     */
    public void patchADTopOn(Activity ac, AdListener adListener, String nativeADPosId, int widthDp, int heightPix){
        // The request's own view and ATNative: a later call replaces the fields, not these.
        ATNativeAdView adView = anyThinkNativeAdView = new ATNativeAdView(ac);
        // The listener is built as an argument of the ATNative constructor, so a plain local
        // holding that constructor's result would not yet be assigned when the anonymous class
        // captures it. A one-element array can be captured instead and filled once the constructor
        // returns.
        ATNative[] request = new ATNative[1];
        Util.e(this,"FuseAdManager nativeADTopOn posId="+nativeADPosId);

        int finalAdWidth ;
        // Example at density 3 on a screen 1080 px wide: reduceWidth is 30, so finalAdWidth is
        // 1080 - 60 = 1020 px. With widthDp 164 it is 492 px instead.
        if (widthDp == -1){
            int reduceWidth = dip2px(10,ac);
            finalAdWidth = ac.getResources().getDisplayMetrics().widthPixels - 2 * reduceWidth;
        } else {
            finalAdWidth = dip2px(widthDp,ac);
        }

        int finalAdHeight ;
        // At density 3, -1 gives 720 px, and the 110 used by the dialog placements gives 330 px.
        if (heightPix == -1){
            finalAdHeight = dip2px(240,ac);
        } else {
            finalAdHeight = dip2px(heightPix,ac);
        }

        Log.d("adLog","finalAdHeight = " + finalAdHeight + "finalAdWidth = " + finalAdWidth + " dip2px(240, act_) = " +dip2px(240,ac));
        // The same instance goes into the atNative field, so the setLocalExtra and makeAdRequest
        // calls below act on this request. The field keeps pointing at whichever request was made
        // last.
        atNative = request[0] = new ATNative(ac, nativeADPosId, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                // This reads this request's ATNative, so a newer patchADTopOn call that reassigns
                // the field before this load finishes does not hand its ad here.
                NativeAd nativeAd = request[0].getNativeAd();

                if (nativeAd != null) {
                    if (adView != null && adListener != null){
                        // The listener receives this request's view before it is cleared and
                        // rendered below. Callers get a view that fills in afterwards, so it must
                        // stay the same instance.
                        adListener.onLoadSuccess(adView);
                    }
                    mNativeAd = nativeAd;
                    // Each impression goes both to adListener.onAdShow, with the ATAdInfo rendered
                    // as JSON, and to sumAndCalculateAdKeyValue as AD_Type_Native. Video and
                    // deeplink events are left empty.
                    mNativeAd.setNativeEventListener(new ATNativeEventExListener() {
                        @Override
                        public void onAdVideoStart(ATNativeAdView atNativeAdView) {

                        }

                        @Override
                        public void onAdVideoProgress(ATNativeAdView atNativeAdView, int i) {

                        }

                        @Override
                        public void onAdVideoEnd(ATNativeAdView atNativeAdView) {

                        }

                        @Override
                        public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                            if (adListener != null)
                                adListener.onAdShow(toponAdInfoToString(atAdInfo));
                            sumAndCalculateAdKeyValue(ac, atAdInfo, AD_Type_Native);
                        }

                        @Override
                        public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                            if (adListener != null)adListener.onAdClick();
                        }

                        @Override
                        public void onDeeplinkCallback(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo, boolean b) {

                        }
                    });
                    // On the close button the view is removed from its parent and emptied, but
                    // only when it still has a parent. onAdClose is sent in either case.
                    mNativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                        @Override
                        public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {

                            if (atNativeAdView.getParent() != null)
                            {
                                ((ViewGroup) atNativeAdView.getParent()).removeView(atNativeAdView);
                                atNativeAdView.removeAllViews();
                            }
                            if (adListener != null)
                                adListener.onAdClose();
                        }
                    });
                    // The request's view is cleared before the ad renders into it.
                    adView.removeAllViews();
                    // An exception from renderAdContainer or prepare is logged and swallowed. The
                    // view is still made visible afterwards, and no onError is sent for that
                    // failure.
                    try
                    {
                        ATNativePrepareInfo atNativePrepareInfo = new ATNativePrepareInfo();
                        mNativeAd.renderAdContainer(adView, null);
                        mNativeAd.prepare(adView, atNativePrepareInfo);
                    }
                    catch (Exception e)
                    {
                        Log.e("adLog", "nativeAd is Empty");
                        e.printStackTrace();
                    }
                    adView.setVisibility(View.VISIBLE);
                } else {
                    if (adListener != null){
                        Log.e("adLog", "nativeAd is Empty");
                        adListener.onError("-2", "nativeAd is Empty");
                    }
                }
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                Log.e("adLog", "信息流错误 - " + toponAdErrorInfoToString(adError));
                if (adListener != null){
                    adListener.onError(toponAdErrorInfoToString(adError), adError.getCode(), adError.getFullErrorInfo());
                }
            }
        });

        // The pixel sizes go to the SDK through the local extras under key_width and key_height.
        // They are set before makeAdRequest, so the load it starts carries them.
        Map<String, Object> localMap = new HashMap<>();
        localMap.put("key_width", finalAdWidth);
        localMap.put("key_height", finalAdHeight);
        atNative.setLocalExtra(localMap);
        atNative.makeAdRequest();
    }

    /**
     * Loads one feed ad for nativeADPosId and gives the listener a view. A width or height of -1
     * falls back to 340 or 240, and both are used as dp in two ways: converted by dip2px for the
     * image size, and passed unconverted as the express view size. An express ad is reported after
     * it renders. A self-rendered ad is built from layoutID, where -1 means the exit-game layout,
     * and reported at once.
     */
    public void patchADPangle(Activity ac, AdListener adListener, String nativeADPosId, int widthDp, int heightPix, int layoutID){
        if (widthDp == -1){
            widthDp = 340;
        }

        if (heightPix == -1) {
            heightPix = 240;
        }
        Util.e(this, "FuseAdManager patchADGromore posId=" + nativeADPosId);

        RequestParameters requestParameters = new RequestParameters.Builder().build();
        // 设置百度广告SDK信息流广告的样式
        StyleParams styleParams = new StyleParams.Builder().build();

        VideoOption videoOption = new VideoOption.Builder()
                .build();
        DownAPPConfirmPolicy downAPPConfirmPolicy = DownAPPConfirmPolicy.NOConfirm;

        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(ac);
        // With the default sizes at density 3, the accepted image size is 1020 x 720 px and the
        // express size is 340 x 240. setAdCount(1) matches the use of list.get(0) alone below.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(nativeADPosId)
                .setImageAcceptedSize(dip2px(widthDp, ac), dip2px(heightPix, ac))
                .setAdCount(1)
                .setExpressViewAcceptedSize((float)widthDp, (float)heightPix)
                .setMediationAdSlot(new MediationAdSlot.Builder() // 自定义广告位配置参数
                        .setExtraObject("key_baidu_cache_video_only_wifi", true)                    // 百度：设置半屏视频落地页是否仅WIFI缓存
                        .setExtraObject("key_baidu_request_parameters", requestParameters)          // 百度：设置信息流广告的请求参数
                        .setExtraObject("key_baidu_native_smart_opt_style_params", styleParams)     // 百度：设置信息流广告的模板样式
                        .setExtraObject("key_gdt_min_video_duration", 1000)                         // 广点通：设置视频下载的最小视频时长
                        .setExtraObject("key_gdt_max_video_duration", 2000)                         // 广点通：设置视频下载的最大视频时长
                        .setExtraObject("key_gdt_video_option", videoOption)                        // 广点通：设置优量汇视频属性
                        .setExtraObject("key_gdt_down_app_config_policy", downAPPConfirmPolicy)     // 广点通：设置优量汇应用下载弹框配置政策
                        .setMuted( false )                                      // 设置广告视频是否静音
                        .setVolume(0.7f)                                            // 设置广告视频播放音量
                        .build())
                .build();
        ttAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                // 加载失败回调 i：错误码，s：错误信息
                if (adListener != null){
                    adListener.onError(gromoreAdErrorInfoToString(i, s), i + "", s);
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                // 信息流广告加载成功回调（单个广告）
                if (list != null && list.size() > 0){
                    TTFeedAd mTTFeedAd = list.get(0);
                    if (mTTFeedAd != null) {
                        //判断是否是模板广告
                        if (mTTFeedAd.getMediationManager().isExpress()) {// 模板渲染
                            // For an express ad the listener gets mTTFeedAd.getAdView() only
                            // inside onRenderSuccess, which follows the render() call below. The
                            // dislike callback is attached there too, and choosing a dislike
                            // option becomes onAdClose.
                            Util.d(this, "patchADPangle onFeedAdLoad 模板渲染: " + nativeADPosId);
                            // 设置模板广告渲染监听
                            mTTFeedAd.setExpressRenderListener(new MediationExpressRenderListener() {

                                @Override
                                public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                                    // 渲染成功回调
                                    if (adListener != null){
                                        adListener.onLoadSuccess(mTTFeedAd.getAdView());
                                    }
                                    //设置Dislike弹窗，重要！
                                    mTTFeedAd.setDislikeCallback(ac, new TTAdDislike.DislikeInteractionCallback() {
                                        @Override
                                        public void onShow() {

                                        }

                                        @Override
                                        public void onSelected(int i, String s, boolean b) {
                                            if (adListener != null){
                                                adListener.onAdClose();
                                            }
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                                }

                                @Override
                                public void onRenderFail(View view, String s, int i) {
                                    // 渲染失败回调，s：错误信息，i：错误码
                                    if (adListener != null){
                                        adListener.onError(gromoreAdErrorInfoToString(i, s), i + "", s);
                                    }
                                }

                                @Override
                                public void onAdClick() {
                                    // 广告被点击回调
                                    if (adListener != null){
                                        adListener.onAdClick();
                                    }
                                }

                                @Override
                                public void onAdShow() {
                                    // 广告展示回调
                                    if (adListener != null){
                                        adListener.onAdShow(gromoreAdInfoToString(mTTFeedAd.getMediationManager().getShowEcpm()));
                                    }
                                    sumAndCalculateAdKeyValue(ac, mTTFeedAd.getMediationManager().getShowEcpm(), AD_Type_Native);
                                }
                            });
                            mTTFeedAd.render();
                        } else {
                            Util.d(this, "patchADPangle onFeedAdLoad 自渲染: " + nativeADPosId);

                            // The self-render path gives GromoreATNativeAdView.createLayout the
                            // layout, the ad, the adListener and an interaction listener. Clicks
                            // on the ad and on its creative both become onAdClick, and a show is
                            // counted as AD_Type_Native.
                            int finalLayoutID = layoutID == -1 ? R.layout.layout_native_ad_item_exit_game_gromore : layoutID;
                            View view = GromoreATNativeAdView.createLayout(ac, finalLayoutID, mTTFeedAd, adListener, new TTNativeAd.AdInteractionListener() {
                                @Override
                                public void onAdClicked(View view, TTNativeAd ttNativeAd) {
                                    if (adListener != null){
                                        adListener.onAdClick();
                                    }
                                }

                                @Override
                                public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                                    if (adListener != null){
                                        adListener.onAdClick();
                                    }
                                }

                                @Override
                                public void onAdShow(TTNativeAd ttNativeAd) {
                                    if (adListener != null){
                                        adListener.onAdShow(gromoreAdInfoToString(mTTFeedAd.getMediationManager().getShowEcpm()));
                                    }
                                    sumAndCalculateAdKeyValue(ac, mTTFeedAd.getMediationManager().getShowEcpm(), AD_Type_Native);
                                }
                            });
                            //设置Dislike弹窗，重要！
                            if (mTTFeedAd.getDislikeDialog(ac) != null){
                                // getDislikeDialog is called twice, once for the null check and
                                // once to attach the callback. When it returns null, no dislike
                                // close can reach onAdClose on this path.
                                mTTFeedAd.getDislikeDialog(ac).setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
                                    @Override
                                    public void onShow() {
                                    }

                                    @Override
                                    public void onSelected(int i, String s, boolean b) {
                                        if (adListener != null){
                                            adListener.onAdClose();
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                            }
                            // On this path onLoadSuccess fires synchronously as soon as the layout
                            // is built, before any onAdShow.
                            if (adListener != null){
                                adListener.onLoadSuccess(view);
                            }
                        }
                    }
                } else {
                    // -3 with "list is null" is reported when the SDK passes a null or empty list.
                    // rewardADPangle reuses -3 for a video error.
                    if (adListener != null){
                        adListener.onError(gromoreAdErrorInfoToString(-3, "list is null"), "-3", "list is null");
                    }
                }
            }
        });
    }

    /**
     * Shows an interstitial for unitId and creates a new ATInterstitial on every call. With a null
     * listener it only starts a load and returns. Otherwise the listener is attached first, and
     * then an ad that is already ready is shown at once, or a load is started and the ad is shown
     * from onInterstitialAdLoaded.
     */
    public void allScreenADTopOn(Activity ac, AdListener adListener, String unitId){
        ATInterstitial mInterstitialAd = new ATInterstitial(ac, unitId);
        Util.e(this,"FuseAdManager allScreenADTopOn posId="+unitId);
        if (adListener == null){
            mInterstitialAd.load();
            return;
        }
        mInterstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                Log.i("adInsert","1");
                // insertLoaded is sent after show(ac) is called, not before. It is the only place
                // in this class that calls insertLoaded.
                mInterstitialAd.show(ac);
                adListener.insertLoaded();
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Log.i("adInsert","2 " + toponAdErrorInfoToString(adError));
                if (adListener != null){
                    adListener.onError(toponAdErrorInfoToString(adError), adError.getCode(), adError.getDesc());
                }
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                Log.i("adInsert","3");
                if (adListener != null)
                    adListener.onAdClick();
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                Log.i("adInsert","4");
                if (adListener != null)
                    adListener.onAdShow(toponAdInfoToString(atAdInfo));
                // A shown interstitial is counted as AD_Type_Insert, so its ecpm can settle the
                // one-time isRightEcpmUser comparison.
                sumAndCalculateAdKeyValue(ac, atAdInfo, AD_Type_Insert);
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                Log.i("adInsert","5");
                if (adListener != null)
                    adListener.onAdClose();
                // The listener is detached before the next load. Without that, the reload would
                // reach onInterstitialAdLoaded and show a new ad straight away, and its events
                // would reach this adListener.
                mInterstitialAd.setAdListener(null);
                mInterstitialAd.load();
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
                Log.i("adInsert","6");
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
                Log.i("adInsert","7");
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                Log.i("adInsert","8");
            }
        });
        // Because the listener is set before this check, an ad that is already ready is shown
        // immediately, and its show, click and close events still reach the caller.
        if (mInterstitialAd.isAdReady()){
            mInterstitialAd.show(ac);
        } else {
            mInterstitialAd.load();
        }
    }

    /**
     * Loads and shows one full-screen video for unitId, with the orientation taken from the
     * activity's requested orientation. On show, onAdShow receives the show ecpm as JSON and
     * sumAndCalculateAdKeyValue receives it as AD_Type_Insert. A skip becomes onAdSkip, and a load
     * error becomes onError with the numeric code as a string.
     */
    public void allScreenADPangle(Activity ac, AdListener adListener, String unitId){
        Util.e(this,"FuseAdManager allScreenADGromore posId=" + unitId);
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(ac);
        // Only SCREEN_ORIENTATION_LANDSCAPE itself selects 2. Other values, including sensor
        // landscape and an unspecified request, select 1.
        int requestedOrientation = ac.getRequestedOrientation();
        // 横屏时请求横向（2），否则竖向（1）
        int ori = requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? 2 : 1;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(unitId)
                .setAdCount(1)
                .setUserID("user123")       // 设置用户id
                .setOrientation(ori) // 设置视频播放方向
                .setMediationAdSlot(new MediationAdSlot.Builder() // 自定义广告位配置参数
                        .setExtraObject("gromoreExtra", "gromore")        // gromore：扩展参数
                        .setMuted( false )                        // 设置广告视频是否静音
                        .setVolume(0.7f)                              // 设置广告视频播放音量
                        .build())
                .build();
        //请求广告
        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                // 加载失败回调 i：错误码，s：错误信息
                if (adListener != null){
                    adListener.onError(gromoreAdErrorInfoToString(i, s), i + "", s);
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                // 全屏视频广告素材加载完成回调
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                // 全屏视频广告素材加载完成回调
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                // 全屏视频广告加载完成回调
                if (ttFullScreenVideoAd != null) {
                    // Nothing further happens on this path when the ad is null or the mediation
                    // manager does not report it ready.
                    if (ttFullScreenVideoAd.getMediationManager().isReady()) {
                        // 设置广告展示回调，再展示广告
                        ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                if (adListener != null){
                                    adListener.onAdShow(gromoreAdInfoToString(ttFullScreenVideoAd.getMediationManager().getShowEcpm()));
                                }
                                sumAndCalculateAdKeyValue(ac, ttFullScreenVideoAd.getMediationManager().getShowEcpm(), AD_Type_Insert);
                            }

                            @Override
                            public void onAdVideoBarClick() {
                                if (adListener != null){
                                    adListener.onAdClick();
                                }
                            }

                            @Override
                            public void onAdClose() {
                                if (adListener != null){
                                    adListener.onAdClose();
                                }
                            }

                            @Override
                            public void onVideoComplete() {

                            }

                            @Override
                            public void onSkippedVideo() {
                                if (adListener != null){
                                    adListener.onAdSkip();
                                }
                            }
                        });

                        ttFullScreenVideoAd.showFullScreenVideoAd(ac);
                    }
                }
            }
        });
    }

    public void rewardADLemon(Activity ac, AdListener adListener, String unitId){
        Util.e(this,"FuseAdManager rewardADLemon posId="+unitId);
    }

    /**
     * Shows a rewarded video for unitId through the mATRewardVideoAd field, which each call
     * replaces with a new instance. A null listener only loads. Otherwise a ready ad is shown at
     * once or shown from onRewardedVideoAdLoaded, the SDK's reward callback is forwarded as
     * onReward, and after close the listener is detached and another load is started.
     */
    public void rewardADTopOn(Activity ac, AdListener adListener, String unitId){
        Util.e(this,"FuseAdManager rewardADTopOn posId="+unitId);
        mATRewardVideoAd =  new ATRewardVideoAd(ac, unitId);
        // Fixed user id and custom data strings are passed to the SDK as local extras, and they
        // are set before any load or show below.
        Map<String, Object> localMap = new HashMap<>();
        //角色id
        localMap.put("user_id", "test_userid_001");
        //自定义透传参数
        localMap.put("user_custom_data","test_userdata_001");
        mATRewardVideoAd.setLocalExtra(localMap);
        if (adListener == null){
            mATRewardVideoAd.load();
            return;
        }
        mATRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                mATRewardVideoAd.show(ac);
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                adListener.onError(toponAdErrorInfoToString(adError), adError.getCode(), adError.getDesc());
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                // The start of playback counts as the impression here. It is reported as onAdShow
                // and counted as AD_Type_Reward.
                adListener.onAdShow(toponAdInfoToString(atAdInfo));
                sumAndCalculateAdKeyValue(ac, atAdInfo, AD_Type_Reward);
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                adListener.onError(toponAdErrorInfoToString(adError), adError.getCode(), adError.getDesc());
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                adListener.onAdClose();
                // Detaching first means the new load's onRewardedVideoAdLoaded does not show
                // another video at once or call this adListener again.
                mATRewardVideoAd.setAdListener(null);
                mATRewardVideoAd.load();
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
                adListener.onAdClick();
            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {
                // This is the only place in the class that calls AdListener.onReward.
                adListener.onReward();
            }
        });
        // The listener callbacks read the mATRewardVideoAd field, not a local, so they act on
        // whichever instance the field holds when they fire.
        if (mATRewardVideoAd.isAdReady()){
            mATRewardVideoAd.show(ac);
        } else {
            mATRewardVideoAd.load();
        }
    }

    /**
     * Loads and shows one rewarded video for unitId, choosing the orientation the same way
     * allScreenADPangle does. The video is shown only after the interaction listener is set and
     * the mediation manager reports it ready. On show it is counted as AD_Type_Reward. Skips
     * become onAdSkip and a playback error becomes onError with code -3.
     */
    public void rewardADPangle(Activity ac, AdListener adListener, String unitId){
        Util.e(this,"FuseAdManager rewardADGromore posId="+unitId);
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(ac);
        int requestedOrientation = ac.getRequestedOrientation();
        // 横屏时请求横向（2），否则竖向（1）
        int ori = requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? 2 : 1;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(unitId)
                .setAdCount(1)
                .setUserID("user123")       // 设置用户id
                .setOrientation(ori) // 设置视频播放方向
                .setMediationAdSlot(new MediationAdSlot.Builder() // 自定义广告位配置参数
                        .setExtraObject("gromoreExtra", "gromore")        // gromore：扩展参数
                        .setMuted( false )                        // 设置广告视频是否静音
                        .setVolume(0.7f)                              // 设置广告视频播放音量
                        .build())
                .build();

        //请求广告
        ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                // 加载失败回调 i：错误码，s：错误信息
                if (adListener != null){
                    adListener.onError(gromoreAdErrorInfoToString(i, s), i + "", s);
                }
            }

            @Override
            public void onRewardVideoCached() {
                // 激励视频素材缓存完成回调
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                // 激励视频广告素材加载完成回调
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                // 激励视频广告加载完成回调
                if (ttRewardVideoAd != null) {
                    // As on the full-screen path, a null ad or one that is not ready is neither
                    // shown nor reported.
                    if (ttRewardVideoAd.getMediationManager().isReady()) {
                        // 设置广告展示回调，再展示广告
                        ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                if (adListener != null){
                                    adListener.onAdShow(gromoreAdInfoToString(ttRewardVideoAd.getMediationManager().getShowEcpm()));
                                }
                                sumAndCalculateAdKeyValue(ac, ttRewardVideoAd.getMediationManager().getShowEcpm(), AD_Type_Reward);
                            }

                            @Override
                            public void onAdVideoBarClick() {
                                if (adListener != null){
                                    adListener.onAdClick();
                                }
                            }

                            @Override
                            public void onAdClose() {
                                if (adListener != null){
                                    adListener.onAdClose();
                                }
                            }

                            @Override
                            public void onVideoComplete() {

                            }

                            // A playback error is reported with the class's own -3 code and the
                            // message "视频错误".
                            @Override
                            public void onVideoError() {
                                if (adListener != null) {
                                    adListener.onError(gromoreAdErrorInfoToString(-3, "视频错误"), "-3", "视频错误");
                                }
                            }

                            @Override
                            public void onRewardArrived(boolean rewardVerify,int rewardAmount, Bundle bundle) {// 视频播放达到激励条件回调
                            }

                            @Override
                            public void onSkippedVideo() {
                                if (adListener != null){
                                    adListener.onAdSkip();
                                }
                            }

                            @Override
                            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                            }
                        });

                        ttRewardVideoAd.showRewardVideoAd(ac);
                    }
                }
            }
        });
    }

    public void allScreenADLemon(Activity ac, AdListener adListener, String unitId){

    }

    public void patchADLemon(Activity ac, ViewGroup container, AdListener adListener, String nativeADPosId, int widthDp, int heightPix, int layoutID){

    }

    public void splashADLemon(Activity ac, String posId, ViewGroup container, AdListener adListener){

    }

    public void splashAdPangle(Activity ac, String posId, ViewGroup container, AdListener adListener){

    }

    ATSplashAd topOnSplashAd;
    /**
     * Loads a splash ad for posId with a last constructor argument of 1000 * 10, which is 10,000
     * ms. It shows the ad into container from onAdLoaded, through the topOnSplashAd field. A
     * timeout reports onError with "-1", a no-fill reports the SDK error, a show is counted as
     * AD_Type_Splash, and dismissal becomes onAdClose.
     */
    public void splashADTopOn(Activity ac, String posId, ViewGroup container, AdListener adListener){
        Util.e(this,"FuseAdManager splashADTopOn posId="+posId);
        topOnSplashAd = new ATSplashAd(ac, posId, new ATSplashAdListener() {
            @Override
            public void onAdLoaded(boolean isTimeout) {
                // The ad is shown into the container only when the load did not time out.
                if (!isTimeout) {
                    topOnSplashAd.show(ac, container);
                }
            }

            @Override
            public void onAdLoadTimeout() {
                if (adListener != null){
                    adListener.onError("超时", "-1", "超时");
                }
            }

            @Override
            public void onNoAdError(AdError adError) {
                Log.e("adLog", "出现问题开屏  " + toponAdErrorInfoToString(adError));
                if (adListener != null){
                    adListener.onError(toponAdErrorInfoToString(adError), adError.getCode(), adError.getDesc());
                }
            }

            @Override
            public void onAdShow(ATAdInfo atAdInfo) {
                if (adListener != null){
                    adListener.onAdShow(toponAdInfoToString(atAdInfo));
                }
                sumAndCalculateAdKeyValue(ac, atAdInfo, AD_Type_Splash);
            }

            @Override
            public void onAdClick(ATAdInfo atAdInfo) {
                if (adListener != null){
                    adListener.onAdClick();
                }
            }

            @Override
            public void onAdDismiss(ATAdInfo atAdEntityInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
                if (adListener != null){
                    adListener.onAdClose();
                }
            }
        }, 1000 * 10);

        // loadAd runs after the field is assigned, so any callback that reads topOnSplashAd finds
        // this instance.
        topOnSplashAd.loadAd();
    }


    /**
     * Looks up the platform dimen "navigation_bar_height" by name. getIdentifier returns 0 when no
     * such resource exists, and getDimensionPixelSize(0) then throws Resources.NotFoundException.
     */
    public int getNavigationBarHeight(Activity ac) {
        Resources resources = ac.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

    /**
     * Every error path in this class calls the three-argument onError, and every show path calls
     * onAdShow(String). By default they hand on to onError(code, message) and onAdShow(), so an
     * implementation that overrides only the abstract versions receives both.
     */
    public interface AdListener{
        /**
         * patchADTopOn passes its ATNativeAdView here before the ad is rendered into it. The
         * gromore express path passes getAdView() after rendering, and the self-render path passes
         * the built layout.
         */
        void onLoadSuccess(View nativeAdView);
        void onError(String errorCode, String errorMessage);
        default void onError(String value, String errorCode, String errorMessage){ onError(errorCode, errorMessage); }
        void onAdShow();

        default void onAdShow(String value){ onAdShow(); }
        /**
         * Reached from interstitial and reward close callbacks, splash dismissal, the native close
         * button and dislike selections.
         */
        void onAdClose();
        void onAdClick();
        /**
         * Called only from the onSkippedVideo callbacks of the full-screen and rewarded video
         * paths.
         */
        void onAdSkip();
        /**
         * Only rewardADTopOn calls this, and the default does nothing.
         */
        default void onReward(){}
        /**
         * Only allScreenADTopOn calls this, right after showing a loaded interstitial, and the
         * default does nothing.
         */
        default void insertLoaded(){}

    }

    /**
     * Copies the ATAdInfo fields into a JSON string for onAdShow(String). A put that fails, as
     * JSONObject.put does for a non-finite double, is swallowed, and the fields added before it
     * are still returned.
     */
    public String toponAdInfoToString(ATAdInfo info){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("NetworkFirmId", info.getNetworkFirmId());
            jsonObject.put("AdsourceId", info.getAdsourceId());
            jsonObject.put("AdsourceIndex", info.getAdsourceIndex());
            jsonObject.put("Ecpm", info.getEcpm());
            jsonObject.put("isHeaderBiddingAdsource", info.isHeaderBiddingAdsource());
            jsonObject.put("ShowId", info.getShowId());
            jsonObject.put("PublisherRevenue", info.getPublisherRevenue());
            jsonObject.put("Currency", info.getCurrency());
            jsonObject.put("Country", info.getCountry());
            jsonObject.put("TopOnPlacementId", info.getTopOnPlacementId());
            jsonObject.put("TopOnAdFormat", info.getTopOnAdFormat());
            jsonObject.put("EcpmPrecision", info.getEcpmPrecision());
            jsonObject.put("AdNetworkType", info.getAdNetworkType());
            jsonObject.put("NetworkPlacementId", info.getNetworkPlacementId());
            jsonObject.put("EcpmLevel", info.getEcpmLevel());
            jsonObject.put("SegmentId", info.getSegmentId());
            jsonObject.put("ScenarioId", info.getScenarioId());
            jsonObject.put("ScenarioRewardName", info.getScenarioRewardName());
            jsonObject.put("ScenarioRewardNumber", info.getScenarioRewardNumber());
            jsonObject.put("SubChannel", info.getSubChannel());
            jsonObject.put("Channel", info.getChannel());
            jsonObject.put("CustomRule", info.getCustomRule());
            jsonObject.put("RewardUserCustomData", info.getRewardUserCustomData());
            jsonObject.put("TpBidId", info.getTpBidId());
            jsonObject.put("DismissType", info.getDismissType());
        } catch (Exception ignored) {
        }
        return jsonObject.toString();
    }

    /**
     * Produces the same four keys as gromoreAdErrorInfoToString, so callers of onError get one
     * shape of error JSON from either platform.
     */
    public String toponAdErrorInfoToString(AdError info){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ErrorCode", info.getCode());
            jsonObject.put("Message", info.getDesc());
            jsonObject.put("PlatformCode", info.getPlatformCode());
            jsonObject.put("PlatformMSG", info.getPlatformMSG());
        } catch (Exception ignored) {
        }
        return jsonObject.toString();
    }

    /**
     * PreEcpm holds the raw ecpm string. Unlike sumAndCalculateAdKeyValue, it is not divided by
     * 100. AdNetworkPlatformId is filled from getSlotId.
     */
    public String gromoreAdInfoToString(MediationAdEcpmInfo info){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("AdNetworkPlatformId", info.getSlotId());
            jsonObject.put("PreEcpm", info.getEcpm());
            jsonObject.put("ReqBiddingType", info.getReqBiddingType());
            jsonObject.put("RequestId", info.getRequestId());
        } catch (Exception ignored) {
        }
        return jsonObject.toString();
    }

    /**
     * PlatformCode and PlatformMSG are filled with empty strings only to match the key set of
     * toponAdErrorInfoToString.
     */
    public String gromoreAdErrorInfoToString(int code, String msg){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ErrorCode", code);
            jsonObject.put("Message", msg);
            jsonObject.put("PlatformCode", "");
            jsonObject.put("PlatformMSG", "");
        } catch (Exception ignored) {
        }
        return jsonObject.toString();
    }

    /**
     * Puts the SABaseAd ecpm string as it is, without dividing it by 100, next to an empty uuid.
     */
    public String lmAdInfoToString(SABaseAd info){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ecpm", info.getEcpm());
            jsonObject.put("uuid", "");
        } catch (Exception ignored) {
        }
        return jsonObject.toString();
    }

    /**
     * Holds only ErrorCode and Message, without the two platform keys the other error builders
     * include.
     */
    public String lmAdErrorInfoToString(int code, String msg){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ErrorCode", code);
            jsonObject.put("Message", msg);
        } catch (Exception ignored) {
        }
        return jsonObject.toString();
    }
}
