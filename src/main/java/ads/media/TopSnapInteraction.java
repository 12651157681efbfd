/*
 * The constructor reads the clock as the start; stop reads it again as the end and keeps the exit
 * event. getDurationMillis measures the time between the two, or up to the current reading while
 * the viewing runs. The interaction count and the cookie flag change independently of the timing.
 */
package ads.media;

import com.snap.renbezo.internal.ExitEvents;

/**
 * One viewing of an ad's top snap: it starts when made and ends at stop().
 */
public final class TopSnapInteraction implements BaseSnapInteraction {
    private final AdsClock clock;
    private final DeviceInfoSupplierApi deviceInfoSupplier;
    private final long mediaDurationMillis;
    private final long startMillis;
    /**
     * -1 marks a viewing that has not stopped; every test checks stopMillis >= 0.
     */
    private long stopMillis = -1;
    private int interactionCount;
    private boolean pixelTrackingCookieAvailable;
    private ExitEvents exitEvent;

    public TopSnapInteraction(AdsClock clock, DeviceInfoSupplierApi deviceInfoSupplier, long mediaDurationMillis) {
        this.clock = clock;
        this.deviceInfoSupplier = deviceInfoSupplier;
        this.mediaDurationMillis = mediaDurationMillis;
        this.startMillis = clock.elapsedRealtime();
    }

    public void recordInteraction() {
        interactionCount++;
    }

    public void setPixelTrackingCookieAvailable(boolean available) {
        pixelTrackingCookieAvailable = available;
    }

    /**
     * Ends the viewing with its exit reason. True when this call ended it, false when it had
     * ended already (the first end is kept).
     */
    public Boolean stop(ExitEvents exitEvent) {
        if (stopMillis >= 0) {
            return false;
        }
        stopMillis = clock.elapsedRealtime();
        this.exitEvent = exitEvent;
        return true;
    }

    /** How long the top snap was viewed: up to now while it runs. */
    public long getDurationMillis() {
        // Example: started at 1,000 and stopped at 4,500 gives 3,500; before stop, a reading of
        // 2,000 gives 1,000.
        return (stopMillis >= 0 ? stopMillis : clock.elapsedRealtime()) - startMillis;
    }

    public long getMediaDurationMillis() {
        return mediaDurationMillis;
    }

    public int getInteractionCount() {
        return interactionCount;
    }

    public boolean isPixelTrackingCookieAvailable() {
        return pixelTrackingCookieAvailable;
    }

    public ExitEvents getExitEvent() {
        return exitEvent;
    }
}
