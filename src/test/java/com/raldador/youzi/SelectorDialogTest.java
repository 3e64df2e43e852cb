/*
 * Robolectric tests drive SelectorDialog's pickers and in-game menu through their real views and
 * check what reaches the callbacks. Each test starts the main activity afresh and opens a dialog
 * or popup. It then finds wheels and labels, simulates touches or taps, and compares the values
 * collected in returned, in the order they arrived. Wheel pickers are read back by their visible
 * position, so wheels() and turn() work on the columns in layout order. The menu tests build game
 * lists from JSON and read the last popup back through Robolectric's application shadow.
 */
package com.raldador.youzi;

import static com.raldador.youzi.HelpersTest.shownDialog;
import static com.raldador.youzi.HelpersTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.raldador.Screens;
import com.raldador.youzi.activity.BaseActivity;
import com.raldador.youzi.activity.WebComActivity;
import com.raldador.youzi.bean.Game;
import com.raldador.youzi.widget.SelectorDialog;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import stubs.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class SelectorDialogTest {
    /**
     * JUnit creates a new test object for each test method, so each test gets its own
     * SelectorDialog and an empty returned list.
     */
    private final SelectorDialog selector = new SelectorDialog();
    private BaseActivity main;
    /**
     * Every callback appends to this list and the assertions compare it whole, so both the number
     * and the order of callbacks matter.
     */
    private final List<Object> returned = new ArrayList<>();

    @Before
    public void freshStart() throws Exception {
        Screens.freshStart();
        main = Screens.startMain();
        // Blocks until the stored "nativeAdExit" value reads "open"; the portrait menu test relies
        // on that value being set before it opens the menu.
        Screens.waitFor(() -> "open".equals(MMKV.defaultMMKV().decodeString("nativeAdExit")));
    }

    /**
     * Depth-first search that returns shown WheelViews in layout order, which the tests use as
     * column order (province, city, district; the date's month at index 1). A WheelView is not
     * searched further, and a hidden one is skipped, so indexes count only visible wheels. The
     * list passed in is filled and returned, letting callers start with a new ArrayList.
     */
    private static List<WheelView> wheels(View view, List<WheelView> found) {
        if (view instanceof WheelView && view.isShown()) {
            found.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /** Drags the wheel by whole rows, as a finger does; a positive count moves to later items. */
    private static void turn(WheelView wheel, int rows) throws InterruptedException {
        // The height is split into seven rows; the press starts three rows down and the release
        // lands `rows` rows higher. For a 700-pixel wheel, row is 100 and the press is at y 300.
        // turn(wheel, 2) releases at y 100, while turn(wheel, -1) releases at y 400. Both events
        // share one timestamp, and no move event is sent.
        float row = wheel.getHeight() / 7f;
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, row * 3, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, row * (3 - rows), 0));
        // Lets the wheel finish scrolling, so the next turn or tap sees its new position.
        Screens.settle();
    }

    /** The city pickers return province, city and district; a wheel that moves sends those after it to their first item. */
    @Test
    public void cityPickersReturnThreeNames() throws Exception {
        selector.customCitySelectDialog(main, (province, city, district) -> returned.add(province + city + district));
        View dialog = shownDialog();
        List<WheelView> wheels = wheels(dialog, new ArrayList<>());
        assertEquals(3, wheels.size());
        // The district turn is undone by the province turn, which sends city and district to their
        // first items; the city turn then resets the district again. The result is the province
        // two rows down, the city one row down and the first district.
        turn(wheels.get(2), 2);
        turn(wheels.get(0), 2);
        turn(wheels.get(1), 1);
        tap(dialog, "确定");
        // Confirmed without a turn, this picker gives the first item of every wheel, the second
        // expected entry.
        selector.CitySelectDialog(main, (province, city, district) -> returned.add(province + city + district));
        tap(shownDialog(), "确定");
        assertEquals(Arrays.asList("广东省深圳市福田区", "北京市北京市东城区"), returned);
    }

    @Test
    public void sexDialogReturnsTheChoice() throws Exception {
        selector.sexSelectDialog(main, 0, returned::add);
        View dialog = shownDialog();
        // Tapping the option sends nothing; only 确定 passes on the choice, here 1 after starting
        // from 0, and it also dismisses the dialog.
        tap(dialog, "男");
        tap(dialog, "确定");
        assertEquals(Arrays.asList(1), returned);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The constellation follows the wheels (the month's a moment after its touch); confirm returns both. */
    @Test
    public void dateDialogReturnsTheDateWithItsConstellation() throws Exception {
        // The date starts at 1995-08-17. Moving the month wheel one row back gives July, and the
        // callback joins the date formatted through selector.format with the constellation into
        // one string.
        selector.timeSelectDialog(main, "1995-08-17", (date, constellation) -> returned.add(selector.format(date) + constellation));
        View dialog = shownDialog();
        assertNotNull(Screens.findText(dialog, "狮子座"));
        turn(wheels(dialog, new ArrayList<>()).get(1), -1);
        // The constellation text changes a moment after the month wheel is touched, so the test
        // waits for it instead of checking at once.
        Screens.waitFor(() -> Screens.findText(dialog, "巨蟹座") != null);
        tap(dialog, "确定");
        assertEquals(Arrays.asList("1995-07-17巨蟹座"), returned);
    }

    /**
     * Builds each Game through Gson from JSON, so it is filled as parsed data would be, with ids 0
     * to count - 1 and names 游戏0, 游戏1 and so on.
     */
    private static List<Game> games(int count) {
        List<Game> games = new ArrayList<>();
        for (int id = 0; id < count; id++) {
            games.add(new Gson().fromJson("{\"gameId\":" + id + ",\"game\":{\"id\":" + id + ",\"name\":\"游戏" + id
                    + "\",\"url\":\"http://localhost:18082/1/page/game\"}}", Game.class));
        }
        return games;
    }

    private View openMenu(List<Game> games) throws InterruptedException {
        // The first game is the one being played, and the callback records each entry's number;
        // every call shows a new popup, so tests reopen the menu after an entry closes it.
        selector.webSettingsDialog(main.getWindow().getDecorView(), main, games.get(0), games, returned::add);
        Screens.settle();
        return latestMenu().getContentView();
    }

    private PopupWindow latestMenu() {
        // Robolectric's application shadow keeps the last popup window shown, which is the menu
        // openMenu just opened.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Eight of more games at random; the entries hand their numbers on, the share entries are not supported, a game opens. */
    @Test
    public void inGameMenuHandsOnItsEntries() throws Exception {
        // Ten games are offered, and eight distinct names must appear among the recommended list's
        // laid-out children, so no game is shown twice.
        RecyclerView recommended = openMenu(games(10)).findViewById(R.id.recycler_view);
        HashSet<CharSequence> names = new HashSet<>();
        for (int i = 0; i < recommended.getChildCount(); i++) {
            names.add(((TextView) recommended.getChildAt(i)).getText());
        }
        assertEquals(8, names.size());
        // Each entry closes the menu, so each tap works on a fresh one; the entries report 0 to 5
        // in the order listed.
        for (String entry : new String[]{"添加到桌面", "截屏", "录屏", "游戏圈", "反馈", "退出游戏"}) {
            tap(openMenu(games(10)), entry);
            assertFalse(latestMenu().isShowing());
        }
        assertEquals(Arrays.asList(0, 1, 2, 3, 4, 5), returned);
        View menu = openMenu(games(3));
        // With three games, all four share taps and the game tap below use the one menu view
        // opened above.
        for (String share : new String[]{"微信", "朋友圈", "QQ", "QQ空间"}) {
            tap(menu, share);
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("暂不支持分享到"));
        }
        // 游戏2 is the game with id 2; tapping it closes the menu and starts WebComActivity.
        tap(menu, "游戏2");
        assertFalse(latestMenu().isShowing());
        Intent game = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(WebComActivity.class.getName(), game.getComponent().getClassName());
    }

    /** Copy link puts the game's link on the clipboard, more offers it to the share chooser; both are reported. */
    @Test
    public void copyLinkAndMoreShareTheGame() throws Exception {
        tap(openMenu(games(3)), "复制链接");
        assertEquals("链接复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("&gameId=0&"));
        // Drains the activities already started, so the read below returns the chooser that 更多
        // starts rather than an earlier intent.
        while (Shadows.shadowOf(main).getNextStartedActivity() != null) {
        }
        tap(openMenu(games(3)), "更多");
        Intent chooser = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("&gameId=0&"));
        // The two operation reports may arrive after the taps return, so the test waits until the
        // server has recorded one of each.
        Screens.waitFor(() -> PlatformServer.reports("operation").stream().anyMatch(r -> r.contains("3000000079000000"))
                && PlatformServer.reports("operation").stream().anyMatch(r -> r.contains("3000000080000000")));
    }

    /** In portrait, with "nativeAdExit" open, the bottom sheet shows the exit ad. */
    @Test
    public void portraitMenuShowsTheExitAd() throws Exception {
        // Sets "nativeAdGameExitDialog" to "close" before opening; the portrait menu must still
        // fill its exit ad container with one view.
        MMKV.defaultMMKV().encode("nativeAdGameExitDialog", "close");
        FrameLayout exitAd = openMenu(games(3)).findViewById(R.id.adContainerGameExit);
        Screens.waitFor(() -> exitAd.getChildCount() == 1);
    }

    /** In landscape the side panel has no exit ad; a tap beside it closes it. */
    @Test
    @Config(qualifiers = "land")
    public void landscapeMenuIsASidePanel() throws Exception {
        View menu = openMenu(games(3));
        // The landscape layout has no exit ad container, so the lookup gives null; clicking the
        // frame around the panel dismisses the popup.
        assertNull(menu.findViewById(R.id.adContainerGameExit));
        menu.findViewById(R.id.frame_layout_view).performClick();
        assertFalse(latestMenu().isShowing());
    }
}
