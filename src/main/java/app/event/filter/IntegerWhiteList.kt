/*
 * Accepts a value whose integer form is in the list, reading non-numbers from their text.
 */
package app.event.filter

/**
 * Accepts the integers of the list, given as numbers or as text.
 */
class IntegerWhiteList(private val whiteList: MutableList<Int>) : ValueFilter {
    override fun accept(value: Any): Boolean {
        // A Number is truncated, so 3.9 matches 3, while the text "3.9" does not parse and is
        // rejected.
        val number = if (value is Number) value.toInt() else value.toString().toIntOrNull()
        return number != null && whiteList.contains(number)
    }
}
