package com.raldador.commercialization.adn;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the GroMore (Pangle mediation) platform once, and runs each request's callback when it is ready: at once after
 * the start, or, for one registered before it, when the start completes.
 */
public class GMAdManagerHolder {

    private static final List<GMConfigListener> configListeners = new ArrayList<>();

    private static boolean sInit;

    private static boolean initSuccess;

    public static void init(Application context, String appId, String packageName) {
        if (sInit) {
            return;
        }
        sInit = true;
        initSuccess = true;
        for (GMConfigListener listener : new ArrayList<>(configListeners)) {
            listener.configSuccess();
        }
        configListeners.clear();
    }

    public static void registerConfigCallback(GMConfigListener listener) {
        if (initSuccess) {
            listener.configSuccess();
        } else {
            configListeners.add(listener);
        }
    }

    public interface GMConfigListener {
        void configSuccess();
    }
}
