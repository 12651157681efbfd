/*
 * Callback pair for a login outcome; the error message may be null.
 */
package app.shell.core.account.login

interface LoginListener {
    fun onLoginSuccess(code: String)

    fun onLoginError(msg: String?)
}
