/*
 * Exercises the media input pieces: UDP data sources fed real loopback datagrams, a pssh box
 * parser, a splice-info decoder, seek-point interpolation, start-code gathering of codec config,
 * and a builder that may build only once. The pssh and splice helpers lay out whole byte
 * structures in the test, so each case can change one field and check that the result parses to
 * the expected values or is rejected. Robolectric supplies the application, Uri and main Looper
 * that these classes need.
 */
package ads.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Looper;

import com.snap.renbezo.internal.PrivateCommand;
import com.snap.renbezo.internal.SpliceInsertCommand;
import com.snap.renbezo.internal.SpliceNullCommand;
import com.snap.renbezo.internal.TimeSignalCommand;
import com.snap.renbezo.internal.SpliceMetadata;
import com.snap.renbezo.internal.UdpDataSourceException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MediaExtractionTest {

    /**
     * Binding port 0 lets the OS choose a free loopback port; the probe socket is closed before
     * the number is returned so the data source under test can bind it.
     */
    private static int freeLoopbackPort() throws IOException {
        try (DatagramSocket probe = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            return probe.getLocalPort();
        }
    }

    @Test
    public void routingSourceReadsLoopbackDatagramsInSlices() throws IOException {
        int port = freeLoopbackPort();
        // The fallback source throws on open, so the asserts that follow only pass if the udp
        // scheme is served without touching it.
        RoutingDataSource source = new RoutingDataSource(RuntimeEnvironment.getApplication(), new InputStreamDataSource(spec -> {
            throw new IOException("not for UDP");
        }));
        // Records each listener callback in order, so the test can check both the count and the
        // sequence of transfer events.
        List<String> transfers = new ArrayList<>();
        source.addTransferListener(new DataTransferListener() {
            @Override
            public void onTransferStart(StreamDataSource dataSource, SourceSpec spec) {
                transfers.add("start " + spec.uri);
            }

            @Override
            public void onBytesTransferred(StreamDataSource dataSource, SourceSpec spec, int bytes) {
                transfers.add("bytes " + bytes);
            }

            @Override
            public void onTransferEnd(StreamDataSource dataSource, SourceSpec spec) {
                transfers.add("end");
            }
        });
        Uri uri = Uri.parse("udp://127.0.0.1:" + port);
        // Open reports -1 here instead of a byte count.
        assertEquals(-1, source.open(new SourceSpec(uri)));
        // The datagram is sent only after open, because the source's socket has to be bound on the
        // port before anything can arrive.
        try (DatagramSocket sender = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            byte[] payload = {1, 2, 3, 4, 5, 6, 7, 8};
            sender.send(new DatagramPacket(payload, payload.length, InetAddress.getLoopbackAddress(), port));
        }
        byte[] read = new byte[10];
        // One 8-byte datagram is read in two slices: this read takes 3 bytes, and the next asks
        // for up to 10 but gets only the 5 left in the packet.
        assertEquals(3, source.read(read, 0, 3));
        assertEquals(5, source.read(read, 3, 10));
        assertEquals(uri, source.getUri());
        source.close();

        // The last two bytes stay zero because neither read wrote past index 7.
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5, 6, 7, 8, 0, 0}, read);
        // The listener sees a single 8-byte event, even though the caller read the datagram as 3
        // plus 5.
        assertEquals(List.of("start " + uri, "bytes 8", "end"), transfers);
        // Close also clears the URI.
        assertNull(source.getUri());
    }

    @Test
    public void silentUdpSocketTimesOut() throws IOException {
        UdpDataSource source = new UdpDataSource(100, 50);
        // Nothing is ever sent to this port, so the read below can only end in a timeout.
        source.open(new SourceSpec(Uri.parse("udp://127.0.0.1:" + freeLoopbackPort())));
        // The socket timeout comes back wrapped, with the SocketTimeoutException as its cause.
        UdpDataSourceException error = assertThrows(UdpDataSourceException.class, () -> source.read(new byte[10], 0, 10));
        source.close();
        assertTrue(error.getCause() instanceof SocketTimeoutException);
    }

    private static final UUID SYSTEM = UUID.fromString("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed");

    /** A pssh box: version 0, or version 1 with the key ids. */
    private static byte[] pssh(int version, byte[] data, UUID... keyIds) {
        // 32 is the fixed part: size, type, version word, 16-byte system id and the 4-byte data
        // length. Version 1 adds a 4-byte key count plus 16 bytes per key id. Example: version 0
        // with 2 data bytes gives 34; version 1 with 1 byte and 2 keys gives 32 + 1 + 4 + 32 = 69.
        int size = 32 + data.length + (version == 1 ? 4 + 16 * keyIds.length : 0);
        // The version sits in the top byte of the third word and the flags stay zero. The buffer
        // is allocated at exactly the computed size, so array() at the end returns the whole box.
        ByteBuffer box = ByteBuffer.allocate(size).putInt(size).putInt(0x70737368).putInt(version << 24);
        box.putLong(SYSTEM.getMostSignificantBits()).putLong(SYSTEM.getLeastSignificantBits());
        if (version == 1) {
            box.putInt(keyIds.length);
            for (UUID keyId : keyIds) {
                box.putLong(keyId.getMostSignificantBits()).putLong(keyId.getLeastSignificantBits());
            }
        }
        return box.putInt(data.length).put(data).array();
    }

    @Test
    public void psshBoxesParseOrAreRejected() {
        PsshAtom v0 = PsshAtomParser.parsePssh(pssh(0, new byte[]{9, 8}));
        assertEquals(SYSTEM, v0.uuid);
        assertEquals(0, v0.version);
        assertArrayEquals(new byte[]{9, 8}, v0.data);
        PsshAtom v1 = PsshAtomParser.parsePssh(pssh(1, new byte[]{7}, UUID.randomUUID(), UUID.randomUUID()));
        assertEquals(1, v1.version);
        assertArrayEquals(new byte[]{7}, v1.data);
        assertEquals(SYSTEM, PsshAtomParser.parseUuid(pssh(0, new byte[0])));

        byte[] wrongType = pssh(0, new byte[]{1});
        // Overwriting byte 4, the first byte of the type field, must make parseUuid return null.
        wrongType[4] = 'm';
        byte[] wrongSize = pssh(0, new byte[]{1});
        // Adding one to the size's low byte declares 34 bytes for a 33-byte array, so the box
        // claims more bytes than it has.
        wrongSize[3]++;
        // The 33-byte box gets one extra zero byte and its declared size becomes 34, so the size
        // matches the array. The data length still says 1, though, which leaves a trailing byte
        // that must be rejected.
        byte[] trailing = Arrays.copyOf(pssh(0, new byte[]{1}), 34);
        trailing[3] += 1;
        assertNull(PsshAtomParser.parseUuid(wrongType));
        assertNull(PsshAtomParser.parsePssh(wrongSize));
        assertNull(PsshAtomParser.parsePssh(trailing));
        // Only versions 0 and 1 are accepted, and an array shorter than the 32-byte fixed part is
        // refused outright.
        assertNull(PsshAtomParser.parsePssh(pssh(2, new byte[]{1})));
        assertNull(PsshAtomParser.parsePssh(new byte[31]));
    }

    /** A splice_info_section with the 33-bit PTS adjustment and one command. */
    private static DecoderInput splice(long ptsAdjustment, int type, int... values) {
        // The command bytes come in as ints so that values such as 0xFF can be written without
        // casts; each is cut to its low byte.
        byte[] command = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            command[i] = (byte) values[i];
        }
        // 14 header bytes, then the command, then a 4-byte CRC.
        ByteBuffer section = ByteBuffer.allocate(14 + command.length + 4);
        // The 12-bit section length counts every byte after the length field: 11 + command + 4,
        // which is the total size minus 3.
        section.put((byte) 0xFC).putShort((short) (0x3000 | (11 + command.length + 4))).put((byte) 0);
        // Bit 32 of the PTS adjustment goes in the low bit of this byte and the lower 32 bits
        // follow as an int. Without that split, adjustments at or above 2^32 would be lost.
        section.put((byte) (ptsAdjustment >>> 32 & 1)).putInt((int) ptsAdjustment).put((byte) 0);
        // The command length is split across the low nibble of one byte and the whole of the next,
        // and the command type follows.
        section.put((byte) 0xFF).put((byte) (0xF0 | command.length >> 8)).put((byte) command.length).put((byte) type);
        // The CRC is left as zero, so the decodes below must succeed without a valid checksum.
        section.put(command).putInt(0);
        DecoderInput input = new DecoderInput();
        input.data = ByteBuffer.wrap(section.array());
        return input;
    }

    @Test
    public void spliceInfoKeepsThe33BitTimeWithBit31Set() {
        SampleBoxParser parser = new SampleBoxParser();
        // The time-signal bytes set the time-specified flag with a PTS of 0x10. Adding the
        // adjustment 0x80000000 gives 0x80000010, which has bit 31 set and must stay positive
        // instead of being sign-extended.
        SpliceMetadata signal = parser.decode(splice(0x80000000L, 6, 0x80, 0, 0, 0, 0x10));
        TimeSignalCommand timeSignal = (TimeSignalCommand) signal.get(0);
        assertEquals(0x80000010L, timeSignal.ptsTime);
        // The PTS is on a 90 kHz clock, so the position in microseconds is pts × 1,000,000 /
        // 90,000. For 0x80000010 that is 23,860,929,600 µs.
        assertEquals(0x80000010L * 1_000_000 / 90_000, timeSignal.playbackPositionUs);

        // The splice time encodes a 33-bit PTS of 0x1FFFFFFFF. Adding the adjustment 0x100000000
        // gives 0x2FFFFFFFF, and the expected 0xFFFFFFFF shows that the sum wraps at 33 bits. The
        // last nine bytes are a zero duration, then the program id 1, avail 2 and expected 3.
        SpliceMetadata insert = parser.decode(splice(0x100000000L, 5, 0, 0, 0, 42, 0x7F, 0xE0, 0x81, 0xFF, 0xFF, 0xFF, 0xFF,
                0, 0, 0, 0, 0, 0, 1, 2, 3));
        SpliceInsertCommand command = (SpliceInsertCommand) insert.get(0);
        assertEquals(42, command.spliceEventId);
        assertTrue(command.outOfNetwork && command.programSplice && !command.immediate);
        assertEquals(0xFFFFFFFFL, command.ptsTime);
        assertEquals(1, command.uniqueProgramId);
        assertEquals(2, command.availNum);

        // For the private type, the first four command bytes form the identifier 5 and the rest
        // are kept as raw bytes.
        PrivateCommand own = (PrivateCommand) parser.decode(splice(0, 255, 0, 0, 0, 5, 9, 9)).get(0);
        assertEquals(5, own.identifier);
        assertArrayEquals(new byte[]{9, 9}, own.commandBytes);
        assertTrue(parser.decode(splice(0, 0)).get(0) instanceof SpliceNullCommand);
        // Type 0 yields a null command, while type 7 isn't recognized and yields empty metadata
        // instead of an error.
        assertEquals(0, parser.decode(splice(0, 7)).length());
    }

    @Test
    public void seekPointsAreInterpolatedAndClamped() {
        // Granules convert to time at 10 µs each, so the converter and its inverse round-trip
        // multiples of 10.
        SegmentSeeker seeker = new SegmentSeeker(new SegmentSeeker.TimeConverter() {
            @Override
            public long toTimeUs(long granule) {
                return granule * 10;
            }

            @Override
            public long toGranule(long timeUs) {
                return timeUs / 10;
            }
        }, 0, 1_000_000, 100_000);
        SegmentSeekMap map = new SegmentSeekMap(seeker);
        assertEquals(1_000_000, map.getDurationUs());
        // The expected 470_000 lies 30_000 below the proportional 500_000. The next two lines show
        // clamping: time 0 maps to position 0, and a time past the 1_000_000 µs duration maps to
        // 999_999.
        assertEquals(470_000, map.getSeekPoints(500_000).first.position);
        assertEquals(0, map.getSeekPoints(0).first.position);
        assertEquals(999_999, map.getSeekPoints(2_000_000).first.position);

        // A timeline without a duration is not seekable, and every seek resolves to position 0.
        UnsetDurationTimeline unseekable = new UnsetDurationTimeline();
        assertFalse(unseekable.isSeekable());
        assertEquals(0, unseekable.getSeekPoints(123).first.position);
    }

    @Test
    public void codecConfigIsGatheredBetweenStartCodes() {
        NalUnitBuffer buffer = new NalUnitBuffer(4);
        // The codes 179, 181 and 184 are 0xB3, 0xB5 and 0xB8, the first bytes of the data appended
        // after each 0,0,1. Starting at 179 returns false, and so does 181; 184 ends the gathering
        // and returns true.
        assertFalse(buffer.parseNal(179, 0));
        buffer.append(new byte[]{(byte) 0xB3, 10, 11, 0, 0, 1}, 0, 6);
        assertFalse(buffer.parseNal(181, 3));
        buffer.append(new byte[]{(byte) 0xB5, 12, 0, 0, 1}, 0, 5);
        assertTrue(buffer.parseNal(184, 3));
        // prefixCount 6 equals the buffer length of 9 at the 181 call, less the 3 passed with it.
        assertEquals(6, buffer.prefixCount);
        // The 11 bytes are the 3-byte 0,0,1 prefix plus 6 and then 5 appended bytes, less the
        // trailing 0,0,1 that came before code 184.
        assertArrayEquals(new byte[]{0, 0, 1, (byte) 0xB3, 10, 11, 0, 0, 1, (byte) 0xB5, 12}, Arrays.copyOf(buffer.buffer, buffer.length));
    }

    @Test
    public void uxBuilderBuildsOnce() {
        UxBuilder builder = new UxBuilder(RuntimeEnvironment.getApplication());
        UxEngine engine = builder.build();
        assertSame(Looper.getMainLooper(), engine.getLooper());
        assertSame(TimeSource.DEFAULT, engine.getClock());
        // A second build throws, so a builder can't hand out two engines.
        assertThrows(IllegalStateException.class, builder::build);
    }
}
