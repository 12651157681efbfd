/*
 * Parses a pssh atom from bytes into a PsshAtom holding its UUID, version and payload. It returns
 * null on any size, type or version mismatch, and parseUuid builds on it.
 */
package ads.media;

import java.util.UUID;

public abstract class PsshAtomParser {
    public static PsshAtom parsePssh(byte[] data) {
        ByteReader reader = new ByteReader(data);
        // 32 bytes is the smallest input read here: 4 for size, 4 for type, 4 for version and
        // flags, 16 for the UUID and 4 for the data size.
        if (reader.limit() < 32) {
            return null;
        }
        reader.setPosition(0);
        // the atom size must cover the remaining data and the atom type must be 'pssh'
        if (reader.readInt() != reader.bytesLeft() + 4 || reader.readInt() != 1886614376) {
            return null;
        }
        int version = AtomHeaders.parseFullAtomVersion(reader.readInt());
        if (version > 1) {
            Logger.warn("PsshAtomUtil", "Unsupported pssh version: " + version);
            return null;
        }
        UUID uuid = new UUID(reader.readLong(), reader.readLong());
        if (version == 1) {
            // Version 1 adds a 4-byte count of 16-byte key IDs, which are skipped.
            reader.skipBytes(reader.readUnsignedInt() * 16);
        }
        int dataSize = reader.readUnsignedInt();
        if (dataSize != reader.bytesLeft()) {
            return null;
        }
        byte[] payload = new byte[dataSize];
        reader.readBytes(payload, 0, dataSize);
        return new PsshAtom(uuid, version, payload);
    }

    public static UUID parseUuid(byte[] data) {
        PsshAtom atom = parsePssh(data);
        if (atom == null) {
            return null;
        }
        return PsshAtom.uuidOf(atom);
    }
}
