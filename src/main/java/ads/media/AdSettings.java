/*
 * Static per-ad settings that return fixed values. Each getter ignores its AdMedia argument, and
 * any other argument, and returns a constant. Each setter has an empty body, so a value passed to
 * a setter never shows up in a getter. Most string getters return an empty string, but
 * getErrorMessage, getAdId and getAccessToken return null. The AdTrackSingle getters build a new
 * single of a fixed Boolean on each call.
 */
package ads.media;

import com.snap.renbezo.internal.AdProduct;
import com.snap.renbezo.internal.AdPolicy;
import com.snap.renbezo.internal.Applicability;
import com.snap.renbezo.internal.CreativeElementInteractionType;

import java.util.concurrent.TimeUnit;

public abstract class AdSettings {
     /**
      * Returns an empty string rather than null, so the result can be used directly.
      */
     public static String getAdTitle(AdMedia adMedia){
          return "";
     }
     /**
      * Empty body: the flag is dropped, and no getter here reads it back.
      */
     public static void setAdTitleEnabled(AdMedia adMedia, boolean isAdTitleEnabled){

     }

     public static boolean isAutoPlay(AdMedia adMedia){
          return false;
     }

     public static boolean isMuted(AdMedia adMedia){
          return false;
     }

     public static String getLocale(AdMedia adMedia){
          return "";
     }

     /**
      * Always 200, whatever the ad.
      */
     public static int getHttpStatus(AdMedia adMedia){
          return 200;
     }

    public static boolean isSkippable(AdMedia adMedia){
        return false;
     }

     public static boolean isLooping(AdMedia adMedia){
         return false;
     }

    /**
     * Always 0, like most numeric getters here.
     */
    public static long getBufferSize(AdMedia adMedia){
        return 0;
     }

    public static boolean isPreloaded(AdMedia adMedia){
        return false;
    }

    public static boolean isClickable(AdMedia adMedia){
        return false;
    }

    /**
     * This value is in seconds, unlike getDefaultTimeoutMillis: 10 s here against 5 minutes there.
     */
    public static long getTimeoutSeconds(AdMedia adMedia){
        return 10;
    }

    public static Applicability getApplicability(AdMedia adMedia){
        return Applicability.NOT_APPLICABLE;
    }

    public static boolean isTrackingEnabled(AdMedia adMedia){
         return false;
    }

    public static boolean isVisible(AdMedia adMedia){
        return true;
    }

    /**
     * 60 seconds, which is 60000 ms if converted with TimeUnit.
     */
    public static long getRefreshSeconds(AdMedia adMedia){
        return 60;
    }

    public static String getCampaignId(AdMedia adMedia){
         return "";
    }

    /**
     * A new single emitting FALSE on each call, in step with isBlocked returning false.
     */
    public static AdTrackSingle<Boolean> getBlockedFlag(AdMedia adMedia){
        return AdTrackSingle.just(Boolean.FALSE);
    }

    /**
     * Emits TRUE, in step with isAllowed returning true.
     */
    public static AdTrackSingle<Boolean> getAllowedFlag(AdMedia adMedia){
        return AdTrackSingle.just(Boolean.TRUE);
    }

    /**
     * 30 s; getMaxRetries gives 10, while getRetryCount gives -1.
     */
    public static long getRetrySeconds(AdMedia adMedia){
        return 30;
    }

    public static long getImpressionCount(AdMedia adMedia){
        return 0;
    }

    public static boolean isDebug(AdMedia adMedia){
        return false;
    }

    /**
     * True, while isEnabled returns false and isDefaultEnabled returns true; the three are
     * independent constants.
     */
    public static boolean isEnabledByDefault(AdMedia adMedia){
        return true;
    }

    public static long getLastShownTime(AdMedia adMedia){
        return 0;
    }

    public static long getMaxCount(AdMedia adMedia){
        return 0;
    }

    public static boolean isCacheEnabled(AdMedia adMedia){
        return true;
    }

    public static boolean isRewarded(AdMedia adMedia){
        return false;
    }

    public static int getPriority(AdMedia adMedia){
        return 0;
    }

    public static String getPlacement(AdMedia adMedia){
        return "";
    }

    public static boolean isVerified(AdMedia adMedia){
        return false;
    }

    public static boolean isOptedOut(AdMedia adMedia){
        return false;
    }

    public static long getStartDelay(AdMedia adMedia){
        return 0;
    }

    public static CreativeElementInteractionType getInteractionType(AdMedia adMedia){
        return CreativeElementInteractionType.CREATIVE_ELEMENT_INTERACTION_TYPE_UNSET;
    }

