/*
 * Receives each NAL unit in three steps: startNalUnit records its type, position and time,
 * appendToNalUnit buffers the first bytes of slice units, and endNalUnit decides whether the unit
 * opens a new sample and whether the sample is a keyframe. It uses the unit type and, when both
 * parameter sets are known, first_mb_in_slice and slice_type. On a boundary the previous sample
 * goes to the output, sized from its start to this unit's start. The open sample's state persists
 * across units until reset.
 */
package ads.media;

/**
 * Decides where the samples of an AVC stream begin and end. An access unit delimiter (type 9)
 * begins a sample; when asked to detect access units, so does a slice that starts a picture
 * (first_mb_in_slice 0). An IDR slice makes a sample a keyframe, as does a random access point
 * or, when allowed, an I slice.
 */
public final class AvcSampleReader {
    private static final int NAL_UNIT_TYPE_NON_IDR = 1;
    private static final int NAL_UNIT_TYPE_IDR = 5;
    private static final int NAL_UNIT_TYPE_AUD = 9;
    private static final int SLICE_TYPE_I = 2;
    private static final int SLICE_TYPE_ALL_I = 7;

    private final SampleOutput output;
    private final boolean allowNonIdrKeyframes;
    private final boolean detectAccessUnits;
    /**
     * Only the first 16 bytes of a slice are kept; a header whose codes do not fit makes
     * readSliceHeader return null.
     */
    private final byte[] sliceHeader = new byte[16];
    private SpsInfo sps;
    private PpsInfo pps;
    private int sliceHeaderLength;
    private int nalUnitType;
    private long nalUnitStartPosition;
    private long nalUnitTimeUs;
    private boolean readingSample;
    private long samplePosition;
    private long sampleTimeUs;
    private boolean sampleIsKeyframe;

    public AvcSampleReader(SampleOutput output, boolean allowNonIdrKeyframes, boolean detectAccessUnits) {
        this.output = output;
        this.allowNonIdrKeyframes = allowNonIdrKeyframes;
        this.detectAccessUnits = detectAccessUnits;
        reset();
    }

    /** Whether later parameter sets are still needed, to read slice headers. */
    public boolean needsSpsPps() {
        // Either mode reads slice headers; with neither, header stays null and the parameter sets
        // go unused.
        return detectAccessUnits || allowNonIdrKeyframes;
    }

    public void putSps(SpsInfo sps) {
        this.sps = sps;
    }

    public void putPps(PpsInfo pps) {
        this.pps = pps;
    }

    public void reset() {
        readingSample = false;
        sliceHeaderLength = 0;
    }

    public void startNalUnit(long position, int type, long pesTimeUs) {
        nalUnitType = type;
        nalUnitTimeUs = pesTimeUs;
        nalUnitStartPosition = position;
        // Cleared per unit so appended bytes always start at the unit's first byte.
        sliceHeaderLength = 0;
    }

    public void appendToNalUnit(byte[] data, int offset, int limit) {
        // Only slice units (types 1 and 5) are buffered; others, such as an AUD, are ignored.
        if (nalUnitType != NAL_UNIT_TYPE_NON_IDR && nalUnitType != NAL_UNIT_TYPE_IDR) {
            return;
        }
        // Copies only what fits: with 10 bytes buffered and 20 offered, 6 are taken and the rest
        // dropped.
        int length = Math.min(limit - offset, sliceHeader.length - sliceHeaderLength);
        if (length > 0) {
            System.arraycopy(data, offset, sliceHeader, sliceHeaderLength, length);
            sliceHeaderLength += length;
        }
    }

    /**
     * The unit ends at the position; the offset counts the bytes written past it. True when the
     * sample being read is a keyframe.
     */
    public boolean endNalUnit(long position, int offset, boolean hasOutputFormat, boolean randomAccessIndicator) {
        boolean slice = nalUnitType == NAL_UNIT_TYPE_NON_IDR || nalUnitType == NAL_UNIT_TYPE_IDR;
        // Headers are read only for slices, only when a mode needs them, and only once both
        // parameter sets arrived; otherwise header is null.
        int[] header = slice && needsSpsPps() && sps != null && pps != null ? readSliceHeader() : null;
        // A sample starts at an AUD, or, when detecting access units, at a slice with
        // first_mb_in_slice 0.
        if (nalUnitType == NAL_UNIT_TYPE_AUD || (detectAccessUnits && header != null && header[0] == 0)) {
            // The previous sample is emitted only when one is open and the output has a format;
            // the first boundary only opens a sample.
            if (hasOutputFormat && readingSample) {
                int nalUnitLength = (int) (position - nalUnitStartPosition);
                int flags = sampleIsKeyframe ? 1 : 0;
                // With the sample at 1000 and this unit spanning 1600 to 1650, size is 600 and
                // offset plus 50 is passed.
                int size = (int) (nalUnitStartPosition - samplePosition);
                output.sampleMetadata(sampleTimeUs, flags, size, offset + nalUnitLength, null);
            }
            samplePosition = nalUnitStartPosition;
            sampleTimeUs = nalUnitTimeUs;
            // The keyframe flag restarts per sample; the check below can set it again for this
            // very unit.
            sampleIsKeyframe = false;
            readingSample = true;
        }
        boolean iSlice = header != null && (header[1] == SLICE_TYPE_I || header[1] == SLICE_TYPE_ALL_I);
        boolean treatIFrameAsKeyframe = allowNonIdrKeyframes ? iSlice : randomAccessIndicator;
        // The |= keeps the flag once any unit of the sample has set it; an IDR slice always sets
        // it.
        sampleIsKeyframe |= nalUnitType == NAL_UNIT_TYPE_IDR || (treatIFrameAsKeyframe && nalUnitType == NAL_UNIT_TYPE_NON_IDR);
        return sampleIsKeyframe;
    }

    /** first_mb_in_slice and slice_type of the slice read, or null when too little was read. */
    private int[] readSliceHeader() {
        // Copied to the buffered length so unescaping and bit reads stop at real data.
        byte[] header = java.util.Arrays.copyOf(sliceHeader, sliceHeaderLength);
        BitReader bits = new BitReader();
        // The reader is limited to the length that unescapeStream returns.
        bits.reset(header, NalUtil.unescapeStream(header, header.length));
        try {
            // Skips the one-byte NAL unit header.
            bits.skipBits(8);
            int firstMbInSlice = bits.readUnsignedExpGolomb();
            int sliceType = bits.readUnsignedExpGolomb();
            return new int[]{firstMbInSlice, sliceType};
        } catch (IllegalStateException tooShort) {
            return null;
        }
    }
}
