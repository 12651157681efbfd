package renbezo.playback;

import com.snapchat.kit.sdk.playback.api.models.NavigateDirection;

import app.playback.model.PlaybackNavigator;
import app.playback.model.PlaybackPageModel;

import kotlinruntime.ClassMetadata;

@ClassMetadata(bv = {1, 0, 3}, d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0001\n\u0002\b\b\b\0\u0018\u00002\u00020\u0001B\u000f\u0012\u0006\u0010\r\u001a\u00020\u0002\u00a2\u0006\u0004\b\u000e\u0010\u000fJ\u000f\u0010\u0003\u001a\u00020\u0002H\u0016\u00a2\u0006\u0004\b\u0003\u0010\u0004J!\u0010\t\u001a\u0004\u0018\u00010\b2\u0006\u0010\u0005\u001a\u00020\u00022\u0006\u0010\u0007\u001a\u00020\u0006H\u0016\u00a2\u0006\u0004\b\t\u0010\nR\u0016\u0010\r\u001a\u00020\u00028\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u000b\u0010\f\u00a8\u0006\u0010", d2 = {"Ld/l/a/q/g;",
        "Ld/m/a/a/a/a/a/f;", "Ld/m/a/a/a/a/a/g;", "b", "()Ld/m/a/a/a/a/a/g;", "currentModel",
        "Lcom/snapchat/kit/sdk/playback/api/models/NavigateDirection;", "direction", "", "c",
        "(Ld/m/a/a/a/a/a/g;Lcom/snapchat/kit/sdk/playback/api/models/NavigateDirection;)Ljava/lang/Void;", "a",
        "Ld/m/a/a/a/a/a/g;", "singlePageModel", "<init>", "(Ld/m/a/a/a/a/a/g;)V", "renbezo_release"}, k = 1, mv = {1, 4,
        0})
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
    public java.lang.Void navigate(PlaybackPageModel playbackPageModel, NavigateDirection navigateDirection) {
        return null;
    }
}
