/*
 * Exercises the weather tab and the city screen against the server configured for the run, using
 * Screens.waitFor for replies that arrive asynchronously. The address lookup URL comes from the
 * system property ttwd.ip.url; the chosen city is kept in MMKV's default store under the key
 * ttwdCity. Most assertions check the format of shown text rather than fixed values, since the
 * weather itself changes.
 */
package com.raldador.ttwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldador.Screens;
import com.raldador.ttwd.entity.ChangeCityBean;
import com.raldador.ttwd.ui.city.SelectCityActivity;
import com.raldador.ttwd.ui.tabmain.activity.TabBarActivity;
import com.raldador.ttwd.utils.MyThreadPool;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeatherTabTest {
    @Before
    public void freshStart() throws Exception {
        Screens.freshStart();
    }

    private static Activity startTabs() throws Exception {
        return Screens.launch(new Intent(RuntimeEnvironment.getApplication(), TabBarActivity.class));
    }

    /**
     * Fails with a ClassCastException if the view with that id is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** With no city saved, the tab looks up this device's address (ttwd.ip.url) and shows the weather the server finds for it. */
    @Test
    public void noSavedCityShowsTheWeatherOfThisAddress() throws Exception {
        Activity tabs = startTabs();
        // 17 is the full set of life cards, the same count WidgetsAndSettingsTest expects while
        // all are ticked.
        Screens.waitFor(() -> !text(tabs, R.id.tv_city).isEmpty() && !text(tabs, R.id.tv_tomorrow_wd).isEmpty()
                && ((RecyclerView) tabs.findViewById(R.id.rv)).getAdapter().getItemCount() == 17);
        // Accepts values such as "21°" or "-3°".
        assertTrue(text(tabs, R.id.tv_temperature).matches("-?\\d+°"));
        // The wind text is also the failure message, so a mismatch shows what was displayed.
        assertTrue(text(tabs, R.id.tv_wind), text(tabs, R.id.tv_wind).matches("\\S+风 \\d级"));
        assertTrue(text(tabs, R.id.tv_air_quality).matches("湿度 \\d+%"));
        // Today's range as low°~high°, with either side possibly negative.
        assertTrue(text(tabs, R.id.tv_today_wd).matches("-?\\d+°~-?\\d+°"));
        assertEquals(text(tabs, R.id.tv_weather), text(tabs, R.id.tv_today_weather));
        assertNotNull(((ImageView) tabs.findViewById(R.id.iv_weather)).getDrawable());
        assertNotNull(((ImageView) tabs.findViewById(R.id.iv_tomorrow_weather)).getDrawable());
        // The first life card is the air pollution one, as tickedLifeCardsShowInTheirOrder also
        // expects.
        assertTrue(text(tabs, R.id.tv_tips).startsWith("空气污染"));
    }

    /** A screen closed while the address lookup still waits does not crash the app when the lookup ends. */
    @Test
    public void screenClosedDuringTheAddressLookup() throws Exception {
        // Kept so the property can be restored for the tests that follow.
        String lookup = System.getProperty("ttwd.ip.url");
        java.util.List<Throwable> crashes = new java.util.ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Exceptions on background threads reach the default handler, so collecting them here
        // catches a crash that no test thread would see.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        // Taken before the screen runs so the same pool can be drained afterwards.
        java.util.concurrent.ExecutorService pool = MyThreadPool.INSTANCE.getThreadPool();
        // Port 0 picks a free port on loopback with a backlog of 1; nothing ever accepts a
        // connection or replies, so the lookup hangs until the socket closes at the end of this
        // block, which is after the activity is destroyed.
        try (java.net.ServerSocket silent = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            System.setProperty("ttwd.ip.url", "http://127.0.0.1:" + silent.getLocalPort() + "/");
            Robolectric.buildActivity(TabBarActivity.class).setup().pause().stop().destroy();
        } finally {
            // Restored in finally so a failure here cannot leave the dead address for later tests.
            System.setProperty("ttwd.ip.url", lookup);
        }
        // Waiting up to ten seconds lets the pending lookup finish and any crash reach the handler
        // before the assertion below.
        pool.shutdown();
        pool.awaitTermination(10, java.util.concurrent.TimeUnit.SECONDS);
        Thread.setDefaultUncaughtExceptionHandler(before);
        // The list of collected exceptions is the failure message.
        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    /** The city screen lists the asset's cities, filters them, and the chosen one is saved and shown, also at the next start. */
    @Test
    public void chosenCityIsShownAndKept() throws Exception {
        Activity tabs = startTabs();
        Screens.waitFor(() -> !text(tabs, R.id.tv_city).isEmpty());
        // Tapping the shown city name opens the city screen.
        SelectCityActivity cities = (SelectCityActivity) Screens.tap(tabs, text(tabs, R.id.tv_city));
        RecyclerView list = cities.findViewById(R.id.rv);
        // Unfiltered, the list holds all 10 cities from the asset.
        assertEquals(10, list.getAdapter().getItemCount());
        ((EditText) cities.findViewById(R.id.edit_city)).setText("上");
        Screens.settle();
        // The filter text leaves only one of the 10 cities.
        assertEquals(1, list.getAdapter().getItemCount());
        Screens.tap(cities, "上海");
        assertTrue(cities.isFinishing());
        // The empty default only applies when the key is absent, so this shows the choice was
        // written.
        assertEquals("上海", MMKV.defaultMMKV().decodeString("ttwdCity", ""));
        // The tab updates asynchronously, so it is waited for instead of checked at once.
        Screens.waitFor(() -> text(tabs, R.id.tv_city).equals("上海"));

        Activity restarted = startTabs();
        Screens.waitFor(() -> text(restarted, R.id.tv_city).equals("上海"));
        // A fresh launch shows the stored city, and its city screen marks it as the current one.
        SelectCityActivity again = (SelectCityActivity) Screens.tap(restarted, "上海");
        Screens.waitFor(() -> again.findViewById(R.id.rv).isShown());
        assertTrue(Screens.findText(again.getWindow().getDecorView(), "当前") != null);
    }

    /** A city the server does not know gets its error reply: the tab keeps what it showed. */
    @Test
    public void unknownCityKeepsTheShownWeather() throws Exception {
        // MMKV must be initialized before defaultMMKV is used, and the app has not been launched
        // yet at this point.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        MMKV.defaultMMKV().encode("ttwdCity", "北京");
        Activity tabs = startTabs();
        // Waiting for the wind text as well makes sure a full reply for the known city is shown
        // before its values are kept.
        Screens.waitFor(() -> text(tabs, R.id.tv_city).equals("北京") && !text(tabs, R.id.tv_wind).isEmpty());
        String temperature = text(tabs, R.id.tv_temperature);
        String wind = text(tabs, R.id.tv_wind);
        MMKV.defaultMMKV().encode("ttwdCity", "火星");
        // The store now holds a name the server does not know, and the post prompts the tab to
        // load weather for it.
        EventBus.getDefault().post(new ChangeCityBean());
        Screens.settle();
        // City, temperature and wind all keep their previous values, even though the store now
        // says otherwise.
        assertEquals("北京", text(tabs, R.id.tv_city));
        assertEquals(temperature, text(tabs, R.id.tv_temperature));
        assertEquals(wind, text(tabs, R.id.tv_wind));
    }
}
