package ads.media;

import java.io.IOException;
import java.net.InetAddress;

/**
 * Writes an internet address as its host address, or null.
 */
public final class InetAddressTypeAdapter extends TypeAdapter<InetAddress> {
    @Override
    public void write(JsonWriter out, InetAddress value) throws IOException {
        out.value(value == null ? null : value.getHostAddress());
    }
}
