/*
 * A static helper that cannot be instantiated; its one hook only logs which listener class an
 * answered request goes to.
 */
package ads;

import ads.sdk.core.Logger;

/** Default handling of the request-listener events that a listener does not handle itself. */
public final class AdEvents {
    private static final Logger LOG = Logger.getInstance(AdEvents.class);

    private AdEvents() {
    }

    /** An ad request has been answered and is about to be handed to the listener. */
    public static void onAdRequestAnswered(Object listener, AdRequest ad) {
        // A null listener throws NullPointerException here.
        LOG.d("Ad request answered for " + listener.getClass().getSimpleName());
    }
}
