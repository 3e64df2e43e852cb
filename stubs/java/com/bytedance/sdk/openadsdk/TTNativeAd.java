/* Stand-in for the Pangle/GroMore SDK (com.bytedance.sdk.openadsdk, not served): a native ad and its interaction callbacks. */
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeAd {
    interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);
        void onAdCreativeClick(View view, TTNativeAd ad);
        void onAdShow(TTNativeAd ad);
    }
}
