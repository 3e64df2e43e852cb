/* Stand-in for Tencent QQ open SDK (com.tencent.tauth, not served): the permission flag, kept. */
package com.tencent.tauth;

public class Tencent {
    static boolean permissionGranted;

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }
}
