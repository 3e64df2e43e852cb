/* Stand-in for Kwai's channel reader (not served): the channel written into an APK; a build here carries none. */
package com.kwai.monitor.payload;

import android.content.Context;

public class TurboHelper {
    public static String getChannel(Context context) {
        return null;
    }
}
