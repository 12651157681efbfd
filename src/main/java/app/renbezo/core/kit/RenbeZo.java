package app.renbezo.core.kit;

import ad.kit.media.RenbeZoEventListener;

/**
 * The ad kit as its host app sees it.
 */
public interface RenbeZo {
    /** Sets the listener that is told the ad kit's events (null for none). */
    void setEventListener(RenbeZoEventListener listener);
}
