/*
 * Creates a TimedEntry keyed by the request. Its time is the current wall-clock time plus an
 * offset worked out from the media type, the request kind, the request metadata and the media's
 * cache TTL.
 */
package ads.media;

public final class TimedEventFactory {
    public final AdsClock clock;
    public final OffsetCalculator offsetCalculator;

    public TimedEventFactory(OffsetCalculator offsetCalculator, AdsClock clock) {
        this.offsetCalculator = offsetCalculator;
        this.clock = clock;
    }

    public final TimedEntry createEntry(AdRequest adRequest, AdMedia adMedia) {
        long time = this.clock.currentTimeMillis() + OffsetCalculator.calculateOffset(this.offsetCalculator, adMedia.getMediaInfo().getMediaType(), RequestKinds.kindOf(adRequest), adRequest.getConfig().getMetadata(), false, adMedia.getCacheTtl(), 8, null);
        return new TimedEntry(EntryKeys.keyFor(adRequest), adMedia, time);
    }
}
