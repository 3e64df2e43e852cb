/* Stand-in for TopOn's ad info (com.anythink, not served): what is known of a shown placeholder ad. */
package com.anythink.core.api;

public class ATAdInfo {
    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    /**
     * Ids, prices and revenue are fixed here (zero, empty or constant), whatever ad was shown;
     * TopOn fills them from the ad that actually showed.
     */
    public int getNetworkFirmId() { return 0; }
    public String getAdsourceId() { return "placeholder"; }
    public int getAdsourceIndex() { return 0; }
    public double getEcpm() { return 0; }
    public boolean isHeaderBiddingAdsource() { return false; }
    public String getShowId() { return placementId + "-" + System.identityHashCode(this); }
    public double getPublisherRevenue() { return 0; }
    public String getCurrency() { return "CNY"; }
    public String getCountry() { return "CN"; }
    public String getTopOnPlacementId() { return placementId; }
    public String getTopOnAdFormat() { return ""; }
    public String getEcpmPrecision() { return "estimated"; }
    public String getAdNetworkType() { return "Network"; }
    public String getNetworkPlacementId() { return placementId; }
    public int getEcpmLevel() { return 0; }
    public String getSegmentId() { return ""; }
    public String getScenarioId() { return ""; }
    public String getScenarioRewardName() { return ""; }
    public int getScenarioRewardNumber() { return 0; }
    public String getSubChannel() { return ""; }
    public String getChannel() { return ""; }
    public String getCustomRule() { return ""; }
    public String getRewardUserCustomData() { return ""; }
    public String getTpBidId() { return ""; }
    public int getDismissType() { return 0; }
}
