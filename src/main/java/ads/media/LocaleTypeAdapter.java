/*
 * Writes a Locale as its toString text, such as en_US, and passes null through for a null locale.
 */
package ads.media;

import java.io.IOException;
import java.util.Locale;

public final class LocaleTypeAdapter extends TypeAdapter<Locale> {
    @Override
    public void write(JsonWriter out, Locale locale) throws IOException {
        out.value(locale == null ? null : locale.toString());
    }
}
