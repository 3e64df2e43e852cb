package com.raldador.commercialization.adn;

import android.content.Context;
import android.os.Build;

import java.util.UUID;

/**
 * The device's ids.
 */
public class PhoneData {
    /** An id made from the device's build values, the same on every run of this device. */
    public static String getUniquePsuedoID(Context context) {
        String build = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 + Build.DEVICE.length() % 10
                + Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10;
        return new UUID(build.hashCode(), (Build.FINGERPRINT + Build.HARDWARE).hashCode()).toString();
    }
}
