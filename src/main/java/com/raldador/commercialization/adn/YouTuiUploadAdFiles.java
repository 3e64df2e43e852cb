package com.raldador.commercialization.adn;

import android.app.Application;

import com.raldador.commercialization.util.Util;

/**
 * 自传模式广告文件上传到优推: the ad files of a self-upload platform go to YouTui with the app's
 * values. YouTui is an ad service that is not in the project, so the upload is logged only.
 */
public class YouTuiUploadAdFiles {
    public static void uploadFiles(Application app, String adtype, String appName, String versionName, String channel,
                                   String oaid, String androidId, String deviceId) {
        if (adtype == null || adtype.isEmpty()) {
            return;
        }
        Util.d("YouTuiUploadAdFiles", "upload " + adtype + " of " + appName + " v" + versionName + ", channel " + channel
                + ", oaid " + oaid + ", androidId " + androidId + ", deviceId " + deviceId);
    }
}
