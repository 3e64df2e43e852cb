/* Stand-in for Baidu's ad options (com.baidu.mobads, not served), handed to the mediation. */
package com.baidu.mobads.sdk.api;

public class StyleParams {
    public static class Builder {
        public StyleParams build() {
            return new StyleParams();
        }
    }
}
