package com.raldador;

import stubs.PlatformServer;
import stubs.WeatherServer;

/** Starts the stand-in servers of stubs/ on this machine, once, the platform's with its first data. */
public final class Servers {
    private Servers() {
    }

    public static void start() throws Exception {
        if (System.getProperty("ttwd.ip.url") == null) {
            System.setProperty("ttwd.ip.url", com.raldador.ttwd.utils.RetrofitClient.BASE_URL + "ip");
        }
        WeatherServer.start();
        PlatformServer.reset();
        PlatformServer.start();
    }
}
