/* Stand-in for the Umeng share SDK (com.umeng, not served): a share's picture, by address or drawable. */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final Object image;

    public UMImage(Context context, String url) {
        image = url;
    }

    public UMImage(Context context, int resId) {
        image = resId;
    }
}
