/* Stand-in for Baidu's ad options (com.baidu.mobads, not served), handed to the mediation. */
package com.baidu.mobads.sdk.api;

public class RequestParameters {
    public static class Builder {
        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
