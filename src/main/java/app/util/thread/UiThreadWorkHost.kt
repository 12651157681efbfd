/*
 * ElteDorActivity implements this with runOnUiThread, which runs the work at once when already on
 * that thread.
 */
package app.util.thread

/** Runs work on the UI thread. */
interface UiThreadWorkHost {
    fun postUiThreadWork(work: UiThreadWork)
}
