/*
 * An immutable holder for one meta entry's name, exposed only through getName.
 */
package app.advertise.event.meta

/**
 * One configured meta entry.
 */
class MetaInfo(private val name: String) {
    fun getName(): String = name
}
