/*
 * Fills %key% placeholders from registered value providers. It then runs the text through the
 * added translators in the order they were added, each receiving the previous output.
 */
package app.privacy.page

abstract class TemplatePage : PageBase(), ContentTranslator {

    private val templateVars = HashMap<String, VarValueProvider>()
    private val templateTranslators = ArrayList<ContentTranslator>()

    // Replaces %key% placeholders first, then passes the result through the chained translators.
    override fun translate(inputContent: String): String {
        var content = inputContent
        // HashMap order is unspecified, so if one value itself holds another placeholder, whether
        // that one gets replaced can vary.
        for (entry in templateVars) {
            val varKey = "%${entry.key}%"
            if (content.contains(varKey)) {
                content = content.replace(varKey, entry.value.valueFor(this))
            }
        }

        for (translator in templateTranslators) {
            content = translator.translate(content)
        }

        return content
    }

    fun addTranslator(templateTranslator: ContentTranslator) {
        templateTranslators.add(templateTranslator)
    }

    fun putVar(key: String, value: VarValueProvider) {
        // Putting the same key again replaces the earlier provider; putAllVars also overrides any
        // matching keys.
        templateVars[key] = value
    }

    fun putAllVars(vars: HashMap<String, VarValueProvider>) {
        templateVars.putAll(vars)
    }

    interface VarValueProvider {
        fun valueFor(page: TemplatePage): String
    }

}
