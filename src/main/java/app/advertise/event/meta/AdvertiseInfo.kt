/*
 * An implementation derives a meta name from an ad's info and says whether that info carries a
 * value; nothing here fixes how either is done.
 */
package app.advertise.event.meta

import app.advertise.event.AdInfo

/**
 * Names an ad's information by the configured meta names.
 */
interface AdvertiseInfo {
    fun getMetaName(info: AdInfo): String

    fun hasValue(info: AdInfo): Boolean
}
