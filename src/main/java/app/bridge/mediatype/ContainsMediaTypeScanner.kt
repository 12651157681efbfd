package app.bridge.mediatype

class ContainsMediaTypeScanner(
    mediaTypeString: String,
    /**
     * Prefixes of which the content has to start with at least one.
     */
    private val headCharacteristics: List<String>
) : FixedMediaTypeScanner(mediaTypeString) {

    /**
     * The base media type check must pass first; with an empty headCharacteristics list this never
     * matches.
     */
    override fun matches(content: String): Boolean {
        if (!super.matches(content)) {
            return false
        }
        for (characteristic in headCharacteristics) {
            if (content.startsWith(characteristic)) {
                return true
            }
        }
        return false
    }

}
