/*
 * Returns one fixed string as a template value, whatever page asks for it.
 */
package app.privacy.page

class ConstantVarValue(private val templateVar: String) :
    TemplatePage.VarValueProvider {

    override fun valueFor(page: TemplatePage): String {
        return templateVar
    }
}
