/* Stand-in for the Pangle/GroMore SDK (com.bytedance.sdk.openadsdk, not served): the mediation's options of a request. */
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.HashMap;
import java.util.Map;

/**
 * setMuted and setVolume ignore their arguments in this stub; only extras are kept.
 */
public class MediationAdSlot {
    final Map<String, Object> extras = new HashMap<>();

    public static class Builder {
        private final MediationAdSlot slot = new MediationAdSlot();

        public Builder setExtraObject(String key, Object value) {
            slot.extras.put(key, value);
            return this;
        }

        public Builder setMuted(boolean muted) {
            return this;
        }

        public Builder setVolume(float volume) {
            return this;
        }

        public MediationAdSlot build() {
            return slot;
        }
    }
}
