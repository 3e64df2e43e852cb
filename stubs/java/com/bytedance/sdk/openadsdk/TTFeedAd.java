/* Stand-in for the Pangle/GroMore SDK (com.bytedance.sdk.openadsdk, not served): a feed ad rendered from its template as the placeholder ad;
 * its close control is the close choice.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdManager;

import stubs.PlaceholderAd;

/**
 * render succeeds at once with the placeholder view and never calls onRenderFail, unlike the
 * Pangle SDK, whose template rendering can fail; Activity arguments are ignored.
 */
public class TTFeedAd implements TTNativeAd {
    private final Context context;
    private final String codeId;
    private final MediationAdManager manager;
    private final TTAdDislike dislike = new TTAdDislike();
    private MediationExpressRenderListener renderListener;
    private View adView;

    TTFeedAd(Context context, String codeId) {
        this.context = context;
        this.codeId = codeId;
        manager = new MediationAdManager(codeId, true);
    }

    public MediationAdManager getMediationManager() {
        return manager;
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        renderListener = listener;
    }

    public void render() {
        adView = PlaceholderAd.view(context, codeId, dislike::select);
        renderListener.onRenderSuccess(adView, -1, -2, true);
        renderListener.onAdShow();
    }

    public View getAdView() {
        return adView;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislike.setDislikeInteractionCallback(callback);
    }

    public TTAdDislike getDislikeDialog(Activity activity) {
        return dislike;
    }
}
