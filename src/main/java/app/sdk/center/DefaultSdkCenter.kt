/*
 * Registers the base SDKs and default params on construction; subclass init blocks run afterwards,
 * so same-named SDKs added there replace these.
 */
package app.sdk.center

import app.events.console.ConsoleEventsHandler
import app.events.install.InstallDaysHandler
import app.login.AccountSdk
import app.login.LoginSdk
import app.sdk.center.params.DefaultSdkParams
import com.evdetia.eltedor.sdk.define.http.HttpClient

open class DefaultSdkCenter : SdkCenter() {
    init {
        addSdk(AccountSdk())
        addSdk(ConsoleEventsHandler())
        addSdk(LoginSdk())
        addSdk(HttpClient())
        addSdk(InstallDaysHandler())

        setParams(DefaultSdkParams())
    }
}
