/*
 * Relays close-animation callbacks to a WebViewAdPlayer: it shows the player's close button when
 * asked, and when the animation ends it stops the bottom snap timer, marks the web view hidden and
 * resumes ad playback.
 */
package app.player.listeners;

import android.view.View;
import android.widget.ImageView;

import app.ads.kit.webpage.CloseAnimationCallback;

import com.snap.renbezo.player.WebViewAdPlayer;

public final class CloseAnimationListener implements CloseAnimationCallback {
    public final WebViewAdPlayer player;

    public CloseAnimationListener(WebViewAdPlayer player) {
        this.player = player;
    }

    @Override
    public void showCloseButton() {
        ImageView closeButton = this.player.getCloseButton();
        // The player may have no close button, so visibility is set only when one exists.
        if (closeButton != null) {
            closeButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCloseAnimationEnd() {
        this.player.stopBottomSnapTimerAndUpdateInteractionData();
        this.player.webViewVisible = false;
        this.player.resumeAdPlay(false, false, false);
    }
}
