/* Stand-in for GDT's video options (com.qq.e, not served), handed to the mediation. */
package com.qq.e.ads.cfg;

public class VideoOption {
    public static class Builder {
        public VideoOption build() {
            return new VideoOption();
        }
    }
}
