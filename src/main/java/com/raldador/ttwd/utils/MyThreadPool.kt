/*
 * Hands out one shared four-thread fixed pool, creating it on first use or after a shutdown.
 */
package com.raldador.ttwd.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object MyThreadPool {
    private var executor: ExecutorService? = null

    fun getThreadPool(): ExecutorService {
        if (executor != null) {
            if (executor!!.isShutdown) {
                executor = Executors.newFixedThreadPool(4)
            }
        } else {
            executor = Executors.newFixedThreadPool(4)
        }
        return executor!!
    }

    fun shutdownThreadPool() {
        if (executor != null) {
            executor!!.shutdown()
            // Clearing the reference makes the next getThreadPool call build a fresh pool.
            executor = null
        }
    }
}
