/*
 * Stand-in for TopOn's reward video (com.anythink, not served): loads the placeholder ad, shows it
 * over the screen; closing it ends the play, grants the reward and reports close.
 */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

import stubs.PlaceholderAd;

/**
 * Unlike TopOn's SDK, this stub ignores the context and local extras, fetches nothing, counts any
 * non-empty placement id as loaded, and grants the reward whenever the ad closes.
 */
public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;
    private Map<String, Object> localExtra;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        PlaceholderAd.later(() -> {
            ready = !TextUtils.isEmpty(placementId);
            if (listener != null) {
                if (ready) {
                    listener.onRewardedVideoAdLoaded();
                } else {
                    listener.onRewardedVideoAdFailed(AdError.noPlacement());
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
        ATRewardVideoListener shownTo = listener;
        ATAdInfo info = new ATAdInfo(placementId);
        PlaceholderAd.showOver(activity, placementId, () -> {
            if (shownTo != null) {
                shownTo.onRewardedVideoAdPlayEnd(info);
                shownTo.onReward(info);
                shownTo.onRewardedVideoAdClosed(info);
            }
        });
        if (shownTo != null) {
            shownTo.onRewardedVideoAdPlayStart(info);
        }
    }
}
