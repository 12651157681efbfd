/*
 * Ties the player's lifecycle observer to the ad view's window attachment: on attach it logs and
 * adds the observer to the current session interaction's lifecycle registry, and on detach it logs
 * and removes it.
 */
package app.player.listeners;

import android.view.View;

import ads.session.RenbeZoInteraction;

import com.snap.renbezo.player.RenbeZoPlayer;

public final class PlayerAttachListener implements View.OnAttachStateChangeListener {
    public final RenbeZoPlayer player;

    public PlayerAttachListener(RenbeZoPlayer player) {
        this.player = player;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        this.player.logger.log("RenbeZoPlayer", "adView attached");
        RenbeZoInteraction it = this.player.getRenbeZoSession().getRenbeZoInteraction();
        // With no interaction in the session there is no registry, so the observer step is
        // skipped.
        if (it != null) {
            it.getLifecycleRegistry().addObserver(this.player.getLifecycleObserver());
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        this.player.logger.log("RenbeZoPlayer", "adView detached");
        RenbeZoInteraction it = this.player.getRenbeZoSession().getRenbeZoInteraction();
        if (it != null) {
            it.getLifecycleRegistry().removeObserver(this.player.getLifecycleObserver());
        }
    }
}
