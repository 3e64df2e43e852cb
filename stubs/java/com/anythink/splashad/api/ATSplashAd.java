/*
 * Stand-in for TopOn's splash ad (com.anythink, not served): loads the placeholder ad and shows it
 * in the given container; closing it dismisses it.
 */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import stubs.PlaceholderAd;

/**
 * Unlike TopOn's SDK, this stub ignores the context and the fetch timeout: onAdLoaded always gets
 * false, onAdLoadTimeout never fires, and any non-empty placement id loads.
 */
public class ATSplashAd {
    private final String placementId;
    private final ATSplashAdListener listener;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int timeoutMillis) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        PlaceholderAd.later(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onNoAdError(AdError.noPlacement());
            } else {
                listener.onAdLoaded(false);
            }
        });
    }

    public void show(Activity activity, ViewGroup container) {
        ATAdInfo info = new ATAdInfo(placementId);
        View[] shown = new View[1];
        shown[0] = PlaceholderAd.view(activity, placementId, () -> {
            container.removeView(shown[0]);
            listener.onAdDismiss(info, new ATSplashAdExtraInfo());
        });
        container.addView(shown[0]);
        listener.onAdShow(info);
    }
}
