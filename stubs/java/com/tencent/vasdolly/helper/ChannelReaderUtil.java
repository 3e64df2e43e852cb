/* Stand-in for Tencent VasDolly (not served): the channel written into an APK; a build here carries none. */
package com.tencent.vasdolly.helper;

import android.content.Context;

public class ChannelReaderUtil {
    public static String getChannel(Context context) {
        return null;
    }
}
