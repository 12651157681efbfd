/*
 * A plain holder whose fields are all public and nullable, except items, which starts as an empty
 * array rather than null.
 */
package ads.media;

/**
 * A request that reports engagements with ads: the device it comes from, when, and the media the
 * engagements were with.
 */
public final class TrackRequest {
    public String osVersion;
    public String deviceModel;
    public String locale;
    public String appId;
    public String advertisingId;
    public Boolean limitAdTracking;
    public Long timestamp;
    public Integer requestType;
    public MediaItem[] items = new MediaItem[0];
    public AdRequestInfo adRequestInfo;
}
