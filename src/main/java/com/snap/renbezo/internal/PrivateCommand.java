/*
 * Holds a private splice command. The caller passes the command length and the PTS adjustment, and
 * parseFromSection reads the identifier and the remaining bytes.
 */
package com.snap.renbezo.internal;

import ads.media.ByteReader;

/**
 * A private splice command (type 255): its owner's identifier and bytes.
 */
public final class PrivateCommand extends SpliceCommand {
    public final long ptsAdjustment;
    public final long identifier;
    public final byte[] commandBytes;

    public PrivateCommand(long ptsAdjustment, long identifier, byte[] commandBytes) {
        this.ptsAdjustment = ptsAdjustment;
        this.identifier = identifier;
        this.commandBytes = commandBytes;
    }

    /** Reads a command of the given length: a 32-bit identifier, then its bytes. */
    public static PrivateCommand parseFromSection(ByteReader reader, int commandLength, long ptsAdjustment) {
        // Masked so the 32 bits are read as unsigned; for example, a read of -1 becomes
        // 4294967295.
        long identifier = reader.readInt() & 0xFFFFFFFFL;
        // The identifier's 4 bytes count toward commandLength, so a length of 10 leaves 6 bytes,
        // and the length must be at least 4.
        byte[] bytes = new byte[commandLength - 4];
        reader.readBytes(bytes, 0, bytes.length);
        return new PrivateCommand(ptsAdjustment, identifier, bytes);
    }
}
