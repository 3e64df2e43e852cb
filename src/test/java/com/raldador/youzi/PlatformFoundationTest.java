/*
 * Checks the launcher entry and the web page screen under Robolectric. Before each test,
 * Screens.freshStart runs and Screens.installSigningCertificate is called. The launcher test
 * builds SplashActivity without creating it and calls its private check by reflection. The web
 * test launches WebComActivity with and without a page URL, and webView finds the WebView by its
 * position in the layout.
 */
package com.raldador.youzi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.raldador.Screens;
import com.raldador.youzi.activity.SplashActivity;
import com.raldador.youzi.activity.WebComActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class PlatformFoundationTest {
    @Before
    public void freshStart() throws Exception {
        Screens.freshStart();
        Screens.installSigningCertificate();
    }

    /**
     * The launcher is SplashActivity, and its integrity check refuses this build's certificate, so
     * it would end the process. The check runs here without onCreate, whose System.exit would end
     * the test JVM.
     */
    @Test
    public void launcherCheckRefusesThisBuild() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The package's launch intent, as the manifest declares it, must resolve to
        // SplashActivity.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        // The signature read from the installed certificate must differ from both values the check
        // is compared with here.
        assertNotEquals("0ACF23448DBF4635892BB74470EDEDF0", splash.getSignature());
        assertNotEquals("BEBAF20E9F0C13ECF3B75AC7CB48C86C", splash.getSignature());
        // safetyVerification is private, so it is called by reflection. It must return false for
        // this certificate.
        Method check = SplashActivity.class.getDeclaredMethod("safetyVerification");
        check.setAccessible(true);
        assertFalse((Boolean) check.invoke(splash));
    }

    /** WebComActivity shows its title and loads its page; without PageUrl it shows its title and no page. */
    @Test
    public void webPageShowsItsTitleAndPage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity page = Screens.launch(new Intent(app, WebComActivity.class)
                .putExtra("PageUrl", "http://localhost:18082/1/page/user_agreement.html").putExtra("PageTitle", "用户协议"));
        // The WebView shadow records the last URL loaded, which must equal the PageUrl extra.
        assertEquals("http://localhost:18082/1/page/user_agreement.html", shadowOf(webView(page)).getLastLoadedUrl());
        assertEquals(true, Screens.findText(page.getWindow().getDecorView(), "用户协议") != null);

        Activity titled = Screens.launch(new Intent(app, WebComActivity.class).putExtra("PageTitle", "游戏"));
        assertEquals(true, Screens.findText(titled.getWindow().getDecorView(), "游戏") != null);
        // Without PageUrl the WebView has loaded no URL at all, while the title still shows.
        assertNull(shadowOf(webView(titled)).getLastLoadedUrl());
    }

    /**
     * Expects the content view's first child to be a ViewGroup whose second child is the WebView.
     * A different layout order breaks these casts.
     */
    private static WebView webView(Activity activity) {
        android.view.ViewGroup page = (android.view.ViewGroup) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return (WebView) page.getChildAt(1);
    }
}
