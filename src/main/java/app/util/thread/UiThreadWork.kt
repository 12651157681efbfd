/*
 * A single-method work item, so a Kotlin lambda can be passed wherever one is expected.
 */
package app.util.thread

fun interface UiThreadWork {
    fun run()
}
