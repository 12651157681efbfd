/*
 * Contract for a step that turns one content string into another.
 */
package app.privacy.page

interface ContentTranslator {

    fun translate(inputContent: String): String

}
