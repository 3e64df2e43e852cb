/* Stand-in for the Pangle/GroMore SDK (com.bytedance.sdk.openadsdk, not served): the rendering of a template ad. */
package com.bytedance.sdk.openadsdk.mediation.ad;

import android.view.View;

public interface MediationExpressRenderListener {
    void onRenderSuccess(View view, float width, float height, boolean isExpress);
    void onRenderFail(View view, String message, int code);
    void onAdClick();
    void onAdShow();
}
