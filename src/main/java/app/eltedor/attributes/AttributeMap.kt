/*
 * Parsed once at construction: pairs without a key are dropped, a later duplicate key wins, and
 * "a=b=c" gives a the value "b=c".
 */
package app.eltedor.attributes

/**
 * Attributes written as "key=value" pairs separated by commas, e.g. "appid=app1,zoneIds=z1.z2".
 */
class AttributeMap(content: String) {
    private val attributes = content.split(',').mapNotNull { pair ->
        val index = pair.indexOf('=')
        if (index > 0) pair.substring(0, index).trim() to pair.substring(index + 1).trim() else null
    }.toMap()

    /** The value of the key, "" when absent. */
    fun getString(key: String): String = attributes[key] ?: ""
}
