package app.sdk.scene

import app.sdk.center.params.SdkParams

/**
 * CommonSdk matches scene names against the InitializeScene constant names.
 */
interface SdkApi {
    /** Get sdk name */
    fun getName(): String

    /**
     * The initialize method of SDK class
     * Returns whether the initialization of the scene is finished
     */
    fun initialize(scene: String, configs: SdkParams?): Boolean

    /** The "runable" check of the scene. */
    fun isSceneEnabled(scene: String): Boolean
}
