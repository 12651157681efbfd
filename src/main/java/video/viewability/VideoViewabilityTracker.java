/*
 * Accumulates video viewing time from successive playback positions into viewable, fully viewable
 * and fully-viewable-while-audible totals, plus the longest unbroken viewable run. Each update
 * credits the time since the previous position to every bucket its visibility qualifies for; pause
 * ends the current run and reset clears everything.
 */
package video.viewability;

import ads.sdk.core.Logger;

public class VideoViewabilityTracker {
    private static final Logger log = Logger.getInstance(VideoViewabilityTracker.class);

    private int lastPosition;
    private int fullyViewableAudibleTime;
    private int viewableTime;
    private int fullyViewableTime;
    private int consecutiveViewableTime;
    private int maxConsecutiveViewableTime;

    public int getFullyViewableAudibleTime() {
        return fullyViewableAudibleTime;
    }

    public int getMaxConsecutiveViewableTime() {
        return maxConsecutiveViewableTime;
    }

    public int getFullyViewableTime() {
        return fullyViewableTime;
    }

    public int getViewableTime() {
        return viewableTime;
    }

    public void pause() {
        log.d("Pausing video viewability tracking");
        consecutiveViewableTime = 0;
    }

    public void reset() {
        log.d("Resetting video viewability tracking");
        lastPosition = 0;
        fullyViewableAudibleTime = 0;
        viewableTime = 0;
        fullyViewableTime = 0;
        consecutiveViewableTime = 0;
        maxConsecutiveViewableTime = 0;
    }

    public void update(float viewablePercentage, int currentPosition, boolean audibleCondition) {
        // Repeated or earlier positions are ignored and lastPosition stays put, so after a
        // backward seek no time is counted until playback passes the old position again.
        if (currentPosition <= lastPosition) {
            return;
        }

        int timeSinceLastUpdate = currentPosition - lastPosition;
        lastPosition = currentPosition;

        // Example: moving from 1000 to 1500 at 60 percent adds 500 to viewableTime and the current
        // run, but not to fullyViewableTime.
        if (viewablePercentage >= 50) {
            viewableTime += timeSinceLastUpdate;
            consecutiveViewableTime += timeSinceLastUpdate;
            maxConsecutiveViewableTime = Math.max(maxConsecutiveViewableTime, consecutiveViewableTime);
            if (viewablePercentage >= 100) {
                fullyViewableTime += timeSinceLastUpdate;
                if (audibleCondition) {
                    fullyViewableAudibleTime += timeSinceLastUpdate;
                }
            }
        } else {
            // Dropping below 50 percent ends the run; maxConsecutiveViewableTime keeps the longest
            // run seen.
            consecutiveViewableTime = 0;
        }
    }


}
