package com.raldador;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** Drives the app's screens as a user would: starts them, waits for them and taps their texts. */
public final class Screens {
    /** The started activities, the newest first: a tap that finishes one goes back to the one below. */
    private static final java.util.ArrayDeque<Activity> OPEN = new java.util.ArrayDeque<>();

    private Screens() {
    }

    /**
     * Starts the stand-in servers and clears what the app keeps in static fields from a test before
     * (in one JVM): the EventBus subscribers, the view-model factory and the open database.
     */
    public static void freshStart() throws Exception {
        Servers.start();
        OPEN.clear();
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        com.raldador.ttwd.app.AppViewModelFactory.destroyInstance();
        com.raldador.ttwd.utils.DBRecordManger.INSTANCE.closeDatabase();
        com.raldador.commercialization.adn.FuseAdManager.adId = null;
        com.raldador.commercialization.adn.FuseAdManager.current_adtype = 0;
    }

    /**
     * Gives the installed app a signing certificate, as a device does: one made for this build
     * (from the digest of its resource package).
     */
    public static void installSigningCertificate() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        byte[] digest = java.security.MessageDigest.getInstance("SHA-256")
                .digest(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("target/android/resources.ap_")));
        android.content.pm.PackageInfo info = Shadows.shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName());
        info.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature(digest)};
    }

    /** Starts the activity of the intent and lets its first work (and its replies) arrive. */
    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        OPEN.push(activity);
        settle();
        return activity;
    }

    /** Starts MainActivity, as the app does after its splash, and waits for the server's ad config. */
    public static com.raldador.youzi.activity.MainActivity startMain() throws Exception {
        Activity main = launch(new Intent(RuntimeEnvironment.getApplication(), com.raldador.youzi.activity.MainActivity.class));
        waitFor(() -> com.raldador.commercialization.adn.FuseAdManager.adId != null);
        return (com.raldador.youzi.activity.MainActivity) main;
    }

    /** Clicks the shown view with this text (or its clickable parent) and follows an activity it starts. */
    public static Activity tap(Activity activity, String text) throws Exception {
        View view = findText(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + activity.getClass().getSimpleName());
        }
        while (!view.hasOnClickListeners() && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
        Intent next = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
        while (next != null && next.getComponent() == null) { // a system screen, such as a permission request
            next = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
        }
        if (next != null) {
            return launch(next);
        }
        while (activity.isFinishing() && OPEN.size() > 1 && OPEN.peek() == activity) {
            OPEN.pop();
            activity = OPEN.peek();
        }
        return activity;
    }

    public static View findText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                || text.equals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds, for up to ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("timed out");
    }

    /** Lets replies from the servers and posted work arrive for a moment. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
    }

    /** The activity of the manifest whose simple name is given. */
    static String find(String simpleName) throws PackageManager.NameNotFoundException {
        android.content.Context context = RuntimeEnvironment.getApplication();
        for (ActivityInfo info : context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (info.name.endsWith("." + simpleName)) {
                return info.name;
            }
        }
        throw new IllegalArgumentException("no activity " + simpleName + " in the manifest");
    }
}
