package app.event.filter

/**
 * Returning false drops the value; returning true keeps it.
 */
interface ValueFilter {
    /**
     * @return false 代表数据值不符合说要求丢掉 true 代表接受
     * */
    fun accept(value: Any): Boolean
}
