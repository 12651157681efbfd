package app.login

import app.sdk.scene.SdkModule

class AccountSdk : SdkModule("Account")
