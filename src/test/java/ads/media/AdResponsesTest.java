/*
 * Builds protobuf-style response bytes by hand and checks what the parser and the inventory mapper
 * make of them. f writes one field and m joins fields into a message, so a nested message is f
 * applied to the result of m. The parser test covers a full fill, a no-fill, a product mismatch
 * and truncated bytes. The inventory test covers absent, empty and mixed creative packs, and what
 * reaches the cache and the metrics.
 */
package ads.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.snap.renbezo.internal.AdSourceType;
import com.snap.renbezo.internal.AdditionalFormatType;
import com.snap.renbezo.internal.DisclosureType;
import com.snap.renbezo.internal.Pair;
import com.snap.renbezo.internal.AdProduct;
import com.snap.renbezo.internal.NoAdReason;
import com.snap.renbezo.internal.RenbeZoAdType;
import com.snap.renbezo.internal.RenbeZoMetric;
import com.snap.renbezo.internal.RenbeZoRequest;
import com.snap.renbezo.internal.AdMetric;
import com.snap.renbezo.internal.AdRequestType;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class AdResponsesTest {
    /** One field: text and bytes length-delimited, numbers and booleans as varints. */
    static byte[] f(int field, Object value) {
        // Strings are encoded as UTF-8 and then written like byte arrays, length-delimited; every
        // other type yields no raw bytes.
        byte[] raw = value instanceof String ? ((String) value).getBytes(StandardCharsets.UTF_8) : value instanceof byte[] ? (byte[]) value : null;
        // Booleans become 0 or 1 and numbers their long value; a value of any other type is
        // written as the number 0.
        long number = value instanceof Boolean ? ((Boolean) value ? 1 : 0) : value instanceof Number ? ((Number) value).longValue() : 0;
        // The array is sized exactly for the field, tag included, so the writer fills it
        // completely.
        byte[] out = new byte[raw != null ? ProtoWriter.computeBytesSize(field, raw) : ProtoWriter.computeInt64Size(field, number)];
        if (raw != null) {
            new ProtoWriter(out).writeBytes(field, raw);
        } else {
            new ProtoWriter(out).writeInt64(field, number);
        }
        return out;
    }

    static byte[] m(byte[]... fields) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] field : fields) {
            out.write(field, 0, field.length);
        }
        return out.toByteArray();
    }

    /**
     * Content made of a base URL and two media entries; the parser later resolves the chosen
     * entry's URL as that base plus "n.mp4".
     */
    static final byte[] CONTENT = m(f(1, "https://m.example/"), f(2, m(f(1, "p.mp4"), f(6, 1))), f(2, m(f(1, "n.mp4"), f(3, 10), f(5, 3000L))));

    private static byte[] response(int adType) {
        byte[] item = m(f(1, "i-1"), f(2, 1), f(3, "top"), f(5, m(f(1, 7L))), f(6, m(f(1, "x"))),
                f(7, m(f(1, 1), f(2, m(f(1, AdditionalFormatType.ADDITIONAL_FORMAT.ordinal()), f(2, "a"))))),
                f(8, m(f(1, "paid"))), f(9, CONTENT), f(11, "Go"));
        byte[] user = m(f(1, "https://u.example/"), f(2, "p"), f(3, "s"), f(4, "name"), f(5, "icon"), f(6, true));
        // Field 99 is one the assertions never look at, and the parse below still succeeds with it
        // present.
        return m(f(1, adType), f(2, "m-1"), f(3, "hello"), f(4, user), f(5, item), f(6, "e"), f(8, m(f(1, "t"))), f(99, "later"));
    }

    @Test
    public void responseBytesBecomeParsedResponse() {
        List<RenbeZoMetric> counted = new ArrayList<>();
        // Metrics the parser reports go into this list, so the test can see which cases count one.
        AdResponseParser parser = new AdResponseParser(new OptionsResolver(), new SnapDataBuilder(), new TileGridFactory(),
                new ResponseValidator(), counted::add, new FormatResolver());
        // The request asks only for product 7, the value in the item's options field; the later
        // request asks for 8.
        RenbeZoRequest request = new RenbeZoRequest(new long[]{7}, false);
        byte[] bytes = response(1);
        ParsedAdResponse parsed = parser.createAdResponse("r-1", request, bytes, 42L, AdSourceType.PRIMARY, false);
        assertEquals(RenbeZoAdType.THREE_V, parsed.getAdType());
        assertEquals("m-1", parsed.getMessageId());
        assertEquals("hello", parsed.getMessageText());
        assertEquals("https://u.example/p", parsed.getUserInfo().getProfileUrl());
        assertTrue(parsed.getUserInfo().isBlackListed());
        assertEquals(Collections.singletonList("e"), parsed.getEntries());
        assertArrayEquals(new String[]{"t"}, parsed.getTags());
        AdItem item = parsed.getItems().get(0);
        assertEquals("top", item.getTopText());
        assertEquals(7L, item.options().productId());
        assertEquals(DisclosureType.POLITICAL, item.getDisclosureType());
        assertEquals("paid", item.getDisclosure().getText());
        assertEquals("a", item.getAdditionalAssets().get(0).getAdditionalFormatUrl());
        // The political entry is kept among all entries but not selected.
        assertEquals(2, item.getAdMedia().getEntries().size());
        assertEquals("https://m.example/n.mp4", ((MediaEntry) item.getAdMedia().renderData()).getUrl());
        // The raw response is the same array that was passed in, not a copy.
        assertSame(bytes, parsed.getRawResponse());

        // NO_FILL returns at once; a response naming a product the request did not ask for is
        // counted and becomes NO_FILL.
        assertTrue(parser.createAdResponse("r-2", request, response(0), 1, AdSourceType.PRIMARY, false).getItems().isEmpty());
        assertTrue(counted.isEmpty());
        ParsedAdResponse invalid = parser.createAdResponse("r-3", new RenbeZoRequest(new long[]{8}, true), bytes, 1, AdSourceType.PETRA, true);
        assertEquals(RenbeZoAdType.NO_FILL, invalid.getAdType());
        assertTrue(invalid.getItems().isEmpty());
        assertNull(invalid.getUserInfo());
        assertEquals(Collections.singletonList(RenbeZoMetric.INVALID_PROTO_RESPONSE_PARSING), counted);
        // Bytes that do not parse fail the call.
        assertThrows(IllegalStateException.class, () -> parser.createAdResponse("r-4", request, Arrays.copyOf(bytes, 20), 1, AdSourceType.PRIMARY, false));
    }

    @Test
    public void inventoryResponseBecomesCachedMedia() {
        // The reporter, metrics and cache are kept in locals so their contents can be checked
        // after the mapper runs.
        IssueReporter issues = new IssueReporter();
        AdMetrics metrics = new AdMetrics();
        ResponseCache cache = new ResponseCache();
        AdInventoryProvider provider = new AdInventoryProvider(issues, new AdMediaParser(), metrics, cache);
        AdRequest request = new AdRequest("creative-1", AdProduct.BANNER);
        // The mapper serves one banner request for "creative-1" under the request id "req-9".
        AdResponseMapper<?, ?> mapper = new AdResponseMapper<>(provider, Collections.singletonList(request), "req-9", new AdPayloadMessage(), AdRequestType.SERVE);

        // A response with no pack array yields a parse-error result with no media. An empty array
        // also yields a result, checked here only through the issues.
        AdResponseResult none = AdRequestsTest.valueOf(mapper.apply(new Pair<>(new InventoryResponse(new byte[]{1}, "inv", null), 0)));
        AdRequestsTest.valueOf(mapper.apply(new Pair<>(new InventoryResponse(new byte[]{1}, "inv", new CreativePack[0]), 0)));
        // Each issue is the severity, the issue name and the request id joined with no separator
        // between name and id.
        assertEquals(Arrays.asList("HIGH: null_inv_responsereq-9", "HIGH: empty_inv_responsereq-9"), issues.getIssues());
        assertEquals(NoAdReason.RESPONSE_PARSE_ERROR, none.getError());
        assertFalse(none.getMedia().isPresent());

        CreativePack good = new CreativePack("creative-1", CONTENT, 60000);
        CreativePack bad = new CreativePack("creative-1", new byte[]{10, 9}, 60000);
        // Both packs name "creative-1" and carry the same lifetime of 60000, yet the result holds
        // a single media item.
        AdResponseResult result = AdRequestsTest.valueOf(mapper.apply(new Pair<>(new InventoryResponse(new byte[]{(byte) 0xAB}, "inv", new CreativePack[]{good, bad}), 0)));
        assertNull(result.getError());
        List<?> media = (List<?>) result.getMedia().get();
        assertEquals(1, media.size());
        // The cache holds the very list the result returned, stored under the creative id.
        assertSame(media, cache.getMedia("creative-1"));
        assertEquals(1, ((AdMedia) media.get(0)).getEntries().size());
        // The lifetime is counted once and its 60000 recorded once, although two packs carried it.
        assertEquals(1L, metrics.count(AdMetric.SERVER_CACHE_TTL_SET));
        assertEquals(Collections.singletonList(60000L), metrics.values(AdMetric.SERVER_CACHE_TTL_LENGTH));
    }
}
