/*
 * Single-method contract for reporting one ad engagement through a result source.
 */
package ads.media;

/**
 * Reports an engagement with an ad; the single gives whether it was sent.
 */
public interface AdTracker {
    ResultSource<? extends Boolean> track(AdSnapEngagement engagement);
}
