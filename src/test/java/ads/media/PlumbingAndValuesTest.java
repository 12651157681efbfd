/*
 * Tests low-level plumbing and small value types: a sink that drains a segmented buffer into a
 * stream, refusal of incoming HTTP/2 streams, lookup of JSON type adapters through an ordered
 * factory list, and round trips of protobuf-style messages with cached sizes. Further cases cover
 * stopwatch arithmetic, map and response helpers, path and grid values, error fallbacks and
 * logging, latency metrics with dimensions, and expiry times. The Clock and Logs fakes make time
 * and log output fixed values that the asserts can compare exactly.
 */
package ads.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.snap.renbezo.internal.EmptyReadOnlyMap;
import com.snap.renbezo.internal.AdProduct;
import com.snap.renbezo.internal.KeyValuePair;
import com.snap.renbezo.internal.AdMetric;
import com.snap.renbezo.internal.MediaLocationType;
import com.snap.renbezo.internal.Http2ErrorCode;
import com.snap.renbezo.internal.AdType;
import kotlin.jvm.internal.Ref;
import com.snap.renbezo.internal.OptionalValue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.StringWriter;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;

import sdk.lib.ads.core.AdMediaResolver;

public class PlumbingAndValuesTest {

    /**
     * Returns one settable value for both elapsed and wall-clock time, so each test sets the time
     * explicitly.
     */
    static final class Clock extends AdsClock {
        long now;

        @Override
        public long elapsedRealtime() {
            return now;
        }

        @Override
        public long currentTimeMillis() {
            return now;
        }
    }

    /**
     * Keeps each line as "tag: message" so whole log lines can be compared.
     */
    static final class Logs extends AdsLogger {
        final List<String> lines = new ArrayList<>();

        @Override
        public void log(String tag, String message) {
            lines.add(tag + ": " + message);
        }
    }

    @Test
    public void outputStreamSinkMovesBufferedSegments() throws IOException {
        byte[] bytes = new byte[10_000];
        for (int i = 0; i < bytes.length; i++) {
            // Each byte holds its index mod 256, so any bytes written out of order or dropped show
            // up in the array compare.
            bytes[i] = (byte) i;
        }
        DataBuffer buffer = new DataBuffer().write(bytes);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        OutputStreamSink sink = new OutputStreamSink(new Timeout(), out);
        // Writes 9,000 of the 10,000 buffered bytes; the remaining 1,000 must stay readable in
        // order. Once they are read, the buffer has no head segment left.
        sink.write(buffer, 9_000);
        sink.flush();

        assertArrayEquals(java.util.Arrays.copyOf(bytes, 9_000), out.toByteArray());
        assertEquals(1_000, buffer.size());
        assertArrayEquals(java.util.Arrays.copyOfRange(bytes, 9_000, 10_000), buffer.readByteArray(1_000));
        assertNull(buffer.head);
        // Asking to write more bytes than the buffer holds (3 of 2) throws
        // ArrayIndexOutOfBoundsException.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> sink.write(new DataBuffer().write(new byte[2]), 3));
        // The deadline is already past, so the write fails with InterruptedIOException.
        OutputStreamSink late = new OutputStreamSink(new Timeout().deadlineNanoTime(System.nanoTime() - 1), out);
        assertThrows(InterruptedIOException.class, () -> late.write(new DataBuffer().write(new byte[1]), 1));
        assertEquals("sink(" + out + ")", sink.toString());
    }

    @Test
    public void incomingStreamsAreRefused() {
        StreamHandle stream = new StreamHandle(3);
        // The default listener leaves the stream alone, while the refusing handler fails it with
        // REFUSED_STREAM. The later CANCEL does not replace the first error code, which is 7.
        ConnectionListener.DEFAULT.apply(stream);
        assertNull(stream.getErrorCode());
        new RefusedStreamErrorHandler().apply(stream);
        stream.fail(Http2ErrorCode.CANCEL);
        assertSame(Http2ErrorCode.REFUSED_STREAM, stream.getErrorCode());
        assertEquals(7, stream.getErrorCode().code);
    }

    @SuppressWarnings("unchecked")
    private static <T> TypeAdapter<T> adapterFor(Class<T> type) {
        for (TypeAdapterFactory factory : TypeAdapters.FACTORIES) {
            TypeAdapter<T> adapter = factory.create(type);
            if (adapter != null) {
                return adapter;
            }
        }
        return null;
    }

