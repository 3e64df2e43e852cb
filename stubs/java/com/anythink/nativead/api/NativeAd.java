/*
 * Stand-in for TopOn's loaded native ad (com.anythink, not served): renders the placeholder ad into
 * its container; prepare reports the impression, and its close control the close button.
 */
package com.anythink.nativead.api;

import android.view.View;

import com.anythink.core.api.ATAdInfo;

import stubs.PlaceholderAd;

public class NativeAd {
    private final ATAdInfo info;
    private ATNativeEventExListener eventListener;
    private ATNativeDislikeListener dislikeListener;

    NativeAd(String placementId) {
        info = new ATAdInfo(placementId);
    }

    public void setNativeEventListener(ATNativeEventExListener listener) {
        eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        dislikeListener = listener;
    }

    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        view.addView(PlaceholderAd.view(view.getContext(), info.getTopOnPlacementId(), () -> {
            if (dislikeListener != null) {
                dislikeListener.onAdCloseButtonClick(view, info);
            }
        }));
    }

    public void prepare(ATNativeAdView view, ATNativePrepareInfo prepareInfo) {
        if (eventListener != null) {
            eventListener.onAdImpressed(view, info);
        }
    }
}
