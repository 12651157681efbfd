/*
 * generateNewId must be called before either getter, which otherwise throws IllegalStateException.
 * Integer.MIN_VALUE marks both a track id not yet generated and a program number that adds no
 * prefix.
 */
package ads.media;

/**
 * Hands out track ids: the first, then one increment after another; the format id names the program as well.
 */
public final class TrackIdSource {
    private final String prefix;
    private final int firstTrackId;
    private final int trackIdIncrement;
    private int trackId = Integer.MIN_VALUE;
    private String formatId;

    public TrackIdSource(int programNumber, int firstTrackId, int trackIdIncrement) {
        // Example: program 1, first id 3 and increment 8 give track ids 3, 11 and 19 with format
        // ids "1/3", "1/11" and "1/19"; without a program they are "3", "11" and "19".
        this.prefix = programNumber != Integer.MIN_VALUE ? programNumber + "/" : "";
        this.firstTrackId = firstTrackId;
        this.trackIdIncrement = trackIdIncrement;
    }

    public void generateNewId() {
        trackId = trackId == Integer.MIN_VALUE ? firstTrackId : trackId + trackIdIncrement;
        formatId = prefix + trackId;
    }

    public int getTrackId() {
        checkGenerated();
        return trackId;
    }

    public String getFormatId() {
        checkGenerated();
        return formatId;
    }

    private void checkGenerated() {
        if (trackId == Integer.MIN_VALUE) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
    }
}