    @Test
    public void typeAdaptersKeepTheirFactories() throws IOException {
        assertEquals(22, TypeAdapters.FACTORIES.size());
        assertSame(TypeAdapters.IntegerAdapter, adapterFor(int.class));
        // The subclasses Inet4Address and GregorianCalendar get the adapters of their base types.
        assertSame(TypeAdapters.InetAddressAdapter, adapterFor(Inet4Address.class));
        assertSame(TypeAdapters.CalendarAdapter, adapterFor(GregorianCalendar.class));
        assertSame(TypeAdapters.LocaleAdapter, adapterFor(Locale.class));
        assertNull(adapterFor(Thread.class));

        StringWriter text = new StringWriter();
        JsonWriter out = new JsonWriter(text);
        out.beginArray();
        adapterFor(Integer.class).write(out, 5);
        adapterFor(Inet4Address.class).write(out, (Inet4Address) InetAddress.getByName("127.0.0.1"));
        // The Calendar month is zero-based, so 1 here is written as the raw field value 1.
        adapterFor(Calendar.class).write(out, new GregorianCalendar(2020, 1, 3, 4, 5, 6));
        adapterFor(Locale.class).write(out, Locale.US);
        adapterFor(StringBuilder.class).write(out, new StringBuilder("sb"));
        BitSet bits = new BitSet();
        bits.set(0);
        bits.set(2);
        // Bits 0 and 2 give [1,0,1]: one entry per bit up to the highest set bit.
        adapterFor(BitSet.class).write(out, bits);
        TypeAdapters.BitSetAdapter.write(out, null);
        out.endArray();

        assertEquals("[5,\"127.0.0.1\",{\"year\":2020,\"month\":1,\"dayOfMonth\":3,\"hourOfDay\":4,\"minute\":5,\"second\":6},\"en_US\",\"sb\",[1,0,1],null]", text.toString());
        assertThrows(UnsupportedOperationException.class, () -> TypeAdapters.ClassAdapter.write(out, String.class));
        // The Class adapter refuses to write, and NaN is not accepted as a number.
        assertThrows(IllegalArgumentException.class, () -> TypeAdapters.NumberAdapter.write(out, Double.NaN));
    }

    @Test
    public void signalMessagesRoundTripWithTheirSizes() {
        SignalPayload payload = new SignalPayload();
        payload.label = "ad";
        payload.sequence = 300;
        payload.payload = "unset";
        // Only the first two presence bits are set, so "unset" is not written. It comes back as
        // the default empty string.
        payload.presenceFlags = 1 | 2;
        byte[] bytes = payload.toBytes();
        // 10 is field 1 as length-delimited, followed by length 2 and "ad". 16 is field 2 as a
        // varint, and 300 encodes as 0xAC 0x02: the low seven bits 0x2C with the continuation bit
        // set, then 2.
        assertArrayEquals(new byte[]{10, 2, 'a', 'd', 16, (byte) 0xAC, 2}, bytes);
        // toBytes stores the message length in cachedSize.
        assertEquals(7, payload.cachedSize);
        SignalPayload read = new SignalPayload().mergeFrom(new ProtoReader(bytes));
        assertEquals("ad", read.label);
        assertEquals(300, read.sequence);
        assertEquals("", read.payload);
        assertEquals(3, read.presenceFlags);

        SignalEnvelope envelope = new SignalEnvelope();
        // The header keeps the bytes it doesn't recognize as unknown fields and writes them back
        // as they were. That gives 10,2,8,5 for field 1 and 18,0 for the empty context.
        envelope.header = new HeaderMessage().mergeFrom(new ProtoReader(new byte[]{8, 5}));
        envelope.context = new ContextMessage();
        byte[] envelopeBytes = envelope.toBytes();
        assertArrayEquals(new byte[]{10, 2, 8, 5, 18, 0}, envelopeBytes);
        assertEquals(6, envelope.cachedSize);
        SignalEnvelope back = new SignalEnvelope().mergeFrom(new ProtoReader(envelopeBytes));
        assertArrayEquals(new byte[]{8, 5}, back.header.unknownFields);
        assertEquals(0, back.context.getSerializedSize());
        // The declared length of 4 is longer than the one byte that follows, so parsing throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new SignalEnvelope().mergeFrom(new ProtoReader(new byte[]{10, 4, 8})));
    }

    @Test
    public void smallUtilitiesAndValues() throws IOException {
        Clock clock = new Clock();
        Stopwatch stopwatch = new Stopwatch(clock);
        clock.now = 1_000;
        stopwatch.start();
        clock.now = 1_200;
        stopwatch.stop();
        clock.now = 2_000;
        stopwatch.start();
        clock.now = 2_050;
        // The second start while already running is ignored. The current run therefore counts from
        // 2,000, so elapsed is 100, and the total is the earlier 200 plus 100.
        stopwatch.start();
        clock.now = 2_100;
        assertEquals(100, stopwatch.elapsed());
        assertEquals(300, stopwatch.total());

        StringBuilder text = new StringBuilder();
        TextAppender.appendValue(text, 'x', null);
        TextAppender.appendValue(text, 5, null);
        // Chars and ints are appended as text, and the transform is applied when one is given.
        TextAppender.appendValue(text, "s", value -> "<" + value + ">");
        assertEquals("x5<s>", text.toString());

        // When a key repeats, the later pair wins, so "a" ends as 3.
        Map<String, Integer> map = MapsKtKt.hashMapOf(new KeyValuePair<>("a", 1), new KeyValuePair<>("b", 2), new KeyValuePair<>("a", 3));
        assertEquals(Map.of("a", 3, "b", 2), map);
        assertEquals(Map.of("k", 1), MapsKtKt.toMap(List.of(new KeyValuePair<>("k", 1))));
        // An empty list yields the shared EmptyReadOnlyMap instance and not a new map.
        assertSame(EmptyReadOnlyMap.INSTANCE, MapsKtKt.toMap(Collections.<KeyValuePair<String, Integer>>emptyList()));

        // 204 with no error counts as success. A 200 that carries an error fails, and so does the
        // redirect 301.
        assertTrue(new SnapAdsResponse("u", 204, null, null, null, 1, Map.of()).isSuccessful());
        assertFalse(new SnapAdsResponse("u", 200, null, new IOException(), null, 1, Map.of()).isSuccessful());
        assertFalse(new SnapAdsResponse("u", 301, null, null, null, 1, Map.of()).isSuccessful());

        // A chain of parents and a flat list of segments compare equal and hash alike; toString
        // joins the segments with '/', parent first.
        StaticPage nested = new StaticPage(new CoreConfig(), "media", new StaticPage(new CoreConfig(), "ads", null));
        StaticPage flat = new StaticPage(new CoreConfig(), List.of("ads", "media"), null);
        assertEquals("ads/media", nested.toString());
        assertEquals(flat, nested);
        assertEquals(flat.hashCode(), nested.hashCode());
        assertNotEquals(flat, new StaticPage(new CoreConfig(), "ads", null));

        TileGrid grid = new TileGrid("grid", 2, 3, 1.0, true);
        // The aspect ratio 1.5 is 3 / 2, and the area is 2 × 3.
        assertEquals(1.5, grid.getAspectRatio(), 0);
        assertEquals(6, grid.getArea());
    }

