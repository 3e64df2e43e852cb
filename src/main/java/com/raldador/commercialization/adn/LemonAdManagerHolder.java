/*
 * Static entry point: init hands the Application and the id string to doInit, and the nested
 * LemonConfigListener interface declares the configSuccess callback that registerConfigCallback
 * accepts.
 */
package com.raldador.commercialization.adn;

import android.app.Application;

public class LemonAdManagerHolder {

    private static LemonConfigListener configListener;

    private static boolean sInit;

    private static boolean initSuccess;

    public static void init(Application context, String adIdAndroid) {
        doInit(context, adIdAndroid);
    }

    private static void doInit(Application context, String adIdAndroid) {
    }

    public static void registerConfigCallback(LemonConfigListener listener) {
    }

    public interface LemonConfigListener {
        void configSuccess();
    }
}
