/*
 * A language and country pair, equal by value as a data class.
 */
package app.bridge.action

data class LocaleInfo(val language: String, val country: String)
