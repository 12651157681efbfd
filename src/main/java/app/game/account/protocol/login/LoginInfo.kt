/*
 * Reads the login result from event args by the keys "usid", "ssid" and "isRegister" when
 * constructed.
 */
package app.game.account.protocol.login

import app.event.EventArgs

/**
 * The account a finished login carries: user and session ids, and whether it registered.
 */
class LoginInfo(args: EventArgs) {
    val usid: String = args.getString("usid")
    val ssid: String = args.getString("ssid")
    val isRegister: Boolean = args.getBoolean("isRegister")
}
