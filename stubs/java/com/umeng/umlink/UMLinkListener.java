/* Stand-in for the Umeng SDK (com.umeng, not served): the deep-link callbacks. */
package com.umeng.umlink;

import android.net.Uri;

import java.util.HashMap;

public interface UMLinkListener {
    void onLink(String path, HashMap<String, String> params);
    void onError(String message);
    void onInstall(HashMap<String, String> params, Uri uri);
}
