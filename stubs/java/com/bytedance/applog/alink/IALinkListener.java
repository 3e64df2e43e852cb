/* Stand-in for Rangers AppLog (com.bytedance.applog, not served), the attribution service: its deep-link callbacks. */
package com.bytedance.applog.alink;

import java.util.Map;

public interface IALinkListener {
    void onALinkData(Map<String, String> data, Exception exception);
    void onAttributionData(Map<String, String> data, Exception exception);
}
