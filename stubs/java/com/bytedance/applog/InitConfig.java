/* Stand-in for Rangers AppLog (com.bytedance.applog, not served), the attribution service: its start settings. */
package com.bytedance.applog;

public class InitConfig {
    final String appId;
    final String channel;
    boolean autoStart;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setUriConfig(int config) {
    }

    public void setLogEnable(boolean enable) {
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public void setAutoTrackEnabled(boolean enabled) {
    }

    public void enableDeferredALink() {
    }
}