    public static boolean isClosed(AdMedia adMedia){
        return false;
    }

    public static boolean isRestricted(AdMedia adMedia){
        return false;
    }

    /**
     * The int literal 1 widens to 1.0.
     */
    public static double getVolume(AdMedia adMedia){
        return 1;
    }

    public static long getMaxRetries(AdMedia adMedia){
        return 10;
    }

    public static boolean isFullscreen(AdMedia adMedia){
        return false;
    }

    public static boolean isAnimated(AdMedia adMedia){
        return false;
    }

    /**
     * Returns 1 rather than 0, so dividing by it never divides by zero.
     */
    public static long getFrameRate(AdMedia adMedia){
        return 1;
    }

    public static String getSlotName(AdMedia adMedia){
        return "";
    }

    public static boolean isReady(AdMedia adMedia){
        return false;
    }

    public static boolean isExpired(AdMedia adMedia){
        return false;
    }

    public static long getDurationMs(AdMedia adMedia){
        return 0;
    }

    public static String getVendorName(AdMedia adMedia){
        return "";
    }

    public static boolean isAccepted(AdMedia adMedia){
        return false;
    }

    public static boolean isForced(AdMedia adMedia){
        return false;
    }

    /**
     * Null rather than empty, unlike most string getters here, so the result must be checked
     * before use.
     */
    public static String getErrorMessage(AdMedia adMedia){
        return null;
    }

    public static boolean isCompleted(AdMedia adMedia){
        return false;
    }

    /**
     * A FALSE single on each call.
     */
    public static AdTrackSingle<Boolean> getPermissionState(AdMedia adMedia){
        return AdTrackSingle.just(Boolean.FALSE);
    }

    public static boolean isPaused(AdMedia adMedia){
        return false;
    }

    public static long getCacheSize(AdMedia adMedia){
        return 0;
    }

    public static boolean isTestMode(AdMedia adMedia){
        return false;
    }

    /**
     * Empty body; getVolume keeps returning 1.0.
     */
    public static void setVolume(AdMedia adMedia, double volume){

    }

    public static boolean isMuting(AdMedia adMedia){
        return false;
    }

    /**
     * Returns -1, as getRetryCount and getIndex do, while most numeric getters return 0.
     */
    public static int getErrorCode(AdMedia adMedia){
        return -1;
    }

    /**
     * Empty body; getDurationMs and getDuration stay 0.
     */
    public static void setDurationMs(AdMedia adMedia, long durationMs){

    }

    public static long getCurrentPosition(AdMedia adMedia){
        return 0;
    }

    public static boolean isReplayable(AdMedia adMedia){
        return false;
    }

    /**
     * Empty body; getPlacement and getSlotName stay empty.
     */
    public static void setPlacementName(AdMedia adMedia, String placementName){

    }

    public static boolean isPrefetched(AdMedia adMedia){
        return false;
    }

    public static int getRetryCount(AdMedia adMedia){
        return -1;
    }

    /**
     * Empty body; isLooping stays false.
     */
    public static void setLoopEnabled(AdMedia adMedia, boolean isLoopEnabled){

    }

    public static int getQualityLevel(AdMedia adMedia){
        return 0;
    }

    public static boolean isSkippedEarly(AdMedia adMedia){
        return false;
    }

    public static boolean isDefaultEnabled(AdMedia adMedia){
        return true;
    }

    public static boolean isLoaded(AdMedia adMedia){
        return false;
    }

    public static int getIndex(AdMedia adMedia){
        return -1;
    }

    /**
     * The AdProduct argument is not read either, so the result is false for every input.
     */
    public static boolean hasCustomHeaders(AdMedia adMedia, AdProduct headers_placement){
        return false;
    }

    public static AdPolicy getPolicy(AdMedia adMedia){
        return AdPolicy.DEFAULT;
    }

    public static boolean isOffline(AdMedia adMedia){
        return false;
    }

    public static String getUserAgent(AdMedia adMedia){
        return "";
    }

    public static boolean isBlocked(AdMedia adMedia){
        return false;
    }

    public static String getRegion(AdMedia adMedia){
        return "";
    }

    public static boolean isEligible(AdMedia adMedia){
        return false;
    }

    public static long getExpiryMillis(AdMedia adMedia){
        return 0;
    }

    public static boolean isOpaque(AdMedia adMedia){
        return false;
    }

    /**
     * Empty body; the time value is discarded.
     */
    public static void setTimestamp(AdMedia adMedia, long timestamp){

    }

    public static boolean isActive(AdMedia adMedia){
        return true;
    }

