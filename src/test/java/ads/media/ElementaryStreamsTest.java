/*
 * Feeds hand-made video elementary streams to the readers and checks the track format and
 * per-sample metadata they emit, then tests the bit and NAL helpers directly. The Track double
 * stands in for both the track factory and the sample output, so everything a reader creates is
 * recorded in one place. Each reader test creates its tracks and sets a packet time before
 * consuming bytes, and sample times start from that packet time.
 */
package ads.media;

import static ads.media.ProtoMessagesTest.bytes;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.snap.renbezo.internal.TrackFormat;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ElementaryStreamsTest {
    /** Collects a track's format and sample metadata (time, flags, size). */
    private static final class Track implements SampleOutput, TrackFactory {
        TrackFormat format;
        int bytes;
        final List<long[]> samples = new ArrayList<>();

        @Override
        public SampleOutput track(int id, int type) {
            return this;
        }

        @Override
        public void format(TrackFormat format) {
            this.format = format;
        }

        @Override
        public void sampleData(ByteReader data, int length) {
            // Only lengths are summed, so the test can check that every stream byte was handed on.
            bytes += length;
        }

        @Override
        public void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData) {
            // Time, flags and size are kept for each sample; the offset and crypto data are
            // ignored.
            samples.add(new long[]{timeUs, flags, size});
        }
    }

    /**
     * A SEI consumer that creates no tracks and drops every payload.
     */
    private static final SeiConsumer NO_SEI = new SeiConsumer() {
        @Override
        public void createTracks(TrackFactory trackFactory, TrackIdSource idSource) {
        }

        @Override
        public void consume(long timeUs, ByteReader data) {
        }
    };

    @Test
    public void mpeg2StreamGivesFormatAndSamples() {
        H264Reader reader = new H264Reader();
        reader.seek();
        Track track = new Track();
        reader.createTracks(track, new TrackIdSource(1, 256, 1));
        reader.packetStarted(1000, 4);
        byte[] stream = bytes(
                0, 0, 1, 0xB3, 0x2D, 0x02, 0x40, 0x33, 0xFF, 0xFF, 0xE0, 0x18, // 720x576, 16:9, 25 fps
                0, 0, 1, 0xB5, 0x14, 0x8A, 0x11, 0x11, 0x11, 0x21, // extension, frame rate n = d
                0, 0, 1, 0xB8, 0x11, 0x11, // group of pictures: a keyframe
                0, 0, 1, 0x00, 0x01, 0x0F, 0xFF, 0xF8, // picture
                0, 0, 1, 0x00, 0x01, 0x0F, 0xFF, // picture
                0, 0, 1, 0xB3);
        reader.consume(new ByteReader(stream));
        assertEquals("video/mpeg2", track.format.sampleMimeType);
        assertEquals("1/256", track.format.id);
        assertEquals(720, track.format.width);
        assertEquals(576, track.format.height);
        // A 16:9 display over a 720x576 frame gives a pixel ratio of 576*16/(720*9), about 1.42.
        assertEquals(576f * 16 / (720 * 9), track.format.pixelWidthHeightRatio, 1e-6);
        // All 47 bytes reach the track, including the last four that open a unit which never
        // finishes.
        assertEquals(stream.length, track.bytes);
        assertEquals(2, track.samples.size());
        // The first sample runs from the stream's start through the first picture, 12 + 10 + 6 + 8
        // = 36 bytes, and is flagged 1 as the keyframe. The second picture alone is 7 bytes, ended
        // by the final four.
        assertArrayEquals(new long[]{1000, 1, 36}, track.samples.get(0));
        // No new packet time: the next sample is one frame (40 ms at 25 fps) later.
        assertArrayEquals(new long[]{41000, 0, 7}, track.samples.get(1));
    }

    @Test
    public void avcStreamGivesFormatAndSamples() {
        H265Reader reader = new H265Reader(NO_SEI, false, false);
        Track track = new Track();
        reader.createTracks(track, new TrackIdSource(Integer.MIN_VALUE, 1, 1));
        reader.packetStarted(5000, 0);
        byte[] aud = bytes(0, 0, 1, 0x09, 0xF0);
        byte[] stream = concat(aud,
                bytes(0, 0, 1, 0x67, 0x42, 0xC0, 0x1E, 0xDA, 0x05, 0x07, 0xEF, 0xFC, 0x00, 0x10, 0x00, 0x0C, 0x08),
                bytes(0, 0, 1, 0x68, 0xCE, 0x3C, 0x80),
                bytes(0, 0, 1, 0x65, 0x88, 0x84, 0x21, 0x33),
                aud, bytes(0, 0, 1, 0x41, 0x9A, 0x02), aud, aud);
        // Split in two, inside a start code, as packets split a stream.
        reader.consume(new ByteReader(java.util.Arrays.copyOfRange(stream, 0, 39)));
        // Byte 39 is the 1 of the second aud's start code. The first part holds the aud, the next
        // three units (5 + 17 + 7 + 8 = 37 bytes) and two zeros.
        reader.consume(new ByteReader(java.util.Arrays.copyOfRange(stream, 39, stream.length)));
        assertEquals("video/avc", track.format.sampleMimeType);
        assertEquals("avc1.42C01E", track.format.codecs);
        assertEquals(320, track.format.width);
        assertEquals(240, track.format.height);
        assertEquals(4f / 3, track.format.pixelWidthHeightRatio, 1e-6);
        assertEquals(2, track.format.initializationData.size());
        assertEquals(2, track.samples.size());
        // The first sample spans the first aud and the three units after it, 37 bytes, and is
        // flagged 1; the second, which follows the next aud, has flags 0.
        assertArrayEquals(new long[]{5000, 1, 37}, track.samples.get(0));
        assertEquals(0, track.samples.get(1)[1]);
    }

    private static byte[] concat(byte[]... parts) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    @Test
    public void bitParsing() {
        BitReader bits = new BitReader();
        // 1 | 010 | 011 | 00100 | 00101: unsigned codes 0, 1, 2, 3 and the signed code -2.
        bits.reset(bytes(0xA6, 0x42, 0x80), 3);
        assertEquals(0, bits.readUnsignedExpGolomb());
        assertEquals(1, bits.readUnsignedExpGolomb());
        assertEquals(2, bits.readUnsignedExpGolomb());
        assertEquals(3, bits.readUnsignedExpGolomb());
        assertEquals(-2, bits.readSignedExpGolomb());

        // Emulation prevention bytes go: 00 00 03 01 becomes 00 00 01.
        byte[] escaped = bytes(5, 0, 0, 3, 1, 0, 0, 3, 0);
        // Both escape bytes go, so 9 bytes become 7, and the second 00 00 03 00 becomes 00 00 00.
        assertEquals(7, NalUtil.unescapeStream(escaped, escaped.length));
        assertArrayEquals(bytes(5, 0, 0, 1, 0, 0, 0), java.util.Arrays.copyOf(escaped, 7));

        // A start code split over two buffers is found at a negative offset in the second.
        boolean[] flags = new boolean[3];
        // There is no start code in 7 00 00, so the buffer length 3 comes back. flags[1] is set
        // because the buffer ends in what may be the start of one.
        assertEquals(3, NalUtil.findNalUnit(bytes(7, 0, 0), 0, 3, flags));
        assertTrue(flags[1]);
        // The same flags array carries that prefix over: 00 00 followed by 01 is a start code that
        // began two bytes before this buffer, hence -2.
        assertEquals(-2, NalUtil.findNalUnit(bytes(1, 9), 0, 2, flags));
        assertFalse(flags[1]);
        // Within a single buffer, the start code 00 00 01 is found at index 2.
        assertEquals(2, NalUtil.findNalUnit(bytes(1, 2, 0, 0, 1, 3), 0, 6, flags));
    }
}
