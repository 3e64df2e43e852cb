/* Stand-in for the Pangle/GroMore SDK (com.bytedance.sdk.openadsdk, not served): the shown ad's slot and price. */
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationAdEcpmInfo {
    private final String slotId;

    MediationAdEcpmInfo(String slotId) {
        this.slotId = slotId;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getEcpm() {
        return "0";
    }

    public int getReqBiddingType() {
        return 1;
    }

    public String getRequestId() {
        return slotId + "-" + System.identityHashCode(this);
    }
}
