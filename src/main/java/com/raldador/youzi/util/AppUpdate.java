package com.raldador.youzi.util;

import android.app.Activity;

import com.raldador.youzi.bean.JsonObjectLog;
import com.raldador.youzi.http.HttpMethods;
import com.raldador.youzi.http.subscribers.ProgressSubscriber;
import com.raldador.youzi.http.subscribers.SubscriberOnNextListener;
import com.raldador.youzi.widget.MyAlertDialog;

import java.util.Map;

/**
 * Asks the server for a newer version and tells of it.
 */
public class AppUpdate {
    private final Activity activity;

    public AppUpdate(Activity activity) {
        this.activity = activity;
    }

    /**
     * Tells of a newer version in a dialog; with showLatest, also says when this one is the newest.
     * onNewVersion and onLatest, when given, run in those cases.
     */
    public void checkNewVersion(boolean showLatest, Runnable onNewVersion, Runnable onLatest) {
        HttpMethods.getInstance(1).getNewVersion(JsonObjectLog.getVersionCode(),
                new ProgressSubscriber<>(activity, new SubscriberOnNextListener<Map<String, String>>() {
                    @Override
                    public void onNext(Map<String, String> version) {
                        if (version != null) {
                            new MyAlertDialog.Builder(activity)
                                    .setMessage("发现新版本 " + version.get("versionName") + "\n" + version.get("description"))
                                    .build().show();
                            if (onNewVersion != null) {
                                onNewVersion.run();
                            }
                        } else {
                            if (showLatest) {
                                Util.toast("已是最新版本");
                            }
                            if (onLatest != null) {
                                onLatest.run();
                            }
                        }
                    }
                }, false, false));
    }
}
