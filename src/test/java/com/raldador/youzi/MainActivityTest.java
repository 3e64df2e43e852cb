/*
 * Drives MainActivity under Robolectric against the local stub server and MMKV storage. The tests
 * cover the start-up config and visitor, chat-room map reconciliation, a preselected game,
 * interstitials, promotions with their frequency rules, the phone-state permission tip, new
 * intents switching tabs, double back and retry while the server is down. Most tests first grant
 * READ_PHONE_STATE, and the tip test relies on leaving it out. startMain launches through Screens,
 * nextStarted drains recorded start intents, and promotion sets up one server promotion, starts a
 * screen and returns the promotion dialog it shows, or null.
 */
package com.raldador.youzi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.raldador.Screens;
import com.raldador.youzi.activity.MainActivity;
import com.raldador.youzi.activity.WebComActivity;
import com.raldador.youzi.bean.ChetRoomsIdMap;
import com.raldador.youzi.bean.Game;
import com.raldador.youzi.bean.PostBean;
import com.raldador.youzi.bean.UserInfo;
import com.raldador.youzi.widget.MyAlertDialog;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import stubs.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Application app;

    @Before
    public void freshStart() throws Exception {
        Screens.freshStart();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Without this grant the screen shows the phone-state tip and asks for the permission, as
     * phoneStateTipUntilDenied checks.
     */
    private void grantPhoneState() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * A null intent means a plain MainActivity intent with no extras.
     */
    private MainActivity startMain(Intent intent) throws Exception {
        return (MainActivity) Screens.launch(intent == null ? new Intent(app, MainActivity.class) : intent);
    }

    /** The next screen of the app that was started, waiting for it. */
    private Intent nextStarted() throws InterruptedException {
        // A one-element array lets the lambda hand its result out. The inner loop discards
        // recorded intents without a component, such as implicit ones, until it reaches one with a
        // component or none is left, and the wait repeats until one turns up.
        Intent[] next = new Intent[1];
        Screens.waitFor(() -> {
            do {
                next[0] = shadowOf(app).getNextStartedActivity();
            } while (next[0] != null && next[0].getComponent() == null);
            return next[0] != null;
        });
        return next[0];
    }

    /** Start-up stores the config and the visitor, reconciles the chat-room maps and opens on the find tab. */
    @Test
    public void startUpStoresConfigAndVisitor() throws Exception {
        // Seeds a stored map with rooms 1 and 9. The assertions below expect start-up to keep room
        // 1's value 5, add rooms 2 and 3 at 0, drop room 9, and write a three-room
        // chetRoomsIdMap1.
        HashMap<Integer, Long> kept = new HashMap<>();
        kept.put(1, 5L);
        kept.put(9, 7L);
        ChetRoomsIdMap rooms = new ChetRoomsIdMap();
        rooms.setRoomsIdMap(kept);
        MMKV.defaultMMKV().encode("ChetRoomsIdMap", rooms);
        grantPhoneState();
        MainActivity main = startMain(null);
        MMKV mmkv = MMKV.defaultMMKV();
        // These keys come from separate asynchronous replies, so the test waits for all three
        // before reading any value.
        Screens.waitFor(() -> mmkv.containsKey("userInfo") && mmkv.containsKey("chetRoomsIdMap1") && mmkv.containsKey("countAd"));
        assertEquals("60 for a secSplashTime of 0", 60, mmkv.decodeInt("secSplashTime", 0));
        assertEquals(3, mmkv.decodeInt("countAd", 0));
        assertEquals(50f, mmkv.decodeFloat("limitEcpm", 0), 0.001);
        assertEquals(1, mmkv.decodeInt("countAd_activ", 0));
        assertEquals("close", mmkv.decodeString("insertAdAfterSplash", ""));
        // Start-up takes the first-run time from the server's freshTime. The promotion test
        // depends on this when it moves both values together.
        assertEquals(PlatformServer.freshTime, MyApplication.getFirstRunTime());
        assertTrue(MyApplication.getAppSepfl() > 0);
        assertNotNull(mmkv.decodeParcelable("userInfo", UserInfo.class).getNickName());
        assertTrue(mmkv.decodeInt("idCardAge", 0) >= 26);
        Map<Integer, Long> reconciled = mmkv.decodeParcelable("ChetRoomsIdMap", ChetRoomsIdMap.class).getRoomsIdMap();
        assertEquals(Long.valueOf(5), reconciled.get(1));
        assertEquals(Long.valueOf(0), reconciled.get(2));
        assertEquals(Long.valueOf(0), reconciled.get(3));
        assertFalse(reconciled.containsKey(9));
        assertEquals(3, mmkv.decodeParcelable("chetRoomsIdMap1", ChetRoomsIdMap.class).getRoomsIdMap().size());
        assertEquals(View.VISIBLE, main.findViewById(R.id.lyContentFind).getVisibility());
        assertEquals("找游戏", ((RadioButton) main.findViewById(R.id.radioButton1)).getText().toString());
        assertEquals("游戏圈", ((RadioButton) main.findViewById(R.id.radioButton7)).getText().toString());
    }

    /** Started with a "preGame" (as the splash does), the game opens at once. */
    @Test
    public void preGameOpensAtOnce() throws Exception {
        grantPhoneState();
        Game.GameDTO game = new Gson().fromJson("{\"id\":103,\"name\":\"斗地主\",\"url\":\"http://localhost:18082/1/page/game.html?id=103\"}",
                Game.GameDTO.class);
        // The game's url points at the local stub server. The assertions expect WebComActivity
        // titled with the game's name, and game 103 first in the recently played list.
        startMain(new Intent(app, MainActivity.class).putExtra("preGame", game).putExtra("gameFromShortcut", true));
        Intent opened = nextStarted();
        assertEquals(WebComActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("斗地主", opened.getStringExtra("PageTitle"));
        assertEquals(103, ((MyApplication) app).getGameListRecentPlay().get(0).getGameId());
    }

    /** After 2 s the interstitial shows when "insertAdAfterSplash" is open, and its events are reported. */
    @Test
    public void interstitialAfterSplashShows() throws Exception {
        // With this config open, the interstitial's 关闭 text appears. Tapping it must lead to an ad
        // report with ada "f", and an "r" report must also be present by then.
        PlatformServer.CONFIG.put("insertAdAfterSplash", "open");
        grantPhoneState();
        MainActivity main = startMain(null);
        Screens.waitFor(() -> Screens.findText(main.getWindow().getDecorView(), "关闭") != null);
        Screens.tap(main, "关闭");
        Screens.waitFor(() -> PlatformServer.reports("ad").stream().anyMatch(r -> r.contains("\"ada\":\"f\"")));
        assertTrue(PlatformServer.reports("ad").stream().anyMatch(r -> r.contains("\"ada\":\"r\"")));
    }

    /**
     * The defaults describe promotion 7 with rule 1, no daily limit and gameId 105, and the values
     * passed in override them. Clearing POPULARIZE first leaves exactly one promotion on the
     * server.
     */
    private Dialog promotion(Map<String, Object> values) throws Exception {
        Map<String, Object> promotion = new HashMap<>(Map.of("id", 7, "rule", 1, "dialogLimit", 0, "picture", "act.png",
                "closeButton", true, "jumpType", 0, "gameId", 105, "clickClose", true, "jumpSuccessUrl", "", "jumpFailUrl", ""));
        promotion.putAll(values);
        PlatformServer.POPULARIZE.clear();
        PlatformServer.POPULARIZE.add(promotion);
        grantPhoneState();
        // Resetting the dialog shadow limits the search below to dialogs shown after this point.
        ShadowDialog.reset();
        MainActivity main = startMain(null);
        for (int second = 0; second < 6; second++) { // its promotion comes 4 s after the start
            Screens.settle();
        }
        // A dialog's context may wrap its activity, so it is unwrapped until an Activity appears.
        // Only a showing dialog of this screen that contains actImg counts, which keeps dialogs of
        // earlier screens from matching.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            android.content.Context context = dialog.getContext();
            while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
                context = ((android.content.ContextWrapper) context).getBaseContext();
            }
            if (context == main && dialog.isShowing() && dialog.findViewById(R.id.actImg) != null) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * After 4 s the location and the promotion: rule 1 shows once a day, rule 2 once ever, rule 3
     * not on the first-run day, and the daily limit holds; its picture's jump opens the game.
     */
    @Test
    public void promotionFollowsItsRules() throws Exception {
        // MainActivity screens of earlier tests in this JVM ask for the promotion 4 s after their
        // start; they find none while the server holds none.
        Thread.sleep(4500);
        Screens.settle();
        Dialog first = promotion(Map.of());
        assertNotNull(first);
        // The location requested at the same time must have set the current city to 北京.
        assertEquals("北京", MyApplication.getCurrentCity());
        // Tapping the picture must close the dialog and open game 105, which the page title shows
        // as 五子棋.
        first.findViewById(R.id.actImg).performClick();
        assertFalse(first.isShowing());
        Intent opened = nextStarted();
        assertEquals("五子棋", opened.getStringExtra("PageTitle"));
        // A second start on the same day must not show the rule-1 promotion again.
        assertNull("rule 1: once a day", promotion(Map.of()));

        // Stores a timestamp three days back under actPopularize_2_7. The rule-2 promotion then
        // counts as already shown, although not today, and must stay hidden.
        MMKV.defaultMMKV().encode("actPopularize_2_7", System.currentTimeMillis() - 3 * 24 * 3600 * 1000L);
        assertNull("rule 2: once ever", promotion(Map.of("rule", 2)));
        // freshStart leaves today as the first-run day, so rule 3 stays hidden.
        assertNull("rule 3: not on the first-run day", promotion(Map.of("rule", 3)));
        // Both the app's first-run time and the server's freshTime move three days back. Start-up
        // copies the server value, so the server must agree or the next start would undo the
        // change.
        MyApplication.setFirstRunTime(System.currentTimeMillis() - 3 * 24 * 3600 * 1000L);
        PlatformServer.freshTime = MyApplication.getFirstRunTime();
        // With a daily limit of 2 and rule 3 now allowed, the promotion shows twice, closing it
        // through its close button in between, and is refused the third time.
        Dialog limited = promotion(Map.of("rule", 3, "dialogLimit", 2));
        assertNotNull(limited);
        limited.findViewById(R.id.close).performClick();
        assertFalse(limited.isShowing());
        assertNotNull(promotion(Map.of("rule", 3, "dialogLimit", 2)));
        assertNull("the daily limit of 2", promotion(Map.of("rule", 3, "dialogLimit", 2)));
    }

    /** The phone-state tip shows while the permission is missing; a denial silences it until tomorrow. */
    @Test
    public void phoneStateTipUntilDenied() throws Exception {
        // No grant here, so the tip dialog shows at once and READ_PHONE_STATE is the permission
        // requested.
        MainActivity main = startMain(null);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // A denial delivered straight to the activity must dismiss the tip. The next start must
        // then show no MyAlertDialog and make no permission request.
        main.onRequestPermissionsResult(0, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(tip.isShowing());
        ShadowDialog.reset();
        MainActivity again = startMain(null);
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(dialog -> dialog instanceof MyAlertDialog));
        assertNull(shadowOf(again).getLastRequestedPermission());
    }

    /**
     * A new intent with type 7 and a post opens the game circle with the post first; any other the
     * find tab; with "insertAdAfterExit" open, the exit interstitial shows.
     */
    @Test
    public void newIntentSwitchesTabs() throws Exception {
        // The exit interstitial is switched on for the check at the end. An ActivityController is
        // used because newIntent must reach the same activity instance.
        PlatformServer.CONFIG.put("insertAdAfterExit", "open");
        grantPhoneState();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        MainActivity main = controller.get();
        Screens.settle();
        ((RadioButton) main.findViewById(R.id.radioButton7)).setChecked(true);
        // Type 7 with a post opens the game circle. The post shows as "name：content" followed by a
        // 评论 line with its comment count.
        controller.newIntent(new Intent(app, MainActivity.class).putExtra("type", 7)
                .putExtra("postBean", new PostBean(1, "小柚", "第一帖", 0)));
        Screens.settle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.lyContentGameForum).getVisibility());
        assertNotNull(Screens.findText(main.getWindow().getDecorView(), "小柚：第一帖\n评论 0"));
        // A new intent without extras must check radioButton3 and show the find content. With
        // insertAdAfterExit open, the exit interstitial's 关闭 must then appear.
        controller.newIntent(new Intent(app, MainActivity.class));
        Screens.settle();
        assertTrue(((RadioButton) main.findViewById(R.id.radioButton3)).isChecked());
        assertEquals(View.VISIBLE, main.findViewById(R.id.lyContentFind).getVisibility());
        Screens.waitFor(() -> Screens.findText(main.getWindow().getDecorView(), "关闭") != null);
    }

    /** Back once asks to press again; again within 2 s goes to the home screen. */
    @Test
    public void backTwiceGoesHome() throws Exception {
        grantPhoneState();
        MainActivity main = startMain(null);
        // The first back press only shows the toast and starts nothing.
        main.onBackPressed();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        // The second press comes at once, well inside 2 s, so it must start an intent in the HOME
        // category.
        main.onBackPressed();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    /** With the server unreachable the find tab offers 重试, which fills it once the server answers. */
    @Test
    public void unreachableServerOffersRetry() throws Exception {
        grantPhoneState();
        // The stub server is stopped, so MainActivity's first requests fail. The finally block
        // restarts it, keeping later tests working even if an assertion here fails.
        PlatformServer.stop();
        try {
            MainActivity main = startMain(null);
            // The failure is shown as a dialog fragment tagged "dialog". The find content stays
            // empty until its positive button is clicked with the server running again.
            Screens.waitFor(() -> ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("dialog") != null);
            DialogFragment dialog = (DialogFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("dialog");
            assertEquals(0, ((android.view.ViewGroup) main.findViewById(R.id.lyContentFind)).getChildCount());
            PlatformServer.start();
            ((android.app.AlertDialog) dialog.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            Screens.waitFor(() -> ((android.view.ViewGroup) main.findViewById(R.id.lyContentFind)).getChildCount() > 0);
        } finally {
            PlatformServer.start();
        }
    }
}
