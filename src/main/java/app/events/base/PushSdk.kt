package app.events.base

import app.sdk.scene.SdkModule

/**
 * The push SDK's place in the game centre; this build ships no push service.
 */
class PushSdk : SdkModule("Push")
