/*
 * Converts the URL with toExternalForm and passes the text to the writer; a null URL becomes a
 * null string.
 */
package ads.media;

import java.io.IOException;
import java.net.URL;

/**
 * Writes a URL as its external form, or null.
 */
public final class UrlTypeAdapter extends TypeAdapter<URL> {
    @Override
    public void write(JsonWriter out, URL value) throws IOException {
        out.value(value == null ? null : value.toExternalForm());
    }
}
