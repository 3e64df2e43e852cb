/*
 * Stand-in for TopOn's interstitial (com.anythink, not served): loads the placeholder ad, shows it
 * over the screen, and reports show and, when closed, close.
 */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import stubs.PlaceholderAd;

/**
 * Unlike TopOn's SDK, which requests an ad from its networks, this stub ignores the context and
 * counts any non-empty placement id as a loaded ad.
 */
public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        PlaceholderAd.later(() -> {
            ready = !TextUtils.isEmpty(placementId);
            if (listener != null) {
                if (ready) {
                    listener.onInterstitialAdLoaded();
                } else {
                    listener.onInterstitialAdLoadFail(AdError.noPlacement());
                }
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        ATInterstitialListener shownTo = listener;
        ATAdInfo info = new ATAdInfo(placementId);
        PlaceholderAd.showOver(activity, placementId, () -> {
            if (shownTo != null) {
                shownTo.onInterstitialAdVideoEnd(info);
                shownTo.onInterstitialAdClose(info);
            }
        });
        if (shownTo != null) {
            shownTo.onInterstitialAdShow(info);
            shownTo.onInterstitialAdVideoStart(info);
        }
    }
}
