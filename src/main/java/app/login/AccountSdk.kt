/*
 * Handles only the login event and passes every other event to the base module. A login whose args
 * hold no LoginListener is ignored and gets no reply.
 */
package app.login

import app.event.EventArgs
import app.sdk.scene.SdkModule
import app.shell.core.account.login.LoginListener
import java.util.UUID

/**
 * Binds the player's account to a sign-in channel ("AccountEvents.Login" {channel, listener}).
 * This build has no sign-in service: a plain stand-in grants each login a fresh code.
 */
class AccountSdk : SdkModule("Account") {
    override fun handleEvent(args: EventArgs) {
        when (args.name) {
            "AccountEvents.Login" -> login(args)
            else -> super.handleEvent(args)
        }
    }

    private fun login(args: EventArgs) {
        val listener = args.get("listener") as? LoginListener ?: return
        // The reply is set before the listener runs, so the poster sees true even if
        // onLoginSuccess throws and the bus logs it.
        args.reply().set(true)
        listener.onLoginSuccess(UUID.randomUUID().toString())
    }
}
