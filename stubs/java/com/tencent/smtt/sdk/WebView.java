/* Stand-in for Tencent X5's WebView (com.tencent.smtt, not served): web contents debugging hands on to the system WebView. */
package com.tencent.smtt.sdk;

public class WebView {
    public static void setWebContentsDebuggingEnabled(boolean enabled) {
        android.webkit.WebView.setWebContentsDebuggingEnabled(enabled);
    }
}
