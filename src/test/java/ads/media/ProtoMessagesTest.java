/*
 * Round-trips protocol-buffer message classes through toBytes, parseFrom and
 * MessageCodec.mergeFrom, and checks that getSerializedSize matches the bytes actually written.
 * The reader and writer are also tested directly. Those tests cover keeping unknown fields,
 * dropping out-of-range values, truncated lengths, a zero tag, overlong varints and the ten-byte
 * encoding of negative int32 values.
 */
package ads.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ProtoMessagesTest {
    /**
     * Narrows each int to its low byte, so values from 128 to 255 such as 0x96 or 0xFF become the
     * negative byte with the same bit pattern.
     */
    static byte[] bytes(int... values) {
        byte[] data = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            data[i] = (byte) values[i];
        }
        return data;
    }

    @Test
    public void messagesWriteReadBackAndSize() {
        DrmRequestMessage drm = new DrmRequestMessage();
        drm.appName = "app";
        drm.enabled = true;
        drm.nonce = bytes(1, 2);
        // Presence bits are compared after parsing, so the reader must set the same bits for the
        // fields it finds as the writer was given.
        drm.hasBits = 2 | 1024 | 16384;
        drm.header = new HeaderMessage();
        byte[] written = drm.toBytes();
        assertEquals(written.length, drm.getSerializedSize());
        DrmRequestMessage read = DrmRequestMessage.parseFrom(written);
        assertEquals("app", read.appName);
        assertArrayEquals(bytes(1, 2), read.nonce);
        assertEquals(true, read.isEnabled());
        assertEquals(drm.hasBits, read.hasBits);
        // Re-encoding the parsed message must reproduce the input byte for byte, which fixes field
        // order as well as content.
        assertArrayEquals(written, read.toBytes());

        AdPayloadMessage payload = new AdPayloadMessage();
        payload.payload = bytes(9);
        payload.presenceBits = 1;
        payload.items = new PayloadItem[]{new PayloadItem(), new PayloadItem()};
        // Bytes 8, 5 are tag 8 (field 1 as a varint) and value 5. The item must write them back
        // unchanged, while the empty first item still counts toward the two entries.
        payload.items[1].mergeFrom(new ProtoReader(bytes(8, 5)));
        AdPayloadMessage payloadRead = AdPayloadMessage.parseFrom(payload.toBytes());
        assertArrayEquals(bytes(9), payloadRead.getPayload());
        assertEquals(2, payloadRead.items.length);
        assertArrayEquals(bytes(8, 5), payloadRead.items[1].toBytes());

        ItemListMessage list = new ItemListMessage();
        list.adSlot = new AdSlot();
        list.items = new Item[]{new Item(), new Item(), new Item()};
        ItemListMessage listRead = MessageCodec.mergeFrom(new ItemListMessage(), list.toBytes());
        assertEquals(3, listRead.items.length);
        // Three empty items and an empty slot must give the same size after parsing, so empty
        // sub-messages are written rather than skipped.
        assertEquals(list.getSerializedSize(), listRead.getSerializedSize());

        ElementListMessage elements = new ElementListMessage();
        // The null entry is not written, so only two elements come back.
        elements.elements = new ListElement[]{new ListElement(), null, new ListElement()};
        elements.mode = 1;
        elements.hasBits = 1;
        ElementListMessage elementsRead = MessageCodec.mergeFrom(new ElementListMessage(), elements.toBytes());
        assertEquals(2, elementsRead.elements.length);
        assertEquals(1, elementsRead.mode);

        AdRequestPayload request = new AdRequestPayload();
        request.context = new ContextMessage();
        request.mode = 8;
        request.format = 2;
        request.presenceFlags = 2 | 4;
        AdRequestPayload requestRead = MessageCodec.mergeFrom(new AdRequestPayload(), request.toBytes());
        assertEquals(8, requestRead.mode);
        assertEquals(2, requestRead.format);
        assertEquals(request.getSerializedSize(), request.toBytes().length);
    }

    @Test
    public void unknownFieldsAndOutOfRangeValues() {
        // Field 2 (type) is 5, outside 0..2, so it is dropped; field 9 is unknown and kept.
        byte[] data = bytes(18, 1, 7, 24, 5, 32, 1, 74, 2, 0x41, 0x42);
        // Tag 18 carries the length-delimited byte 7, tag 24 the varint 5, tag 32 the varint 1 and
        // tag 74 two bytes. The re-encoded bytes below lose only the 24, 5 pair.
        DataMessage message = MessageCodec.mergeFrom(new DataMessage(), data);
        assertArrayEquals(bytes(7), message.data);
        assertEquals(0, message.type);
        assertEquals(1, message.level);
        // Bits 1 and 4 mark the two accepted fields. No bit is set for the dropped value, so type
        // keeps its default 0.
        assertEquals(1 | 4, message.presenceBits);
        assertArrayEquals(bytes(18, 1, 7, 32, 1, 74, 2, 0x41, 0x42), message.toBytes());

        // A sub-message keeps its unknown fields through a round trip.
        AdRequestPayload payload = MessageCodec.mergeFrom(new AdRequestPayload(), bytes(10, 3, 8, 0x96, 1));
        // Tag 10 opens a three-byte sub-message holding field 1 with the varint 0x96, 1, which is
        // 150. Those bytes reach requestInfo intact and are wrapped again unchanged.
        assertArrayEquals(bytes(8, 0x96, 1), payload.requestInfo.toBytes());
        assertArrayEquals(bytes(10, 3, 8, 0x96, 1), payload.toBytes());
    }

    @Test
    public void malformedInputFails() {
        // The length says 5 bytes, but 1 follows.
        assertThrows(IllegalStateException.class, () -> DrmRequestMessage.parseFrom(bytes(10, 5, 1)));
        // Tag 0 is not a field.
        assertThrows(IllegalStateException.class, () -> new ProtoReader(bytes(0, 1)).readTag());
        // A varint longer than ten bytes.
        assertThrows(IllegalStateException.class, () -> new ProtoReader(bytes(0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 1)).readInt64());
        // Negative int32 values take ten bytes and read back.
        byte[] out = new byte[ProtoWriter.computeInt32Size(1, -2)];
        // A negative int32 is sign-extended to 64 bits, so its varint takes ten bytes; with the
        // one-byte tag 8 the buffer is 11 bytes.
        new ProtoWriter(out).writeInt32(1, -2);
        ProtoReader reader = new ProtoReader(out);
        // Tag 8 is field 1 with varint wire type, the tag the writer used.
        assertEquals(8, reader.readTag());
        assertEquals(-2, reader.readInt32());
        assertEquals(11, out.length);
    }
}
