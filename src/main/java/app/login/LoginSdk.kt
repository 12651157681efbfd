/*
 * A module under the name "Login" that adds nothing to SdkModule's behaviour.
 */
package app.login

import app.sdk.scene.SdkModule

class LoginSdk : SdkModule("Login")
