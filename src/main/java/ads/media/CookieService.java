/*
 * Builds Set-Cookie values for the ad kit's cookies from a cookie's name and content, with an
 * expiry equal to the caller's current time plus the provider's TTL. The clock, TTL provider and
 * repository are handed in once and are read back only through the static getters.
 */
package ads.media;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Builds and stores the ad kit's tracking cookies: each lives for the TTL the provider gives.
 */
public final class CookieService {
    /** How long a cookie lives, in milliseconds. */
    public interface TtlProvider {
        long getTtl();
    }

    private final AdsClock clock;
    private final TtlProvider ttlProvider;
    private final CookieRepository repository;

    public CookieService(AdsClock clock, TtlProvider ttlProvider, CookieRepository repository) {
        this.clock = clock;
        this.ttlProvider = ttlProvider;
        this.repository = repository;
    }

    public static AdsClock getClock(CookieService service) {
        return service.clock;
    }

    public static TtlProvider getTtlProvider(CookieService service) {
        return service.ttlProvider;
    }

    public static CookieRepository getRepository(CookieService service) {
        return service.repository;
    }

    /** The cookie as a Set-Cookie value: name=content with its expiry date, the TTL from now. */
    public String buildCookieValue(CookieInfo cookie, long now) {
        // A new formatter is made on every call because SimpleDateFormat holds mutable state.
        // Locale.US keeps day and month names in English whatever the device locale.
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        // Without GMT the printed time would follow the device zone while still ending in the
        // literal 'GMT'.
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        // The clock field is not read here; e.g. now 1000 and TTL 60000 give a Date 61000 ms after
        // the epoch.
        return cookie.getCookieName() + "=" + cookie.getCookieContent() + "; Expires=" + format.format(new Date(now + ttlProvider.getTtl()));
    }
}
