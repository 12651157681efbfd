/*
 * An immutable wrapper of one AdEndCardAffordance chosen at construction; getAffordance returns it
 * unchanged, including null if null was given.
 */
package ad.kit.sdk.common;

import com.snap.renbezo.adregister.AdEndCardAffordance;

/** Which end card the ad shows. */
public final class EndCardConfig {
    private final AdEndCardAffordance affordance;

    public EndCardConfig(AdEndCardAffordance affordance) {
        this.affordance = affordance;
    }

    public AdEndCardAffordance getAffordance() {
        return affordance;
    }
}
