/*
 * Pairs duration info and render data with the candidate entries and a cache lifetime. The two
 * shorter constructors delegate to the full one, passing no entries or a zero TTL.
 */
package ads.media;

import com.snap.renbezo.internal.MediaType;

import java.util.Collections;
import java.util.List;

/**
 * An ad's media: its durations and the render data that says where the media lives, with the
 * entries it was chosen from and how long it may be cached (0 for not at all).
 */
public final class AdMedia {
    private final MediaDurationInfo durationInfo;
    private final Object renderData;
    /**
     * Kept as passed, not copied; the first constructor uses an immutable empty list.
     */
    private final List<MediaEntry> entries;
    private final long cacheTtl;

    public AdMedia(MediaDurationInfo durationInfo, Object renderData) {
        this(durationInfo, renderData, Collections.emptyList(), 0);
    }

    /** The media of a parsed response: the selected entry (or null) among all entries. */
    public AdMedia(MediaEntry selectedEntry, List<MediaEntry> entries) {
        // Duration info is null here, so getMediaInfo falls back to the selected entry's duration.
        this(null, selectedEntry, entries, 0);
    }

    public AdMedia(MediaDurationInfo durationInfo, Object renderData, List<MediaEntry> entries, long cacheTtl) {
        this.durationInfo = durationInfo;
        this.renderData = renderData;
        this.entries = entries;
        this.cacheTtl = cacheTtl;
    }

    public List<MediaEntry> getEntries() {
        return entries;
    }

    public long getCacheTtl() {
        return cacheTtl;
    }

    /** What kind of media this is: a video when it has a playing time, else an image. */
    public AdMediaInfo getMediaInfo() {
        // For example, null duration info with an entry of duration 5 gives VIDEO; a duration of
        // 0, a null entry or render data that is not an entry gives IMAGE.
        boolean timed = durationInfo != null ? !durationInfo.isEmpty() : renderData instanceof MediaEntry && ((MediaEntry) renderData).getDuration() > 0;
        return new AdMediaInfo(timed ? MediaType.VIDEO : MediaType.IMAGE);
    }

    public MediaDurationInfo getDurationInfo() {
        return durationInfo;
    }

    public Object renderData() {
        return renderData;
    }
}
