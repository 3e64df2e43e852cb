/* Stand-in for the lemon (优推) SDK's ad (com.alliance.ssp, not in the project): a shown ad and its price. */
package com.alliance.ssp.ad.api.n;

public class SABaseAd {
    private final String ecpm;

    public SABaseAd(String ecpm) {
        this.ecpm = ecpm;
    }

    public String getEcpm() {
        return ecpm;
    }
}
