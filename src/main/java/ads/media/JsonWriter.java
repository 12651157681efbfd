package ads.media;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes JSON values to a character stream.
 */
public class JsonWriter {
    private final Writer out;

    public JsonWriter(Writer out) {
        this.out = out;
    }

    /** Writes the string as a JSON string, or null for null. */
    public JsonWriter value(String value) throws IOException {
        if (value == null) {
            out.write("null");
            return this;
        }
        out.write('"');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '"' || c == '\\') {
                out.write('\\');
                out.write(c);
            } else if (c < 0x20 || c == '\u2028' || c == '\u2029') {
                out.write(String.format("\\u%04x", (int) c));
            } else {
                out.write(c);
            }
        }
        out.write('"');
        return this;
    }
}
