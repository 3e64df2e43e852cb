/* Stand-in for the Pangle/GroMore SDK (com.bytedance.sdk.openadsdk, not served): a reward video shown as the placeholder ad over the screen;
 * closing it completes the video, grants the reward and reports close.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdManager;

import stubs.PlaceholderAd;

/**
 * Closing the ad always reports a finished video and a verified reward in this stub, unlike the
 * Pangle SDK, where a skipped video earns none.
 */
public class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onVideoError();
        void onRewardArrived(boolean rewardVerify, int rewardType, Bundle extraInfo);
        void onSkippedVideo();
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);
    }

    private final String codeId;
    private final MediationAdManager manager;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(String codeId) {
        this.codeId = codeId;
        manager = new MediationAdManager(codeId, false);
    }

    public MediationAdManager getMediationManager() {
        return manager;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        PlaceholderAd.showOver(activity, codeId, () -> {
            listener.onVideoComplete();
            listener.onRewardVerify(true, 1, "", 0, "");
            listener.onRewardArrived(true, 0, new Bundle());
            listener.onAdClose();
        });
        listener.onAdShow();
    }
}
