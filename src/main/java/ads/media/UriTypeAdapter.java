/*
 * Uses toASCIIString, so non-ASCII characters are written percent-encoded; a null URI becomes a
 * null string.
 */
package ads.media;

import java.io.IOException;
import java.net.URI;

/**
 * Writes a URI as its ASCII string, or null.
 */
public final class UriTypeAdapter extends TypeAdapter<URI> {
    @Override
    public void write(JsonWriter out, URI value) throws IOException {
        out.value(value == null ? null : value.toASCIIString());
    }
}
