/*
 * Locates 00 00 01 start codes across consecutive buffers, strips emulation prevention bytes, and
 * parses H.264 sequence and picture parameter sets. findNalUnit keeps three flags in a
 * caller-owned array so that a start code split across two buffers is still found. The caller
 * passes the same array with each following buffer, and clearPrefixFlags resets it. parseSps and
 * parsePps both copy and unescape the unit first, then read it bit by bit through a BitReader.
 */
package ads.media;

import java.util.Arrays;

/**
 * Finds start codes and reads the units of start-code-delimited video streams (H.262, H.264).
 */
public final class NalUtil {
    /** Pixel aspect ratios of the H.264 aspect_ratio_idc values 0 to 16. */
    private static final float[] ASPECT_RATIO_IDC_VALUES = {1f, 1f, 1.0909091f, 0.90909094f, 1.4545455f, 1.2121212f,
            2.1818182f, 1.8181819f, 2.909091f, 2.4242425f, 1.6363636f, 1.3636364f, 1.939394f, 1.6161616f,
            1.3333334f, 1.5f, 2f};
    private static final int EXTENDED_SAR = 255;

    private NalUtil() {
    }

    /** Forgets a start code begun at the end of earlier data. */
    public static void clearPrefixFlags(boolean[] prefixFlags) {
        // Flag 0 marks 00 00 01 at the end of earlier data, flag 1 marks 00 00, and flag 2 marks
        // 00.
        prefixFlags[0] = false;
        prefixFlags[1] = false;
        prefixFlags[2] = false;
    }

    /**
     * The offset of the next start code (00 00 01) in the range, or endOffset when there is none.
     * A start code begun in earlier data (noted in prefixFlags) gives an offset before startOffset.
     * The flags are updated for the data that follows.
     */
    public static int findNalUnit(byte[] data, int startOffset, int endOffset, boolean[] prefixFlags) {
        int length = endOffset - startOffset;
        if (length < 0) {
            throw new IllegalArgumentException("endOffset before startOffset");
        }
        // An empty range returns endOffset with the flags untouched.
        if (length == 0) {
            return endOffset;
        }
        // Flag 0 means the start code ended exactly at the earlier data's end, so it begins three
        // bytes before startOffset; offsets below startOffset point into that earlier data and can
        // be negative.
        if (prefixFlags[0]) {
            clearPrefixFlags(prefixFlags);
            return startOffset - 3;
        } else if (length > 1 && prefixFlags[1] && data[startOffset] == 1) {
            clearPrefixFlags(prefixFlags);
            return startOffset - 2;
        } else if (length > 2 && prefixFlags[2] && data[startOffset] == 0 && data[startOffset + 1] == 1) {
            clearPrefixFlags(prefixFlags);
            return startOffset - 1;
        }
        // The loop never tests the last byte as the 01; a start code ending there is left to flag
        // 0 and reported by the next call.
        int limit = endOffset - 1;
        // Looks at every third byte: a start code has a 0 or 1 there.
        for (int i = startOffset + 2; i < limit; i += 3) {
            // A byte above 1 can be none of 00 00 01, so no start code covers it, and the next one
            // to try ends at i + 3.
            if ((data[i] & 0xFE) != 0) {
                continue;
            }
            if (data[i - 2] == 0 && data[i - 1] == 0 && data[i] == 1) {
                clearPrefixFlags(prefixFlags);
                return i - 2;
            }
            // data[i] is 0 or 1 but there is no match, so step back and let the next pass look at
            // i + 1. For 05 00 00 01 7F from 0, index 2 is tested, then 3, and 1 is returned.
            i -= 2;
        }
        // With no start code found, records how the range ends and borrows the earlier flags when
        // it holds fewer than three bytes; a one-byte range 01 after flag 1 sets flag 0.
        prefixFlags[0] = length > 2
                ? data[endOffset - 3] == 0 && data[endOffset - 2] == 0 && data[endOffset - 1] == 1
                : length == 2 ? prefixFlags[2] && data[endOffset - 2] == 0 && data[endOffset - 1] == 1
                : prefixFlags[1] && data[endOffset - 1] == 1;
        prefixFlags[1] = length > 1 ? data[endOffset - 2] == 0 && data[endOffset - 1] == 0
                : prefixFlags[2] && data[endOffset - 1] == 0;
        prefixFlags[2] = data[endOffset - 1] == 0;
        return endOffset;
    }

