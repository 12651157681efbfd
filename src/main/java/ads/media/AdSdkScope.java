/*
 * Feature scope named "AdSdk" with fixed constructor arguments; INSTANCE is a shared, ready-made
 * instance.
 */
package ads.media;

import com.snap.renbezo.internal.Feature;

public final class AdSdkScope extends FeatureScope {
    public static final AdSdkScope INSTANCE = new AdSdkScope();

    public AdSdkScope() {
        super("AdSdk", Feature.SNAP_ADS, null, false, null, 28, null);
    }
}
