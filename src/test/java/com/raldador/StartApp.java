/*
 * Runs the app as a single Robolectric test driven by system properties. It starts the servers of
 * Servers.start, gives the package a signing certificate and launches the launcher activity or a
 * named one. It then replays taps through Screens, each tap continuing on whatever activity it
 * leads to. Finally it prints the visible texts of the last screen and of any dialog showing over
 * it, and can render both into a PNG file.
 */
package com.raldador;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The app's start in Robolectric, its host (see the README): starts the stand-in servers, then the
 * manifest's launcher activity, or the one named by -Dactivity, taps the texts named by -Dtap
 * (comma-separated, following any activity a tap starts), prints the visible texts of the screen
 * ([an image's description]), and of a dialog shown over it, and writes a PNG of both to -Dpng.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Servers.start();
        // The certificate is installed before the first launch, so it is already in place when the
        // activity starts.
        Screens.installSigningCertificate();
        android.content.Context context = RuntimeEnvironment.getApplication();
        String name = System.getProperty("activity", "");
        Intent intent;
        if (name.isEmpty()) {
            // An empty or missing activity property falls back to the package's launch intent.
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        } else {
            // A name without a dot is treated as a simple name and looked up in the manifest by
            // Screens.find. A dotted name is used as the full class name.
            intent = new Intent().setClassName(context, name.contains(".") ? name : Screens.find(name));
        }
        System.out.println("== start " + intent.getComponent().getClassName());
        Activity activity = Screens.launch(intent);
        // Splitting an empty property gives one empty string, which the isEmpty check skips. It
        // skips empty entries from doubled commas the same way.
        for (String text : System.getProperty("tap", "").split(",")) {
            if (!text.isEmpty()) {
                activity = Screens.tap(activity, text);
            }
        }
        System.out.println("== " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        print(root, "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is printed, and only while it is still showing.
        View shown = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        if (shown != null) {
            System.out.println("== dialog");
            print(shown, "");
        }
        String png = System.getProperty("png", "");
        if (!png.isEmpty()) {
            // The bitmap takes the decor view's laid-out size, so the drawing needs the activity
            // to have gone through layout first.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            root.draw(canvas);
            if (shown != null) {
                canvas.drawColor(0x99000000);
                // Centres the dialog by translating the canvas by half the size difference. A
                // 1080x1920 root and an 800x400 dialog put the dialog's corner at (140, 760).
                canvas.translate((root.getWidth() - shown.getWidth()) / 2f, (root.getHeight() - shown.getHeight()) / 2f);
                shown.draw(canvas);
            }
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== PNG: " + png);
        }
    }

    private static void print(View view, String indent) {
        // A hidden view is skipped along with its whole subtree. Every child is printed at the
        // same indent, so the output is a flat list in tree order.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof ImageView && view.getContentDescription() != null) {
            System.out.println(indent + "[" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
