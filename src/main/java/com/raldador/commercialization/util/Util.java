package com.raldador.commercialization.util;

import android.util.Log;

/**
 * The log of the ad layer and (through its own Util) the platform: the tag is the caller, or the class of the caller.
 */
public class Util {
    private static final String TAG = "commercialization";

    public static void d(Object tag, String msg) {
        Log.d(TAG, name(tag) + ": " + msg);
    }

    public static void e(Object tag, String msg) {
        Log.e(TAG, name(tag) + ": " + msg);
    }

    private static String name(Object tag) {
        return tag instanceof String ? (String) tag : tag == null ? "null" : tag.getClass().getSimpleName();
    }
}
