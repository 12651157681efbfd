/*
 * Pairs an error code with a message. createSuccess gives Success with an empty message, and
 * toString prints "code=NAME, message=text".
 */
package ads.network.result

import com.evdetia.eltedor.sdk.define.mopub.network.error.ErrorCode

class InitResult(val code: ErrorCode, val message: String) {
    companion object {
        fun createSuccess() = InitResult(ErrorCode.Success, "")
    }

    override fun toString(): String {
        return "code=${code.name}, message=${message}"
    }
}
