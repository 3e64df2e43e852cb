/* Stand-in for TopOn's native event callbacks (com.anythink, not served). */
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

public interface ATNativeEventExListener {
    void onAdVideoStart(ATNativeAdView view);
    void onAdVideoProgress(ATNativeAdView view, int progress);
    void onAdVideoEnd(ATNativeAdView view);
    void onAdImpressed(ATNativeAdView view, ATAdInfo adInfo);
    void onAdClicked(ATNativeAdView view, ATAdInfo adInfo);
    void onDeeplinkCallback(ATNativeAdView view, ATAdInfo adInfo, boolean success);
}
