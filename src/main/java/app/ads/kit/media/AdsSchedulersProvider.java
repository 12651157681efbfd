package app.ads.kit.media;

import ads.media.Scheduler;
import ads.media.li0;

/**
 * The schedulers ad requests run on.
 */
public class AdsSchedulersProvider {
    public Scheduler network() {
        return li0.b();
    }
}
