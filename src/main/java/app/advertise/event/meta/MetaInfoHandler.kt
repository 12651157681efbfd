/*
 * Resolves a display name for an ad through a lookup table. Subclasses pull a raw value out of the
 * ad info and turn it into an integer key, which is then looked up in the map passed to
 * setMetaInfo. Until that setter runs, every name lookup yields an empty string.
 */
package app.advertise.event.meta

import app.advertise.event.AdInfo

abstract class MetaInfoHandler<T> : AdvertiseInfo {

    private var metaInfoMap: HashMap<Int, MetaInfo>? = null

    /**
     * 根据索引获取对应的配置
     */
    private fun findMetaInfo(index: Int): MetaInfo? {
        return metaInfoMap?.get(index)
    }

    /**
     * raw 转成索引
     */
    protected abstract fun toMetaIndex(rawInfo: T): Int

    /**
     * 从 adInfo 提取出有效的数值
     *
     * @return 为 null 时，终止后面的转换
     */
    protected abstract fun extractRaw(info: AdInfo): T?

    /**
     * 是否为有效的值
     */
    protected abstract fun isValidRaw(rawInfo: Any): Boolean

    /**
     * 获取配置的名称
     */
    override fun getMetaName(info: AdInfo): String {
        // A null raw value stops the lookup early, and a key missing from the map also ends in an
        // empty name.
        val raw = extractRaw(info) ?: return ""
        return findMetaInfo(toMetaIndex(raw))?.getName() ?: ""
    }

    /**
     * 是否有有效的值
     */
    override fun hasValue(info: AdInfo): Boolean {
        val raw = info.getRawInfo()
        return if (raw != null) isValidRaw(raw) else false
    }

    /**
     * 设置配置数据
     */
    fun setMetaInfo(metaInfo: HashMap<Int, MetaInfo>) {
        metaInfoMap = metaInfo
    }
}
