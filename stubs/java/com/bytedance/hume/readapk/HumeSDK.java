/* Stand-in for ByteDance Hume (not served): the channel written into an APK; a build here carries none. */
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {
    public static String getChannel(Context context) {
        return null;
    }
}
