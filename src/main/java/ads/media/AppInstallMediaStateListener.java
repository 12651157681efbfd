/*
 * On each IdleAction, logs the new media state through the player's logger. When the player has a
 * layout view, it also shows the end card on that view.
 */
package ads.media;

import android.view.View;

import com.snap.renbezo.player.AppInstallAdPlayer;

import ad.kit.media.IdleAction;

public final class AppInstallMediaStateListener<T> implements ValueConsumer<IdleAction> {
    public final AppInstallAdPlayer player;

    public AppInstallMediaStateListener(AppInstallAdPlayer appInstallAdPlayer) {
        this.player = appInstallAdPlayer;
    }

    @Override
    public final void accept(IdleAction idleAction) {
        player.logger.log("AppInstallAdPlayer", "MediaState updated to " + idleAction.getMediaState());
        View view = player.layout;
        // With no layout view, the update is only logged.
        if (view != null) {
            player.showEndCard(view);
        }
    }
}
