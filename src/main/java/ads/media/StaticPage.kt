/*
 * A page identified by its full path: its own segments appended after the parent's. Equality,
 * hashing and toString all derive from that combined path.
 */
package ads.media

open class StaticPage(
    coreConfig: CoreConfig,
    pathSegments: List<String>,
    parentPage: Page?
) : Page {
    constructor(
        coreConfig: CoreConfig,
        pathSegment: String,
        parentPage: Page? = null
    ) : this(coreConfig, listOf(pathSegment), parentPage)

    init {
        // Built and not kept.
        lazy { coreConfig }
    }

    /**
     * Joins the combined segments, so a parent ["a"] with segment "b" gives "a/b".
     */
    private val pageKey by lazy {
        this@StaticPage.pathSegments.joinToString("/")
    }

    override val pathSegments by lazy {

        // Inside this block, pathSegments is the constructor parameter, so the page's own segments
        // are appended after the parent's.
        parentPage?.pathSegments.orEmpty() + pathSegments
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        if (javaClass != other?.javaClass) return false

        other as StaticPage

        // Pages are equal when the classes match exactly and the combined paths are equal.
        return pathSegments == other.pathSegments
    }

    override fun hashCode(): Int = pathSegments.hashCode()

    override fun toString(): String {
        return pageKey
    }
}
