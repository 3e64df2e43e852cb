/* Stand-in for the Pangle/GroMore SDK (com.bytedance.sdk.openadsdk, not served): the close choice of a native ad. */
package com.bytedance.sdk.openadsdk;

public class TTAdDislike {
    public interface DislikeInteractionCallback {
        void onShow();
        void onSelected(int position, String value, boolean enforce);
        void onCancel();
    }

    DislikeInteractionCallback callback;

    public void setDislikeInteractionCallback(DislikeInteractionCallback callback) {
        this.callback = callback;
    }

    /** The user chose to close the ad. */
    void select() {
        if (callback != null) {
            callback.onSelected(0, "关闭", false);
        }
    }
}
