/* Stand-in for the Umeng SDK (com.umeng, not served): the analytics' page collection mode. */
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
