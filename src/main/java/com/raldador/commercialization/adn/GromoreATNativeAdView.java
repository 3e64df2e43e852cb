/*
 * Builds a native ad view from a layout. A tap on the view reports a click, its close control
 * detaches it and notifies the caller, and the show is reported before the view is returned.
 */
package com.raldador.commercialization.adn;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.raldador.commercialization.R;

/**
 * The self-rendered GroMore native ad: the layout with the ad's title, a tap reporting the click and
 * its close control removing it.
 */
public class GromoreATNativeAdView {
    public static View createLayout(Activity ac, int layoutId, TTFeedAd ad, FuseAdManager.AdListener listener,
                                    TTNativeAd.AdInteractionListener interactionListener) {
        View view = LayoutInflater.from(ac).inflate(layoutId, null, false);
        ((TextView) view.findViewById(R.id.native_ad_title)).setText("广告");
        view.setOnClickListener(v -> interactionListener.onAdClicked(v, ad));
        view.findViewById(R.id.native_ad_close).setOnClickListener(v -> {
            // A view that was never added is left alone, but the close is still passed on.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            if (listener != null) {
                listener.onAdClose();
            }
        });
        // Reported once the view is built, before the caller adds it anywhere; interactionListener
        // must not be null, here or in the click handler.
        interactionListener.onAdShow(ad);
        return view;
    }
}
