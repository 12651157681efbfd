/*
 * Converts the buffer with toString and passes the text to the JSON writer; a null buffer becomes
 * a null string.
 */
package ads.media;

import java.io.IOException;

/**
 * Writes a string buffer as its string, or null.
 */
public final class StringBufferTypeAdapter extends TypeAdapter<StringBuffer> {
    @Override
    public void write(JsonWriter out, StringBuffer value) throws IOException {
        out.value(value == null ? null : value.toString());
    }
}
