/*
 * Holds a shared empty byte array and counts a run of fields with the same tag without moving the
 * reader.
 */
package ads.media;

/**
 * Constants and helpers of the protocol-buffer wire format.
 */
public final class WireFormat {
    public static final byte[] EMPTY_BYTES = new byte[0];

    private WireFormat() {
    }

    /**
     * How many fields with this tag follow one another, counting the one whose tag was just read.
     * The reader is left where it was.
     */
    public static int getRepeatedFieldArrayLength(ProtoReader input, int tag) {
        // The tag was just read, so it counts: three fields of tag 10 followed by tag 18 give 3,
        // and the rewind undoes the skips and the read of 18.
        int count = 1;
        int start = input.getPosition();
        input.skipField(tag);
        while (input.readTag() == tag) {
            input.skipField(tag);
            count++;
        }
        input.rewindToPosition(start);
        return count;
    }
}
