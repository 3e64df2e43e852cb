/*
 * Stand-in for Walle (com.meituan.android.walle, not served): the channel and extra values written
 * into an APK's signing block. A build here carries none: the default channel, and no values.
 */
package com.meituan.android.walle;

import android.content.Context;

public class WalleChannelReader {
    public static String getChannel(Context context, String defaultChannel) {
        return defaultChannel;
    }

    public static String get(Context context, String key) {
        return null;
    }
}
