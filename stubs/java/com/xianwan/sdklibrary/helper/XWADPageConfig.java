/* Stand-in for the Xianwan offer-wall SDK (com.xianwan, not served): the offer wall asked for. */
package com.xianwan.sdklibrary.helper;

public class XWADPageConfig {
    final String userId;
    int pageType;
    String oaid;

    XWADPageConfig(String userId) {
        this.userId = userId;
    }

    public static class Builder {
        private final XWADPageConfig config;

        public Builder(String userId) {
            config = new XWADPageConfig(userId);
        }

        public Builder pageType(int pageType) {
            config.pageType = pageType;
            return this;
        }

        public Builder msaOAID(String oaid) {
            config.oaid = oaid;
            return this;
        }

        public XWADPageConfig build() {
            return config;
        }
    }
}
