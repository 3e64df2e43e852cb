/*
 * Checks the tab bar activity: its four labelled tabs each show one page, and the weather and
 * calendar pages leave the default EventBus when the activity is destroyed. Pages are found
 * through the support FragmentManager by the tags "0" to "3", in the same order as the tab labels,
 * and shownTab reports which of them is visible.
 */
package com.raldador.ttwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.raldador.Screens;
import com.raldador.ttwd.ui.tabmain.activity.TabBarActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TabBarActivityTest {
    @Before
    public void freshStart() throws Exception {
        Screens.freshStart();
    }

    /** The bottom bar's four tabs each show their own page, and the first comes back. */
    @Test
    public void eachTabShowsItsPage() throws Exception {
        FragmentActivity activity = (FragmentActivity) Screens.launch(
                new Intent(RuntimeEnvironment.getApplication(), TabBarActivity.class));
        // The order matters: the loop below expects tabs[i] to show the fragment tagged
        // String.valueOf(i).
        String[] tabs = {"天气", "小组件", "日历", "个人中心"};
        for (String tab : tabs) {
            assertNotNull(tab, Screens.findText(activity.getWindow().getDecorView(), tab));
        }
        // At launch the first page, tag "0", is the only one visible.
        assertEquals(0, shownTab(activity));
        for (int i = 1; i < tabs.length; i++) {
            Screens.tap(activity, tabs[i]);
            assertEquals(i, shownTab(activity));
        }
        assertTrue(Screens.findText(activity.getWindow().getDecorView(), "背景") == null);
        Screens.tap(activity, "天气");
        assertEquals(0, shownTab(activity));
    }

    /** The weather and calendar pages stop listening for settings and events when the screen goes. */
    @Test
    public void closedPagesStopListening() throws Exception {
        // The calendar tab is tapped so its fragment, tag "2", exists before the registrations are
        // checked.
        ActivityController<TabBarActivity> controller = Robolectric.buildActivity(TabBarActivity.class).setup();
        Screens.tap(controller.get(), "日历");
        FragmentManager fragments = controller.get().getSupportFragmentManager();
        Object weather = fragments.findFragmentByTag("0");
        Object calendar = fragments.findFragmentByTag("2");
        assertTrue(EventBus.getDefault().isRegistered(weather) && EventBus.getDefault().isRegistered(calendar));
        // Destroying the activity should unregister both pages; the references taken above stay
        // valid afterwards.
        controller.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(weather));
        assertFalse(EventBus.getDefault().isRegistered(calendar));
    }

    /** The one tab page that is shown, by its tag; the others are hidden or not added yet. */
    private static int shownTab(FragmentActivity activity) {
        // Returns -1 when no page is visible; the assertion fails as soon as a second visible page
        // is found.
        FragmentManager fragments = activity.getSupportFragmentManager();
        int shown = -1;
        for (int i = 0; i < 4; i++) {
            androidx.fragment.app.Fragment fragment = fragments.findFragmentByTag(String.valueOf(i));
            if (fragment != null && fragment.isVisible()) {
                assertEquals("only one page shows", -1, shown);
                shown = i;
            }
        }
        return shown;
    }
}
