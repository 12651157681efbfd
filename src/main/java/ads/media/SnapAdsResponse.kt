/*
 * Holds the outcome of an ads network call: URL, status code, message, exception, body bytes,
 * latency and headers. A response counts as successful only with a 2xx code and no exception.
 */
package ads.media

public data class SnapAdsResponse(
	val url: String,
	val code: Int,
	val message: String?,
	val exception: Throwable?,
	val data: ByteArray?,
	val latencyMs: Long,
	val headers: Map<String, List<String>>
) {
	public val isSuccessful: Boolean
		get() = code in 200..299 && exception == null

	/**
	 * Equality and hashing cover only code, message, exception and data, with data compared by
	 * content. URL, latency and headers are ignored.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as SnapAdsResponse

		if (code != other.code) return false
		if (message != other.message) return false
		if (exception != other.exception) return false
		// Two null bodies compare equal here.
		if (!data.contentEquals(other.data)) return false

		return true
	}

	override fun hashCode(): Int {
		var result = code
		result = 31 * result + (message?.hashCode() ?: 0)
		result = 31 * result + (exception?.hashCode() ?: 0)
		result = 31 * result + (data?.contentHashCode() ?: 0)
		return result
	}

	public companion object
}
