/*
 * The plain placeholder ad that the ad SDK stand-ins (com.anythink, com.bytedance.sdk.openadsdk)
 * serve in place of a real ad: a coloured box with the word 广告, the slot's id and a close control
 * (关闭). No network.
 */
package stubs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class PlaceholderAd {
    private PlaceholderAd() {
    }

    /** The ad's view; its close control runs onClose. */
    public static LinearLayout view(Context context, String slot, Runnable onClose) {
        LinearLayout ad = new LinearLayout(context);
        ad.setOrientation(LinearLayout.VERTICAL);
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(Color.parseColor("#FFF3E0"));
        TextView title = new TextView(context);
        title.setText("广告");
        title.setTextColor(Color.parseColor("#E65100"));
        ad.addView(title);
        TextView id = new TextView(context);
        id.setText(slot);
        id.setTextColor(Color.DKGRAY);
        ad.addView(id);
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.parseColor("#616161"));
        close.setPadding(24, 8, 24, 8);
        close.setOnClickListener(v -> onClose.run());
        ad.addView(close);
        return ad;
    }

    /** Shows the ad over the whole screen of the activity; its close control removes it, then runs onClose. */
    public static void showOver(Activity activity, String slot, Runnable onClose) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View[] shown = new View[1];
        shown[0] = view(activity, slot, () -> {
            content.removeView(shown[0]);
            onClose.run();
        });
        content.addView(shown[0], new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Runs the work on the main thread after the current work, as an SDK's callbacks arrive. */
    public static void later(Runnable work) {
        new Handler(Looper.getMainLooper()).post(work);
    }
}
