/*
 * A main-looper Handler holds one delayed task; start and stop both remove it first, so at most
 * one timeout is pending.
 */
package app.game.shell.sdk.helper.splash

import android.os.Handler
import android.os.Looper

/**
 * A timer on the main thread: start() calls onTimeout after timeout seconds unless stop() comes
 * first; starting again restarts it.
 */
abstract class SplashShowHelper(private val timeout: Int) {
    private val handler = Handler(Looper.getMainLooper())
    private val timeoutTask = Runnable { onTimeout() }

    fun start() {
        handler.removeCallbacks(timeoutTask)
        // Seconds are widened to Long before multiplying: 5 becomes 5000 ms.
        handler.postDelayed(timeoutTask, timeout * 1000L)
    }

    fun stop() {
        handler.removeCallbacks(timeoutTask)
    }

    abstract fun onTimeout()
}
