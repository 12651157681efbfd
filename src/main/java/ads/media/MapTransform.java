/*
 * Mapper that turns a CookieInfo into a stored cookie record for a fixed domain and then reports
 * completion. It depends on the owning CookieService for the clock, the value encoding, the TTL
 * and the repository.
 */
package ads.media;

public final class MapTransform<T, R> implements Mapper {

    public final String domain;

    public final CookieService service;

    public MapTransform(CookieService service, String domain) {
        this.service = service;
        this.domain = domain;
    }

    public final Completion storeCookie(CookieInfo cookie) {
        // The time is read once, so the cookie value and its expiry (now plus TTL) are based on
        // the same instant.
        long now = CookieService.getClock(this.service).currentTimeMillis();
        CookieRecord record = new CookieRecord(cookie.getCookieName(), this.domain, this.service.buildCookieValue(cookie, now), CookieService.getTtlProvider(this.service).getTtl() + now);
        CookieService.getRepository(this.service).save(record, false);
        return Completion.complete();
    }

    @Override
    public Object apply(Object o) {
        // Throws ClassCastException for any input that is not a CookieInfo.
        return storeCookie((CookieInfo) o);
    }
}
