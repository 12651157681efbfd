package app.sdk.center.params

/**
 * Declares only an empty companion object, so it holds no state or members.
 */
class SdkParamsHolder {
    companion object
}
