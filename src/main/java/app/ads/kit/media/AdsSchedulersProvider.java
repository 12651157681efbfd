/*
 * Sends ad network work to Schedulers.io(), looked up afresh on each call.
 */
package app.ads.kit.media;

import ads.media.Scheduler;
import ads.media.Schedulers;

/**
 * The schedulers ad requests run on.
 */
public class AdsSchedulersProvider {
    public Scheduler network() {
        return Schedulers.io();
    }
}
