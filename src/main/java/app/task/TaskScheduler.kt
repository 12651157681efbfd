/*
 * Holds a lazily created single-thread executor; start creates it only on the first call, so later
 * calls keep the same thread.
 */
package app.task

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The application's background worker, started with the application.
 */
object TaskScheduler {
    private var executor: ExecutorService? = null

    val instance: TaskScheduler
        get() = this

    fun start() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor()
        }
    }
}
