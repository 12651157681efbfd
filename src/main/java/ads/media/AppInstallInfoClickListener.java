/*
 * Click listener that forwards every click on its view to the player's ad-info display.
 */
package ads.media;

import android.view.View;

import com.snap.renbezo.player.AppInstallAdPlayer;

public final class AppInstallInfoClickListener implements View.OnClickListener {
   public final AppInstallAdPlayer player;

    public AppInstallInfoClickListener(AppInstallAdPlayer player) {
        this.player = player;
    }

    @Override
    public final void onClick(View v) {
        this.player.showAdInfo();
    }
}
