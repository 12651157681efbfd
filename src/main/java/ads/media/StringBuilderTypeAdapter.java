/*
 * Writes a StringBuilder as its string contents, and passes null to the writer when the builder is
 * null.
 */
package ads.media;

import java.io.IOException;

public final class StringBuilderTypeAdapter extends TypeAdapter<StringBuilder> {
    public StringBuilderTypeAdapter() {
    }

    @Override
    public void write(JsonWriter writer, StringBuilder sb) throws IOException {
        writer.value(sb == null ? null : sb.toString());
    }
}
