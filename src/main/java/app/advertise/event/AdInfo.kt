/*
 * The raw info is untyped and may be null; callers have to cast it to whatever they expect.
 */
package app.advertise.event

/**
 * An ad's information as its network gives it.
 */
interface AdInfo {
    fun getRawInfo(): Any?
}
