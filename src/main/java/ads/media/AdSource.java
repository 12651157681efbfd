/*
 * Value type for one ad server endpoint. Equality and hash use both the source type and the URL,
 * so two instances with the same pair are interchangeable as map keys or set members.
 */
package ads.media;

import com.snap.renbezo.internal.AdSourceType;

/**
 * One endpoint of the ad server, with its kind.
 */
public final class AdSource {
    public final AdSourceType type;
    public final String url;

    public AdSource(AdSourceType type, String url) {
        this.type = type;
        this.url = url;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AdSource && type == ((AdSource) other).type && url.equals(((AdSource) other).url);
    }

    @Override
    public int hashCode() {
        return type.hashCode() * 31 + url.hashCode();
    }

    @Override
    public String toString() {
        return "AdSource(" + type + ", " + url + ")";
    }
}
