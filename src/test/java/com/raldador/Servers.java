package com.raldador;

import stubs.WeatherServer;

/** Starts the stand-in servers of stubs/ on this machine, once. */
public final class Servers {
    private Servers() {
    }

    public static void start() throws Exception {
        WeatherServer.start();
    }
}
