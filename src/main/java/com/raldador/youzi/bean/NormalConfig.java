/*
 * Holds the server's ad and offer-wall settings as plain fields filled from a parsed reply, with
 * getters only, so nothing shown changes them after parsing. Most settings are kept as raw Strings
 * that callers must interpret themselves. xianWanSwitch and secSplashTime are ints and
 * adInsertScreen is a boolean.
 */
package com.raldador.youzi.bean;

/** The server's switches for the ads and the offer wall. */
public class NormalConfig {
    /**
     * This is an int, unlike most switches here, so a field absent from the reply reads as 0
     * rather than null.
     */
    private int xianWanSwitch;
    private boolean adInsertScreen;
    private String insertAdAfterReward;
    private String nativeAdExit;
    private int secSplashTime;
    private String insertAdAfterSplash;
    private String insertAdAfterExit;
    /**
     * This is kept as raw text. The nested AdKeyBehaviorRule has the shape of the fields that text
     * carries, so a caller parses it separately.
     */
    private String adKeyBehaviorRule;
    private String customActivation;
    private String payAction;
    private String highEcpmAdSwitch;
    private String adBannerInnerGameRule;
    private String nativeAdSearchPage;
    private String nativeAdGameExitDialog;

    public int getXianWanSwitch() { return xianWanSwitch; }
    public boolean isAdInsertScreen() { return adInsertScreen; }
    public String getInsertAdAfterReward() { return insertAdAfterReward; }
    public String getNativeAdExit() { return nativeAdExit; }
    public int getSecSplashTime() { return secSplashTime; }
    public String getInsertAdAfterSplash() { return insertAdAfterSplash; }
    public String getInsertAdAfterExit() { return insertAdAfterExit; }
    public String getAdKeyBehaviorRule() { return adKeyBehaviorRule; }
    public String getCustomActivation() { return customActivation; }
    public String getPayAction() { return payAction; }
    public String getHighEcpmAdSwitch() { return highEcpmAdSwitch; }
    public String getAdBannerInnerGameRule() { return adBannerInnerGameRule; }
    public String getNativeAdSearchPage() { return nativeAdSearchPage; }
    public String getNativeAdGameExitDialog() { return nativeAdGameExitDialog; }

    /** The targets of a new user's ad key behaviour, sent as JSON text. */
    public static class AdKeyBehaviorRule {
        /**
         * These fields are primitives, so a key missing from the parsed text leaves 0 here rather
         * than null.
         */
        private int countAd;
        private float sumLtv;
        private float avgEcpm;
        private int limitEcpmAdType;
        private float limitEcpm;

        public int getCountAd() { return countAd; }
        public float getSumLtv() { return sumLtv; }
        public float getAvgEcpm() { return avgEcpm; }
        public int getLimitEcpmAdType() { return limitEcpmAdType; }
        public float getLimitEcpm() { return limitEcpm; }
    }
}
