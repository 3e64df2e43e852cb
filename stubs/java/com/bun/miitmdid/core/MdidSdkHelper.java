/*
 * Stand-in for the MSA OAID SDK (com.bun.miitmdid, not served): it accepts a certificate in PEM
 * form; this machine has no OAID, so the listener gets an empty one.
 */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    public static boolean InitCert(Context context, String pem) {
        return pem != null && pem.contains("BEGIN CERTIFICATE");
    }

    public static int InitSdk(Context context, boolean isLogOn, boolean isGetOAID, boolean isGetVAID,
                              boolean isGetAAID, IIdentifierListener listener) {
        listener.OnSupport(() -> "");
        return 0;
    }
}
