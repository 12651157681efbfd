/*
 * Maps each snap engagement to the Boolean result source from tracking it with the player's ad
 * tracker, fetched afresh on every call.
 */
package ads.media;

import com.snap.renbezo.player.RenbeZoPlayer;

public final class AdTrackerMapper<T, R> implements Mapper<AdSnapEngagement, ResultSource<? extends Boolean>> {
    public final RenbeZoPlayer player;

    public AdTrackerMapper(RenbeZoPlayer renbeZoPlayer) {
        this.player = renbeZoPlayer;
    }

    @Override
    public final ResultSource<? extends Boolean> apply(AdSnapEngagement adSnapEngagement) {
        return player.adTracker.get().track(adSnapEngagement);
    }
}
