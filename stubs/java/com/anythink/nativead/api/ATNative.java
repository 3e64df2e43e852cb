/* Stand-in for TopOn's native ad request (com.anythink, not served): a request loads one placeholder ad. */
package com.anythink.nativead.api;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.AdError;

import java.util.Map;

import stubs.PlaceholderAd;

/**
 * Unlike TopOn's SDK, this stub ignores the context and local extras and fetches nothing: any
 * non-empty placement id loads.
 */
public class ATNative {
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private NativeAd nativeAd;
    private Map<String, Object> localExtra;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void makeAdRequest() {
        PlaceholderAd.later(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onNativeAdLoadFail(AdError.noPlacement());
            } else {
                nativeAd = new NativeAd(placementId);
                listener.onNativeAdLoaded();
            }
        });
    }

    /** The loaded ad, handed out once. */
    public NativeAd getNativeAd() {
        NativeAd ad = nativeAd;
        nativeAd = null;
        return ad;
    }
}
