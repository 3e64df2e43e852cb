/*
 * Checks that choices made on the widgets tab and in the settings screens reach the weather tab at
 * once and survive a new launch. startTabs waits until the weather tab's life list has entries, so
 * its views are filled before anything is asserted. lifeCards reads titles straight from the
 * LifeAdapter. backgroundOf and helperOf use Robolectric shadows to get the resource id each
 * drawable was created from.
 */
package com.raldador.ttwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.raldador.Screens;
import com.raldador.ttwd.entity.LifeSuggestion;
import com.raldador.ttwd.ui.adapter.LifeAdapter;
import com.raldador.ttwd.ui.setting.LifeSettingActivity;
import com.raldador.ttwd.ui.setting.SettingActivity;
import com.raldador.ttwd.ui.tabmain.activity.TabBarActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetsAndSettingsTest {
    @Before
    public void freshStart() throws Exception {
        Screens.freshStart();
    }

    private static Activity startTabs() throws Exception {
        Activity tabs = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), TabBarActivity.class));
        // The wait never ends when no life card is ticked, which is why the last test relaunches
        // without this helper.
        Screens.waitFor(() -> lifeCards(tabs).size() > 0);
        return tabs;
    }

    private static List<String> lifeCards(Activity tabs) {
        List<String> titles = new ArrayList<>();
        // On the tab bar, R.id.rv is expected to be the weather page's life list; the cast fails
        // if it finds another list.
        for (LifeSuggestion card : ((LifeAdapter) ((RecyclerView) tabs.findViewById(R.id.rv)).getAdapter()).getList()) {
            titles.add(card.getTitle());
        }
        return titles;
    }

    private static int backgroundOf(Activity tabs) {
        return shadowOf(tabs.findViewById(R.id.ll).getBackground()).getCreatedFromResId();
    }

    private static int helperOf(Activity tabs) {
        return shadowOf(((ImageView) tabs.findViewById(R.id.iv_helper)).getDrawable()).getCreatedFromResId();
    }

    /** A background and a helper chosen on the widgets tab show on the weather tab at once and at the next start. */
    @Test
    public void chosenBackgroundAndHelperShowAndHold() throws Exception {
        Activity tabs = startTabs();
        // The defaults are background 0 and helper 0.
        assertEquals(R.drawable.ttwd_bg0, backgroundOf(tabs));
        assertEquals(R.mipmap.ttwd_ic_helper0, helperOf(tabs));
        Screens.tap(tabs, "小组件");
        // Both pickers live on the widgets page, with 6 backgrounds and 5 helpers.
        RecyclerView backgrounds = tabs.findViewById(R.id.rv_bg);
        RecyclerView helpers = tabs.findViewById(R.id.rv_helper);
        assertEquals(6, backgrounds.getAdapter().getItemCount());
        assertEquals(5, helpers.getAdapter().getItemCount());
        // Index 2 of each list is chosen, the third entry.
        backgrounds.getChildAt(2).findViewById(R.id.ll).performClick();
        helpers.getChildAt(2).findViewById(R.id.ll).performClick();
        Screens.settle();
        // The selected mark moves to entry 2 and entry 0, the default, loses it.
        assertEquals(R.mipmap.ttwd_ic_bg_select,
                shadowOf(((ImageView) backgrounds.getChildAt(2).findViewById(R.id.iv)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.ttwd_ic_bg_unselect,
                shadowOf(((ImageView) backgrounds.getChildAt(0).findViewById(R.id.iv)).getDrawable()).getCreatedFromResId());
        // The weather tab already shows both choices without being relaunched.
        assertEquals(R.drawable.ttwd_bg2, backgroundOf(tabs));
        assertEquals(R.mipmap.ttwd_ic_helper2, helperOf(tabs));

        // A new launch must read the stored choices back.
        Activity restarted = startTabs();
        assertEquals(R.drawable.ttwd_bg2, backgroundOf(restarted));
        assertEquals(R.mipmap.ttwd_ic_helper2, helperOf(restarted));
    }

    /** The settings' helper switch, on by default, hides and shows the helper on the weather tab. */
    @Test
    public void helperSwitchHidesAndShowsTheHelper() throws Exception {
        Activity tabs = startTabs();
        SettingActivity settings = (SettingActivity) Screens.tap(tabs, "设置");
        Switch helper = settings.findViewById(R.id.switch_helper);
        // The helper switch starts checked.
        assertTrue(helper.isChecked());
        // The change shows on the weather tab right after setChecked, with no settle in between.
        helper.setChecked(false);
        assertEquals(View.GONE, tabs.findViewById(R.id.rl_helper).getVisibility());
        assertEquals(View.GONE, tabs.findViewById(R.id.iv_helper).getVisibility());
        // Turning it back on makes the helper image visible again.
        helper.setChecked(true);
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.iv_helper).getVisibility());
        // The switch is left off so the relaunch shows the choice was stored.
        helper.setChecked(false);
        Activity restarted = startTabs();
        assertEquals(View.GONE, restarted.findViewById(R.id.iv_helper).getVisibility());
    }

    /** Life settings: all seventeen ticked at first; the weather tab then shows only the ticked cards, in order, or none. */
    @Test
    public void tickedLifeCardsShowInTheirOrder() throws Exception {
        Activity tabs = startTabs();
        // All 17 cards show before any setting changes.
        assertEquals(17, lifeCards(tabs).size());
        Activity settings = Screens.tap(tabs, "设置");
        LifeSettingActivity life = (LifeSettingActivity) Screens.tap(settings, "生活指数设置");
        RecyclerView rows = life.findViewById(R.id.rv);
        assertEquals(17, rows.getAdapter().getItemCount());
        // Each tap unticks one row, so 17 - 3 = 14 cards remain.
        for (String title : new String[]{"空调", "过敏", "啤酒"}) {
            Screens.tap(life, title);
        }
        Screens.tap(life, "返回");
        List<String> shown = lifeCards(tabs);
        assertEquals(14, shown.size());
        // The remaining cards keep their original order.
        assertEquals("空气污染", shown.get(0));
        assertEquals("晾晒", shown.get(1));
        assertFalse(shown.contains("啤酒"));

        LifeSettingActivity again = (LifeSettingActivity) Screens.tap(Screens.tap(tabs, "设置"), "生活指数设置");
        // Rows are unticked directly on the adapter's items, not by taps, to untick all of them.
        for (LifeSuggestion row : ((com.raldador.ttwd.ui.adapter.LifeSettingAdapter) ((RecyclerView) again.findViewById(R.id.rv)).getAdapter()).getList()) {
            row.setSelect(false);
        }
        // Finishing the screen is enough for the weather tab to show no cards.
        again.finish();
        assertEquals(0, lifeCards(tabs).size());
        // Launched without startTabs, whose wait for at least one card could never be met with
        // none ticked.
        Activity restarted = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), TabBarActivity.class));
        Screens.settle();
        assertEquals(0, lifeCards(restarted).size());
    }
}
