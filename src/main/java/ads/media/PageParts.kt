/*
 * Declares the page path contract and an empty settings class.
 */
package ads.media

/** A screen of the ad kit, named by its path from the root page. */
interface Page {
    val pathSegments: List<String>
}

/** The ad kit's core settings that pages are built with. */
class CoreConfig
