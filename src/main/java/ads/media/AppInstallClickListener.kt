/*
 * On any click of its view, stops the app-install ad player with reason SWIPE_DOWN.
 */
package ads.media

import android.view.View
import com.snap.renbezo.internal.AdStopReason
import com.snap.renbezo.player.AppInstallAdPlayer

class AppInstallClickListener(
	private val appInstallAdPlayer: AppInstallAdPlayer
) : View.OnClickListener {

    override fun onClick(view: View?) {
        appInstallAdPlayer.stopAdPlay(AdStopReason.SWIPE_DOWN)
    }
}
