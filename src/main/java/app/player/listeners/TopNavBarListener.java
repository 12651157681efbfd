/*
 * Handles closing of the top nav bar for a WebViewAdPlayer: it hides the web page view, stores the
 * player's first-page-loaded flag in the bottom snap interaction's tracking parameters, then
 * clears that flag.
 */
package app.player.listeners;

import com.snap.renbezo.player.WebViewAdPlayer;

import ads.media.AdTrackingParameters;
import ads.session.RenbeZoInteraction;
import ads.session.BottomSnapInteraction;
import app.ads.kit.webpage.NavBarCallback;
import app.ads.kit.webpage.WebPageView;

public final class TopNavBarListener implements NavBarCallback {
    public final WebViewAdPlayer player;

    public TopNavBarListener(WebViewAdPlayer player) {
        this.player = player;
    }

    @Override
    public void onNavBarClosed() {
        WebPageView webPageView = this.player.webPageView;
        if (webPageView != null) {
            webPageView.hide();
        }
        RenbeZoInteraction renbeZoInteraction = this.player.getRenbeZoSession().getRenbeZoInteraction();
        // Each link in the chain (interaction, bottom snap interaction, parameters) may be null
        // and is skipped; null parameters stay null.
        if (renbeZoInteraction != null) {
            BottomSnapInteraction bottomSnapInteraction = renbeZoInteraction.getBottomSnapInteraction();
            if (bottomSnapInteraction != null) {
                AdTrackingParameters parameters = bottomSnapInteraction.getTrackingParameters();
                // Copy with only the second field replaced (default mask 29)
                bottomSnapInteraction.setTrackingParameters(parameters != null ? AdTrackingParameters.copy$default(parameters, false, this.player.firstWebpageLoaded, 0.0f, null, 0L, 29, null) : null);
            }
        }
        // Cleared only after the copy above, so the stored value is the one from before the close.
        this.player.firstWebpageLoaded = false;
    }
}
