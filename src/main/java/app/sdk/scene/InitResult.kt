/*
 * An immutable result made only through the companion factories; several are aliases, so ok and
 * success both give of(true), and failed and fail(message) both give of(false, message).
 */
package app.sdk.scene

/**
 * The outcome of an SDK's initialisation at one scene. A failure is not finished, so the centre
 * stops at it; a pending result is finished (the centre goes on) but not yet a success, and the SDK
 * settles it later.
 */
class InitResult private constructor(
    private val finished: Boolean,
    private val success: Boolean,
    val message: String,
    val error: Throwable? = null,
) {
    fun isFinished() = finished

    fun isSuccess() = success

    override fun toString() = "InitResult(finished=$finished, success=$success, message=$message)"

    companion object {
        /**
         * finished is set equal to success, so of(true) is finished and successful while of(false)
         * is neither.
         */
        fun of(success: Boolean, message: String = "") = InitResult(success, success, message)

        fun create(success: Boolean = true) = of(success)

        fun ok() = of(true)

        fun success() = of(true)

        fun failed(message: String) = of(false, message)

        fun fail(message: String) = of(false, message)

        /**
         * Keeps the cause, unlike the other failure factories, whose error stays null.
         */
        fun fail(error: Throwable, message: String) = InitResult(false, false, message, error)

        /**
         * The only factory that gives a finished result without success.
         */
        fun pending() = InitResult(true, false, "pending")
    }
}