    public static String getLabel(AdMedia adMedia){
        return "";
    }


    /**
     * Empty body; getLabel stays empty.
     */
    public static void setLabel(AdMedia adMedia, String label){

    }

    public static long getWaitMillis(AdMedia adMedia){
        return 0;
    }

    public static long getThreshold(AdMedia adMedia){
        return 0;
    }

    /**
     * Empty body; isPrefetched stays false.
     */
    public static void setPrefetchEnabled(AdMedia adMedia, boolean isPrefetchEnabled){

    }

    public static boolean isPlayable(AdMedia adMedia){
      return false;
    }

    public static String getSource(AdMedia adMedia){
        return "";
    }

    public static boolean isRemote(AdMedia adMedia){
        return false;
    }

    public static long getTotalBytes(AdMedia adMedia){
        return 0;
    }

    public static long getTag(AdMedia adMedia){
        return 0;
    }

    public static String getDescription(AdMedia adMedia){
        return "";
    }

    /**
     * True, even though isMuted and isMuting return false.
     */
    public static boolean isSilent(AdMedia adMedia){
        return true;
    }

    public static String getRules(AdMedia adMedia){
        return "";
    }

    /**
     * A TRUE single, even though getRules returns an empty string.
     */
    public static AdTrackSingle<Boolean> getRuleList(AdMedia adMedia){
        return AdTrackSingle.just(Boolean.TRUE);
    }

    public static long getLatencyMillis(AdMedia adMedia){
        return 0;
    }

    public static boolean isMarkedSent(AdMedia adMedia){
        return false;
    }

    /**
     * The string argument is not read; each call returns TokenResult.empty().
     */
    public static TokenResult getSnapToken(AdMedia adMedia, String buildSnapToken){
        return TokenResult.empty();
    }

    public static boolean isShown(AdMedia adMedia){
        return false;
    }

    public static boolean isEnabled(AdMedia adMedia){
        return false;
    }

    /**
     * Empty body; the start time is discarded.
     */
    public static void setStartTime(AdMedia adMedia, long startTimeMillis){

    }

    public static long getDuration(AdMedia adMedia){
        return 0;
    }

    public static int getFrameCount(AdMedia adMedia){
        return 0;
    }

    /**
     * Empty body; isSkippable stays false.
     */
    public static void setSkipEnabled(AdMedia adMedia, boolean isSkipEnabled){

    }

    public static boolean isAllowed(AdMedia adMedia){
        return true;
    }

    public static String getAdId(AdMedia adMedia){
        return null;
    }

    public static boolean isStrict(AdMedia adMedia){
        return true;
    }

    /**
     * Returns -1, like getMaxAge, while getCacheSize returns 0 and isCacheEnabled returns true.
     */
    public static long getCacheDuration(AdMedia adMedia){
        return -1;
    }

    public static int getHeight(AdMedia adMedia){
        return 0;
    }

    /**
     * Computed on each call: 5 minutes converts to 300000 ms.
     */
    public static long getDefaultTimeoutMillis(AdMedia adMedia){
        return TimeUnit.MINUTES.toMillis(5);
    }

    /**
     * True, like isStrict and isActive.
     */
    public static boolean isRequired(AdMedia adMedia){
        return true;
    }

    public static long getSize(AdMedia adMedia){
        return 0;
    }

    public static boolean isVerbose(AdMedia adMedia){
        return false;
    }

    public static long getMaxAge(AdMedia adMedia){
        return -1;
    }

    public static String getHost(AdMedia adMedia){
        return "";
    }

    /**
     * Empty body; getCurrentPosition and getOffset stay 0.
     */
    public static void setSeekPosition(AdMedia adMedia, long seekPositionMillis){

    }

    public static long getOffset(AdMedia adMedia){
        return 0;
    }

    /**
     * Empty body; getHost stays empty.
     */
    public static void setHost(AdMedia adMedia, String host){

    }

    public static long getBitrate(AdMedia adMedia){
        return 0;
    }

    /**
     * Empty body; isEnabled keeps returning false.
     */
    public static void setEnabled(AdMedia adMedia, boolean isEnabled){

    }

    public static String getAccessToken(AdMedia adMedia){
        return null;
    }

    public static boolean isFeatureOn(AdMedia adMedia){
        return false;
    }

    public static String getPath(AdMedia adMedia){
        return "";
    }

    public static String getEndpoint(AdMedia adMedia){
        return "";
    }

    public static boolean isSecure(AdMedia adMedia){
        return false;
    }

    public static boolean isInitialized(AdMedia adMedia){
        return false;
    }
}
