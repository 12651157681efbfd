/*
 * ApplicationRun and ActivityRun choose between the application's start and the activity's start.
 */
package com.evdetia.eltedor.sdk

/** When the SDK centre initialises its SDKs. */
enum class InitializeScene {
    ApplicationRun,
    ActivityRun,
}
