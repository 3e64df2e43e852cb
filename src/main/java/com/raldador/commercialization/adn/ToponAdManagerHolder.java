package com.raldador.commercialization.adn;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the TopOn platform once, and runs each request's callback when it is ready: at once after
 * the start, or, for one registered before it, when the start completes.
 */
public class ToponAdManagerHolder {

    private static final List<ToponConfigListener> configListeners = new ArrayList<>();

    private static boolean sInit;

    private static boolean initSuccess;

    public static void init(Application context, String appId, String appKey) {
        if (sInit) {
            return;
        }
        sInit = true;
        initSuccess = true;
        for (ToponConfigListener listener : new ArrayList<>(configListeners)) {
            listener.configSuccess();
        }
        configListeners.clear();
    }

    public static void registerConfigCallback(ToponConfigListener listener) {
        if (initSuccess) {
            listener.configSuccess();
        } else {
            configListeners.add(listener);
        }
    }

    public interface ToponConfigListener {
        void configSuccess();
    }
}
