/*
 * Writes one 0 or 1 per bit up to length(), the index after the highest set bit, so trailing clear
 * bits are dropped and an empty set gives [].
 */
package ads.media;

import java.io.IOException;
import java.util.BitSet;

/**
 * Writes a bit set as an array of 0 and 1.
 */
public final class BitSetTypeAdapter extends TypeAdapter<BitSet> {
    @Override
    public void write(JsonWriter out, BitSet value) throws IOException {
        out.beginArray();
        for (int i = 0; i < value.length(); i++) {
            out.value(value.get(i) ? 1 : 0);
        }
        out.endArray();
    }
}
