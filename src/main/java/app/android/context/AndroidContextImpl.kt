/*
 * Supplies the concrete listener set for the Android bridge context. registerListeners, called
 * from initialize, appends fifteen action listeners in a fixed order.
 */
package app.android.context

import app.bridge.action.EndGame
import app.bridge.action.GetAgentId
import app.bridge.action.GetChannel
import app.bridge.action.GetDeviceId
import app.bridge.action.GetDeviceName
import app.bridge.action.GetDeviceOaid
import app.bridge.action.GetLocale
import app.bridge.action.GetVersion
import app.bridge.action.IncreaseClientLaunchCount
import app.bridge.action.IsInstallNewAction
import app.bridge.action.LogAction
import app.bridge.action.SetClipboardAction
import app.bridge.action.ShowPrivacyAction
import app.bridge.requests.GetDeviceImei
import com.evdetia.eltedor.bridge.context.android.listener.post.ReviewApp

class AndroidContextImpl : AndroidContext() {
	/**
	 * The order matters. For send requests, the last one appended, GetLocale, is tried first among
	 * these, while for post requests the earliest appended match wins.
	 */
	override fun registerListeners() {
		appendListener(GetDeviceName())
		appendListener(GetDeviceId())
		appendListener(GetChannel())
		appendListener(GetAgentId())
		appendListener(GetVersion())
		appendListener(GetDeviceImei())
		appendListener(GetDeviceOaid())
		appendListener(SetClipboardAction())
		appendListener(IsInstallNewAction())
		appendListener(IncreaseClientLaunchCount())
		appendListener(ShowPrivacyAction())
		appendListener(LogAction())
		appendListener(EndGame())
		appendListener(ReviewApp())
		appendListener(GetLocale())
	}
}
