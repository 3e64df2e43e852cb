/* Stand-in for the Pangle/GroMore SDK (com.bytedance.sdk.openadsdk, not served): a full-screen video shown as the placeholder ad over the
 * screen; closing it ends the video and reports close.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdManager;

import stubs.PlaceholderAd;

public class TTFullScreenVideoAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onSkippedVideo();
    }

    private final String codeId;
    private final MediationAdManager manager;
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(String codeId) {
        this.codeId = codeId;
        manager = new MediationAdManager(codeId, false);
    }

    public MediationAdManager getMediationManager() {
        return manager;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        PlaceholderAd.showOver(activity, codeId, () -> {
            listener.onVideoComplete();
            listener.onAdClose();
        });
        listener.onAdShow();
    }
}