    @Test
    public void petraFallbackAndMediaErrorsAreLogged() {
        Logs logs = new Logs();
        AdEntity fallback = new AdEntity(null);
        // The fallback entity is returned, and the error is logged under the AdProvider tag with
        // its full toString.
        assertSame(fallback, new PetraSignalFallback<>(new AdProvider(logs), fallback).apply(new IllegalStateException("no signals")));
        // The media error logger writes only the exception message, under its own tag.
        new MediaErrorLogger<>(new AdMediaResolver(logs)).accept(new IOException("boom"));
        assertEquals(List.of("AdProvider: generatePetraAdSignalsForAdEntity error java.lang.IllegalStateException: no signals",
                "RenbeZoMediaResolver: Got error boom"), logs.lines);

        // With nulls and 6, the missing strings come out empty, so the object equals the
        // three-argument form and hashes the same.
        PetraSetting defaults = new PetraSetting(true, null, null, 6, null);
        assertEquals(new PetraSetting(true, "", ""), defaults);
        assertEquals(new PetraSetting(true, "", "").hashCode(), defaults.hashCode());
        assertNotEquals(new PetraSetting(false, "", ""), defaults);
    }

    @Test
    public void mediaLoadLatencyIsRecordedWithItsDimensions() {
        Clock clock = new Clock();
        Ref.LongRef start = new Ref.LongRef();
        start.element = 100;
        clock.now = 350;
        AdMetrics metrics = new AdMetrics();
        // Latency is now minus start, 350 − 100 = 250. It is recorded even though the loaded value
        // is absent.
        new MediaLoadReporter<>(clock, start, metrics, AdMetric.TOP_MEDIA_DOWNLOAD_TIME, AdType.APP_INSTALL, AdProduct.INTERSTITIAL, MediaLocationType.URL).accept(OptionalValue.absent());

        // The value is stored under the metric with all three dimensions and also under the plain
        // metric. A different dimension value finds nothing.
        assertEquals(List.of(250L), metrics.values(AdMetric.TOP_MEDIA_DOWNLOAD_TIME.withDimension("ad_type", "APP_INSTALL").withDimension("ad_product", "INTERSTITIAL").withDimension("media_loc_type", "URL")));
        assertEquals(List.of(250L), metrics.values(AdMetric.TOP_MEDIA_DOWNLOAD_TIME));
        assertEquals(List.of(), metrics.values(AdMetric.TOP_MEDIA_DOWNLOAD_TIME.withDimension("ad_type", "NO_FILL")));
    }

    @Test
    public void timedEntriesExpireAfterTheServerOrDefaultTtl() {
        Clock clock = new Clock();
        clock.now = 1_000;
        // With now = 1,000, an entry served with a 5,000 TTL expires at 6,000. The image without
        // one gets 1,000 + 60,000, and the video gets 1,000 + 30,000.
        TimedEventFactory factory = new TimedEventFactory(new OffsetCalculator(60_000, 30_000), clock);
        AdRequest request = new AdRequest("creative", AdProduct.INTERSTITIAL);
        MediaEntry image = new MediaEntry("i", 1, 1, 0, false);
        MediaEntry video = new MediaEntry("v", 1, 1, 5_000, false);

        TimedEntry served = factory.createEntry(request, new AdMedia(null, image, List.of(image), 5_000));
        // The key joins the product and the creative id with '/'.
        assertEquals("INTERSTITIAL/creative", served.key);
        assertEquals(6_000, served.expiresAt);
        assertEquals(61_000, factory.createEntry(request, new AdMedia(image, List.of(image))).expiresAt);
        assertEquals(31_000, factory.createEntry(request, new AdMedia(video, List.of(video))).expiresAt);
    }
}
