/* Stand-in for the Pangle/GroMore SDK (com.bytedance.sdk.openadsdk, not served): what the mediation knows of a loaded ad. */
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationAdManager {
    private final MediationAdEcpmInfo ecpmInfo;
    private final boolean express;

    public MediationAdManager(String slotId, boolean express) {
        this.ecpmInfo = new MediationAdEcpmInfo(slotId);
        this.express = express;
    }

    public boolean isExpress() {
        return express;
    }

    public boolean isReady() {
        return true;
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return ecpmInfo;
    }
}
