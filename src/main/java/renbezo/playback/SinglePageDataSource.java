/*
 * A PlaybackNavigator over exactly one page: getCurrentModel always returns the model given at
 * construction. navigate returns null for any direction, so a viewer using it has no other page to
 * move to.
 */
package renbezo.playback;

import com.snapchat.kit.sdk.playback.api.models.NavigateDirection;

import app.playback.model.PlaybackNavigator;
import app.playback.model.PlaybackPageModel;

public final class SinglePageDataSource implements PlaybackNavigator {
    public final PlaybackPageModel singlePageModel;

    public SinglePageDataSource(PlaybackPageModel playbackPageModel) {
        this.singlePageModel = playbackPageModel;
    }

    @Override // app.playback.model.PlaybackNavigator
    public PlaybackPageModel getCurrentModel() {
        return singlePageModel;
    }

    @Override // app.playback.model.PlaybackNavigator
    public PlaybackPageModel navigate(PlaybackPageModel playbackPageModel, NavigateDirection navigateDirection) {
        return null;
    }
}
