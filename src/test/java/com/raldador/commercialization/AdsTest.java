/*
 * Tests FuseAdManager against the config served by PlatformServer. Each test starts from
 * Screens.freshStart, which clears the static ad state, EventBus and the database. Entries put
 * into PlatformServer.AD_ID before Screens.startMain shape the config the app receives. The
 * Recorder listener logs each callback as a string, and tests search those strings by prefix. The
 * tests cover how the config is stored and which platform it starts, reward, interstitial, native
 * and splash ads closed through the shown "关闭", the new-user counters kept in MMKV, and show calls
 * made before any config exists.
 */
package com.raldador.commercialization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.alliance.ssp.ad.api.n.SABaseAd;
import com.anythink.core.api.ATAdInfo;
import com.bytedance.applog.AppLog;
import com.raldador.Screens;
import com.raldador.commercialization.adn.FuseAdManager;
import com.raldador.commercialization.bean.AdId;
import com.raldador.youzi.activity.MainActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.PlatformServer;

/**
 * Runs under Robolectric so activities, views and dialogs work in the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Runs before each test. Without it, adId and current_adtype from an earlier test would carry
     * into the next, because FuseAdManager keeps them in static fields.
     */
    @Before
    public void freshStart() throws Exception {
        Screens.freshStart();
    }

    /** Records what an ad tells its listener. */
    static class Recorder implements FuseAdManager.AdListener {
        /**
         * Kept in arrival order because tests compare positions, for example reward before close.
         */
        final List<String> events = new ArrayList<>();
        /**
         * The last view delivered by onLoadSuccess, which lets two recorders' views be compared by
         * identity.
         */
        View view;

        @Override
        public void onLoadSuccess(View nativeAdView) {
            view = nativeAdView;
            events.add("load");
        }

        /**
         * Both error overloads record the same "error", so a single saw("error") catches either
         * one.
         */
        @Override
        public void onError(String errorCode, String errorMessage) {
            events.add("error");
        }

        @Override
        public void onError(String value, String errorCode, String errorMessage) {
            events.add("error");
        }

        @Override
        public void onAdShow() {
            events.add("show");
        }

        /**
         * The value is appended after "show:" so tests can check which slot the show reported,
         * such as slot-rewardAd.
         */
        @Override
        public void onAdShow(String value) {
            events.add("show:" + value);
        }

        @Override
        public void onAdClose() {
            events.add("close");
        }

        @Override
        public void onAdClick() {
            events.add("click");
        }

        @Override
        public void onAdSkip() {
            events.add("skip");
        }

        @Override
        public void onReward() {
            events.add("reward");
        }

        /**
         * This is a prefix match, so saw("show") would also match "show" itself. Tests wait on
         * "show:" to see only the form that carries a value.
         */
        boolean saw(String prefix) {
            for (String event : events) {
                if (event.startsWith(prefix)) {
                    return true;
                }
            }
            return false;
        }
    }

    /** The ad config is stored under "adId" and starts the platform it names; adPop survives the round trip. */
    @Test
    public void adConfigStartsTheNamedPlatform() throws Exception {
        // Every adPop field gets a different value, so reading back min as 7 shows the fields kept
        // their places through storage.
        PlatformServer.AD_ID.put("adPop", Map.of("id", 1, "adt", 2, "countdownSeconds", 3, "intervalSeconds", 4,
                "maxPop", 5, "max", 6, "min", 7, "popType", 8, "userType", 9));
        Screens.startMain();
        AdId stored = MMKV.defaultMMKV().decodeParcelable("adId", AdId.class);
        // No adPlate is put in this test, so 208 comes from the server's initial data, and
        // current_adtype must follow it.
        assertEquals(208, stored.getAdPlate());
        assertEquals(7, stored.getAdPop().getMin());
        assertEquals(208, FuseAdManager.current_adtype);
    }

    /** gromore starts with its AppLog when growthStaffId is set; an unknown platform, or no app id, starts nothing. */
    @Test
    public void gromoreStartsAppLogAndUnknownConfigsFail() throws Exception {
        // 203 selects gromore, and a non-empty growthStaffId is what makes it start AppLog.
        PlatformServer.AD_ID.put("adPlate", 203);
        PlatformServer.AD_ID.put("growthStaffId", "staff-1");
        Screens.startMain();
        assertEquals(203, FuseAdManager.current_adtype);
        assertNotNull(AppLog.getInitConfig());

        AdId adId = MMKV.defaultMMKV().decodeParcelable("adId", AdId.class);
        // 999 names no platform, so initAdSDK must return false.
        adId.setAdPlate(999);
        MMKV.defaultMMKV().encode("adId", adId);
        assertFalse(FuseAdManager.getInstance().initAdSDK(RuntimeEnvironment.getApplication()));
        adId.setAdPlate(208);
        // Platform 208 alone does start a platform, so clearing only the app id shows that an
        // empty id is enough to make initAdSDK return false.
        adId.setAdAppId("");
        MMKV.defaultMMKV().encode("adId", adId);
        assertFalse(FuseAdManager.getInstance().initAdSDK(RuntimeEnvironment.getApplication()));
    }

    /**
     * Shows a reward ad, waits for its valued show, checks the slot, closes it through the
     * on-screen text and expects a close. The recorder is returned so callers can check the event
     * order.
     */
    private static Recorder showAndCloseReward(Activity main) throws Exception {
        Recorder reward = new Recorder();
        FuseAdManager.getInstance().showRewardAD(main, reward);
        Screens.waitFor(() -> reward.saw("show:"));
        // The first event must be the valued show naming slot-rewardAd, so any event recorded
        // earlier fails the test. The message prints the whole list.
        assertTrue(reward.events.toString(), reward.events.get(0).contains("slot-rewardAd"));
        // Screens.tap finds the shown view with this text and clicks it or its nearest clickable
        // parent.
        Screens.tap(main, "关闭");
        assertTrue(reward.events.contains("close"));
        return reward;
    }

    /** A reward ad on topon shows, and closed it rewards and closes. */
    @Test
    public void rewardAdOnTopon() throws Exception {
        Recorder reward = showAndCloseReward(Screens.startMain());
        // Compares positions in the event list. With reward at 2 and close at 3 the check holds.
        assertTrue(reward.events.indexOf("reward") < reward.events.indexOf("close"));
    }

    /** A reward ad on gromore shows and closes. */
    @Test
    public void rewardAdOnGromore() throws Exception {
        // The same helper runs on gromore, with its slot check included.
        PlatformServer.AD_ID.put("adPlate", 203);
        showAndCloseReward(Screens.startMain());
    }

    /** An interstitial shows and closes through the listener; an empty id shows nothing. */
    @Test
    public void interstitialShowsAndCloses() throws Exception {
        Activity main = Screens.startMain();
        Recorder inset = new Recorder();
        FuseAdManager.getInstance().showInsetADAfterSplashOrExitGame(0, main, inset);
        Screens.waitFor(() -> inset.saw("show:"));
        Screens.tap(main, "关闭");
        assertTrue(inset.events.contains("close"));

        // After insertAdAfterGameReward is emptied, the call with 1 must produce no callback at
        // all, not even an error.
        FuseAdManager.adId.setInsertAdAfterGameReward("");
        Recorder none = new Recorder();
        FuseAdManager.getInstance().showInsetADAfterSplashOrExitGame(1, main, none);
        // settle runs a fixed time instead of waitFor, because the test waits for the absence of
        // events.
        Screens.settle();
        assertTrue(none.events.isEmpty());
    }

    /** A native ad's view goes into the caller's container; its close control removes it. */
    @Test
    public void nativeAdLandsInItsContainerAndCloses() throws Exception {
        Activity main = Screens.startMain();
        // The container is attached under the content view so the ad is shown, which Screens.tap
        // needs in order to find its "关闭".
        FrameLayout container = new FrameLayout(main);
        ((FrameLayout) main.findViewById(android.R.id.content)).addView(container);
        Recorder nativeAd = new Recorder() {
            @Override
            public void onLoadSuccess(View nativeAdView) {
                super.onLoadSuccess(nativeAdView);
                // This listener adds the view itself and removes nothing on close, so an empty
                // container afterwards shows the ad's own close path took the view out.
                container.addView(nativeAdView);
            }
        };
        FuseAdManager.getInstance().showNativeADFindPage(main, container, nativeAd);
        Screens.waitFor(() -> nativeAd.saw("show:"));
        assertEquals(1, container.getChildCount());
        Screens.tap(main, "关闭");
        assertTrue(nativeAd.events.contains("close"));
        assertEquals(0, container.getChildCount());
    }

    /** Two native requests made before either loads each get their own ad in their own view. */
    @Test
    public void twoNativeRequestsEachGetTheirOwnAd() throws Exception {
        Activity main = Screens.startMain();
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        // Both requests are made before waiting, so neither has loaded when the second one starts.
        FuseAdManager.getInstance().showNativeADFindPage(main, new FrameLayout(main), first);
        FuseAdManager.getInstance().showNativeADFindPage(main, new FrameLayout(main), second);
        Screens.waitFor(() -> first.saw("show:") && second.saw("show:"));
        // Only the first recorder is checked for an error, since a second request could have
        // displaced it.
        assertFalse(first.events.toString(), first.saw("error"));
        // Reference comparison: each request must receive its own view object.
        assertTrue(first.view != second.view);
    }

    /** Splash ads show in the container with the first-start id and the splash id respectively. */
    @Test
    public void splashAdsUseTheirOwnIds() throws Exception {
        Activity main = Screens.startMain();
        FrameLayout container = new FrameLayout(main);
        ((FrameLayout) main.findViewById(android.R.id.content)).addView(container);
        Recorder first = new Recorder();
        FuseAdManager.getInstance().showSplashADFirstStart(main, container, first);
        Screens.waitFor(() -> first.saw("show:"));
        assertTrue(first.events.get(0).contains("slot-firstSplashAd"));
        Screens.tap(main, "关闭");
        assertTrue(first.events.contains("close"));
        // The recorder removes nothing, so an empty container shows the splash's close took its
        // view out.
        assertEquals(0, container.getChildCount());

        Recorder splash = new Recorder();
        FuseAdManager.getInstance().showSplashAD(main, container, splash);
        Screens.waitFor(() -> splash.saw("show:"));
        // The quotes force the whole slot name to match, so a name that only contains
        // slot-splashAd would not pass. The message prints the event.
        assertTrue(splash.events.get(0), splash.events.get(0).contains("\"slot-splashAd\""));
    }

    /** The new-user counters and their two flags follow the rules MainActivity stores from the server's config. */
    @Test
    public void adKeyValuesFollowTheirRules() throws Exception {
        // These bounds set the ecpm range, 20 to 50, that the insert ad's 30 is checked against
        // below.
        PlatformServer.AD_ID.put("adPop", Map.of("max", 50, "min", 20));
        PlatformServer.AD_ID.put("adPlate", 203);
        PlatformServer.AD_ID.put("growthStaffId", "staff-1");
        Activity main = Screens.startMain();
        FuseAdManager ads = FuseAdManager.getInstance();
        MMKV mmkv = MMKV.defaultMMKV();
        // Stores the fetched adPop under "adPop", where the counters find their bounds.
        mmkv.encode("adPop", FuseAdManager.adId.getAdPop());
        // An anonymous ATAdInfo fixes the ecpm at 30, which lies inside 20 to 50, so
        // isRightEcpmUser must be set.
        ads.sumAndCalculateAdKeyValue(main, new ATAdInfo("slot-insert") {
            @Override
            public double getEcpm() {
                return 30;
            }
        }, FuseAdManager.AD_Type_Insert);
        assertTrue("the first insert ad's ecpm 30 lies within 20 to 50", mmkv.decodeBool("isRightEcpmUser", false));
        // Moves appsepfl to 25 h in the past, outside the 24 h window, so this native ad must
        // leave lemonAdCount at 0.
        mmkv.encode("appsepfl", System.currentTimeMillis() - 25L * 3600 * 1000);
        ads.sumAndCalculateAdKeyValue(main, new SABaseAd("3000"), FuseAdManager.AD_Type_Native);
        assertEquals("past the 24 h window nothing counts", 0, mmkv.decodeInt("lemonAdCount", 0));

        // Setting appsepfl back to now reopens the window for the ads that follow.
        mmkv.encode("appsepfl", System.currentTimeMillis());
        // A reward ad with a large value is capped, so lemonEcpmSum becomes exactly 50. One ad
        // already meets the activation target but not the key-value target.
        ads.sumAndCalculateAdKeyValue(main, new SABaseAd("10000"), FuseAdManager.AD_Type_Reward);
        assertEquals("the reward type's ecpm is capped at 50", 50.0, mmkv.decodeDouble("lemonEcpmSum", 0), 0.001);
        assertTrue("one ad meets the activation target", mmkv.decodeBool("lemonAdActivation", false));
        assertFalse(mmkv.decodeBool("lemonAdKeyValueOK", false));
        ads.sumAndCalculateAdKeyValue(main, new SABaseAd("3000"), FuseAdManager.AD_Type_Native);
        assertFalse("two ads are fewer than three", mmkv.decodeBool("lemonAdKeyValueOK", false));
        ads.sumAndCalculateAdKeyValue(main, new SABaseAd("3000"), FuseAdManager.AD_Type_Native);
        assertEquals(3, mmkv.decodeInt("lemonAdCount", 0));
        // The message's figures follow from the sum: with the capped 50 first, an average of 36.7
        // over three ads means a total of 110.
        assertTrue("three ads of average 36.7 and sum 0.11", mmkv.decodeBool("lemonAdKeyValueOK", false));

        // An empty growth staff id on gromore must stop counting, so the count stays at 3.
        FuseAdManager.adId.setGrowthStaffId("");
        ads.sumAndCalculateAdKeyValue(main, new SABaseAd("3000"), FuseAdManager.AD_Type_Native);
        assertEquals("gromore without a growth staff id counts nothing", 3, mmkv.decodeInt("lemonAdCount", 0));
        // Switching the static platform to topon must also leave the count at 3.
        FuseAdManager.current_adtype = FuseAdManager.adtype_topon;
        ads.sumAndCalculateAdKeyValue(main, new SABaseAd("3000"), FuseAdManager.AD_Type_Native);
        assertEquals("topon counts nothing", 3, mmkv.decodeInt("lemonAdCount", 0));
    }

    /** A show call before any ad config is stored shows nothing and does not crash. */
    @Test
    public void showBeforeAnyConfigShowsNothing() throws Exception {
        // Launching WebComActivity directly skips MainActivity, so adId stays null after
        // freshStart.
        Activity page = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), com.raldador.youzi.activity.WebComActivity.class));
        assertNull(FuseAdManager.adId);
        Recorder recorder = new Recorder();
        FuseAdManager.getInstance().showRewardAD(page, recorder);
        FuseAdManager.getInstance().showInsetADAfterSplashOrExitGame(0, page, recorder);
        FuseAdManager.getInstance().showNativeADFindPage(page, new FrameLayout(page), recorder);
        FuseAdManager.getInstance().showSplashAD(page, new FrameLayout(page), recorder);
        Screens.settle();
        // None of the four show calls may reach the listener when there is no config.
        assertTrue(recorder.events.isEmpty());
    }
}