    /** The type of the unit whose start code is at the offset. */
    public static int getNalUnitType(byte[] data, int offset) {
        // offset points at the start code, so offset + 3 is the header byte, whose low five bits
        // give the type; 0x67 gives 7.
        return data[offset + 3] & 0x1F;
    }

    /** Removes the emulation prevention bytes (the 03 of 00 00 03) in place; gives the new length. */
    public static int unescapeStream(byte[] data, int limit) {
        // Writes behind the read position, so unread bytes are never overwritten.
        int out = 0;
        int zeros = 0;
        for (int in = 0; in < limit; in++) {
            byte b = data[in];
            // zeros resets after a removal, so 00 00 03 03 keeps the second 03, and 00 00 03 01
            // becomes 00 00 01 with length 3.
            if (zeros >= 2 && b == 3) {
                zeros = 0;
                continue;
            }
            data[out++] = b;
            zeros = b == 0 ? zeros + 1 : 0;
        }
        return out;
    }

    /** Reads the sequence parameter set whose header byte is at offset. */
    public static SpsInfo parseSps(byte[] nalData, int offset, int limit) {
        BitReader data = unescaped(nalData, offset, limit);
        data.skipBits(8);
        int profileIdc = data.readBits(8);
        int constraintFlags = data.readBits(8);
        int levelIdc = data.readBits(8);
        int seqParameterSetId = data.readUnsignedExpGolomb();
        // Without the profile-specific fields, chroma format 1 and no separate colour plane are
        // assumed.
        int chromaFormatIdc = 1;
        boolean separateColorPlane = false;
        if (profileIdc == 100 || profileIdc == 110 || profileIdc == 122 || profileIdc == 244 || profileIdc == 44
                || profileIdc == 83 || profileIdc == 86 || profileIdc == 118 || profileIdc == 128 || profileIdc == 138) {
            chromaFormatIdc = data.readUnsignedExpGolomb();
            if (chromaFormatIdc == 3) {
                separateColorPlane = data.readBit();
            }
            data.readUnsignedExpGolomb(); // bit_depth_luma_minus8
            data.readUnsignedExpGolomb(); // bit_depth_chroma_minus8
            data.skipBits(1); // qpprime_y_zero_transform_bypass_flag
            if (data.readBit()) { // seq_scaling_matrix_present_flag
                // Six 16-entry lists come first, then two 64-entry lists, or six of them with
                // chroma format 3.
                int limitList = chromaFormatIdc != 3 ? 8 : 12;
                for (int i = 0; i < limitList; i++) {
                    if (data.readBit()) {
                        skipScalingList(data, i < 6 ? 16 : 64);
                    }
                }
            }
        }
        int frameNumLength = data.readUnsignedExpGolomb() + 4;
        int picOrderCntType = data.readUnsignedExpGolomb();
        if (picOrderCntType == 0) {
            data.readUnsignedExpGolomb(); // log2_max_pic_order_cnt_lsb_minus4
        } else if (picOrderCntType == 1) {
            data.skipBits(1); // delta_pic_order_always_zero_flag
            data.readSignedExpGolomb(); // offset_for_non_ref_pic
            data.readSignedExpGolomb(); // offset_for_top_to_bottom_field
            long cycle = data.readUnsignedExpGolomb();
            for (int i = 0; i < cycle; i++) {
                data.readUnsignedExpGolomb(); // offset_for_ref_frame[i]
            }
        }
        data.readUnsignedExpGolomb(); // max_num_ref_frames
        data.skipBits(1); // gaps_in_frame_num_value_allowed_flag
        int picWidthInMbs = data.readUnsignedExpGolomb() + 1;
        int picHeightInMapUnits = data.readUnsignedExpGolomb() + 1;
        boolean frameMbsOnly = data.readBit();
        // Without frame_mbs_only the map units are field pairs, which doubles the height: 34 units
        // give 68 macroblocks, or 1088 pixels.
        int frameHeightInMbs = (2 - (frameMbsOnly ? 1 : 0)) * picHeightInMapUnits;
        if (!frameMbsOnly) {
            data.skipBits(1); // mb_adaptive_frame_field_flag
        }
        data.skipBits(1); // direct_8x8_inference_flag
        int frameWidth = picWidthInMbs * 16;
        int frameHeight = frameHeightInMbs * 16;
        if (data.readBit()) { // frame_cropping_flag
            int left = data.readUnsignedExpGolomb();
            int right = data.readUnsignedExpGolomb();
            int top = data.readUnsignedExpGolomb();
            int bottom = data.readUnsignedExpGolomb();
            int cropUnitX;
            // Crop offsets count in chroma units; for format 1 frames cropUnitY is 2, so a bottom
            // crop of 4 turns 1088 into 1080.
            int cropUnitY;
            if (chromaFormatIdc == 0 || separateColorPlane) {
                cropUnitX = 1;
                cropUnitY = 2 - (frameMbsOnly ? 1 : 0);
            } else {
                cropUnitX = chromaFormatIdc == 3 ? 1 : 2;
                cropUnitY = (chromaFormatIdc == 1 ? 2 : 1) * (2 - (frameMbsOnly ? 1 : 0));
            }
            frameWidth -= (left + right) * cropUnitX;
            frameHeight -= (top + bottom) * cropUnitY;
        }
        float pixelAspectRatio = 1;
        // The second bit is read only when VUI parameters are present; otherwise the ratio stays
        // 1.
        if (data.readBit() && data.readBit()) { // vui_parameters_present_flag, aspect_ratio_info_present_flag
            int aspectRatioIdc = data.readBits(8);
            // A value of 255 means an explicit 16-bit width and height follow; a zero in either,
            // or an idc past the table, leaves the ratio at 1.
            if (aspectRatioIdc == EXTENDED_SAR) {
                int sarWidth = data.readBits(16);
                int sarHeight = data.readBits(16);
                if (sarWidth != 0 && sarHeight != 0) {
                    pixelAspectRatio = (float) sarWidth / sarHeight;
                }
            } else if (aspectRatioIdc < ASPECT_RATIO_IDC_VALUES.length) {
                pixelAspectRatio = ASPECT_RATIO_IDC_VALUES[aspectRatioIdc];
            }
        }
        return new SpsInfo(profileIdc, constraintFlags, levelIdc, seqParameterSetId, frameWidth, frameHeight, pixelAspectRatio, frameNumLength);
    }

