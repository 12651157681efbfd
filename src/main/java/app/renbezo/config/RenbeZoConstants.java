/*
 * Holds fixed values for the RenbeZo configuration: a version string, a content URI base and its
 * query key names, zero indexes and ages, and default dismiss delays of 20 and 0 seconds.
 */
package app.renbezo.config;

import ads.media.AdEventBase;


public final class RenbeZoConstants {
    public static final int RENBEZO_AGE = 0;
    public static final String RENBEZO_SDK_VERSION = "1.0.3.4";
    public static final String RENBEZO_URI_BASE = "content://renbezo/";
    public static final String RENBEZO_URI_MEDIA_LOCATION_KEY = "media_location";
    public static final String RENBEZO_URI_URL_KEY = "url";
    public static final int RENBEZO_SNAP_INDEX = 0;
    public static final int DISMISS_DELAY_SECONDS_DEFAULT = 20;
    public static final int END_CARD_DISMISS_DELAY_SECONDS_DEFAULT = 0;
    public static final Companion Companion = new Companion(null);
    public static final int SNAP_INDEX = 0;
    public static final boolean UNSKIPPABLE_ADS = false;

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is ignored, and this overload only delegates to the no-argument
         * constructor.
         */
        public Companion(AdEventBase marker) {
            this();
        }
    }
}
