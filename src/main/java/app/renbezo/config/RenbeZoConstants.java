package app.renbezo.config;

import ads.media.AdEventBase;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = "\0\b\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\0 \u0003:\u0001\u0004B\u0007\u00a2\u0006\u0004\b\u0001\u0010\u0002\u00a8\u0006\u0005", d2 = {"Ld/l/a/i/b;", "<init>", "()V", "k", "a", "renbezo_release"}, k = 1, mv = {1, 4, 0})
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

    @Metadata(bv = {1, 0, 3}, d1 = "\0\u001a\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\t\n\u0002\u0010\u000b\n\u0002\b\u0005\b\u0086\u0003\u0018\0B\t\b\u0002\u00a2\u0006\u0004\b\u0011\u0010\u0012R\u0016\u0010\u0002\u001a\u00020\u00018\u0006@\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\u0002\u0010\u0003R\u0016\u0010\u0005\u001a\u00020\u00048\u0006@\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\u0005\u0010\u0006R\u0016\u0010\u0007\u001a\u00020\u00018\u0006@\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\u0007\u0010\u0003R\u0016\u0010\b\u001a\u00020\u00048\u0006@\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\b\u0010\u0006R\u0016\u0010\t\u001a\u00020\u00048\u0006@\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\t\u0010\u0006R\u0016\u0010\n\u001a\u00020\u00048\u0006@\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\n\u0010\u0006R\u0016\u0010\u000b\u001a\u00020\u00018\u0006@\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\u000b\u0010\u0003R\u0016\u0010\f\u001a\u00020\u00018\u0006@\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\f\u0010\u0003R\u0016\u0010\r\u001a\u00020\u00018\u0006@\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\r\u0010\u0003R\u0016\u0010\u000f\u001a\u00020\u000e8\u0006@\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\u000f\u0010\u0010\u00a8\u0006\u0013", d2 = {"d/l/a/i/b$a",
            "", "RENBEZO_AGE", "I", "", "RENBEZO_SDK_VERSION", "Ljava/lang/String;", "RENBEZO_SNAP_INDEX", "RENBEZO_URI_BASE",
            "RENBEZO_URI_MEDIA_LOCATION_KEY", "RENBEZO_URI_URL_KEY", "DISMISS_DELAY_SECONDS_DEFAULT",
            "END_CARD_DISMISS_DELAY_SECONDS_DEFAULT", "SNAP_INDEX", "", "UNSKIPPABLE_ADS", "Z", "<init>", "()V",
            "renbezo_release"}, k = 1, mv = {1, 4, 0})
    public static final class Companion {
        public Companion() {
        }

        public Companion(AdEventBase marker) {
            this();
        }
    }
}