    /** Reads the picture parameter set whose header byte is at offset. */
    public static PpsInfo parsePps(byte[] nalData, int offset, int limit) {
        BitReader data = unescaped(nalData, offset, limit);
        data.skipBits(8);
        int picParameterSetId = data.readUnsignedExpGolomb();
        int seqParameterSetId = data.readUnsignedExpGolomb();
        return new PpsInfo(picParameterSetId, seqParameterSetId);
    }

    /**
     * Works on a copy, so the caller's buffer keeps its escape bytes, and the reader stops at the
     * unescaped length.
     */
    private static BitReader unescaped(byte[] nalData, int offset, int limit) {
        byte[] unit = Arrays.copyOfRange(nalData, offset, limit);
        BitReader reader = new BitReader();
        reader.reset(unit, unescapeStream(unit, unit.length));
        return reader;
    }

    private static void skipScalingList(BitReader data, int size) {
        int lastScale = 8;
        int nextScale = 8;
        for (int i = 0; i < size; i++) {
            // Reading stops once a delta brings nextScale to 0, and the rest of the list repeats
            // lastScale; from 8, a delta of -8 gives (8 - 8 + 256) % 256 = 0.
            if (nextScale != 0) {
                int deltaScale = data.readSignedExpGolomb();
                nextScale = (lastScale + deltaScale + 256) % 256;
            }
            lastScale = nextScale == 0 ? lastScale : nextScale;
        }
    }
}
