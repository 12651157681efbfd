/*
 * Holds a parsed pssh box's DRM system UUID, its version and its payload as given, keeping the
 * byte array itself rather than a copy; uuidOf is a static accessor for the UUID alone.
 */
package ads.media;

import java.util.UUID;

/**
 * A parsed pssh box: the DRM system's UUID, the box version and its data.
 */
public final class PsshAtom {
    public final UUID uuid;
    public final int version;
    public final byte[] data;

    public PsshAtom(UUID uuid, int version, byte[] data) {
        this.uuid = uuid;
        this.version = version;
        this.data = data;
    }

    public static UUID uuidOf(PsshAtom atom) {
        return atom.uuid;
    }
}
