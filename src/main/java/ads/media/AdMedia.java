package ads.media;

/**
 * An ad's media: its durations and the render data that says where the media lives.
 */
public final class AdMedia {
    private final MediaDurationInfo durationInfo;
    private final Object renderData;

    public AdMedia(MediaDurationInfo durationInfo, Object renderData) {
        this.durationInfo = durationInfo;
        this.renderData = renderData;
    }

    public MediaDurationInfo getDurationInfo() {
        return durationInfo;
    }

    public Object renderData() {
        return renderData;
    }
}
