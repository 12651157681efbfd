/*
 * Holds static header helpers only; the private constructor prevents instances.
 */
package ads.media;

/**
 * Fields of box headers.
 */
public final class AtomHeaders {
    private AtomHeaders() {
    }

    /** The version of a full box: the top byte of its version-and-flags word. */
    public static int parseFullAtomVersion(int versionAndFlags) {
        // Unsigned shift then mask: 0x01000005 gives 1, dropping the 24 flag bits.
        return versionAndFlags >>> 24 & 0xFF;
    }
}
