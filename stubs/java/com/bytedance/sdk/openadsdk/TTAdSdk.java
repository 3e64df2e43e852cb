/* Stand-in for the Pangle/GroMore SDK (com.bytedance.sdk.openadsdk, not served): the entry to its ad manager. */
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
