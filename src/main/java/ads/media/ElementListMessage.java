/*
 * Message with a repeated nested ListElement field (1) and an optional int32 mode field (2), whose
 * presence is bit 1 of hasBits. mergeFrom extends the element array once for each run of
 * consecutive field-1 records. writeTo and computeSerializedSize both skip null entries in the
 * array.
 */
package ads.media;

import java.io.IOException;

public final class ElementListMessage extends ProtoMessage<ElementListMessage> {
    public ListElement[] elements;
    public int hasBits;
    public int mode;

    public ElementListMessage() {
        setDefaults();
    }

    @Override
    public void writeTo(ProtoWriter output) throws IOException {
        ListElement[] current;
        ListElement[] initial = this.elements;
        // A null or empty array writes nothing. The loop re-reads this.elements on each pass, and
        // null slots are skipped.
        if (initial != null && initial.length > 0) {
            int i = 0;
            while (true) {
                current = this.elements;
                if (i >= current.length) {
                    break;
                }
                ListElement element = current[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
                i++;
            }
        }
        if ((this.hasBits & 1) != 0) {
            output.writeInt32(2, this.mode);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        ListElement[] current;
        int size = super.computeSerializedSize();
        ListElement[] initial = this.elements;
        if (initial != null && initial.length > 0) {
            int i = 0;
            while (true) {
                current = this.elements;
                if (i >= current.length) {
                    break;
                }
                ListElement element = current[i];
                if (element != null) {
                    size += ProtoWriter.computeMessageSize(1, element);
                }
                i++;
            }
        }
        // mode counts whenever its presence bit is set, so a mode of 0 read from input is still
        // sized and written.
        return (this.hasBits & 1) != 0 ? size + ProtoWriter.computeInt32Size(2, this.mode) : size;
    }

    @Override
    public ElementListMessage mergeFrom(ProtoReader input) {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 10) {
                if (tag != 16) {
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    int value = input.readInt32();
                    // Only 0 and 1 are accepted. Any other value is consumed from the stream but
                    // leaves mode and its bit unchanged.
                    if (value == 0 || value == 1) {
                        this.mode = value;
                        this.hasBits |= 1;
                    }
                }
            } else {
                // The count from getRepeatedFieldArrayLength sets how many new elements are added
                // after the existing ones. Example: 2 existing elements and a run of 3 give 5
                // slots, with indexes 2 to 4 newly read.
                int arrayLength = WireFormat.getRepeatedFieldArrayLength(input, 10);
                ListElement[] existing = this.elements;
                int length = existing == null ? 0 : existing.length;
                int total = arrayLength + length;
                ListElement[] merged = new ListElement[total];
                if (length != 0) {
                    System.arraycopy(existing, 0, merged, 0, length);
                }
                // Each element except the last is followed by reading the next field-1 tag of the
                // run. The last element is read without that step, so the outer loop reads
                // whatever tag comes next.
                while (length < total - 1) {
                    merged[length] = new ListElement();
                    input.readMessage(merged[length]);
                    input.readTag();
                    length++;
                }
                merged[length] = new ListElement();
                input.readMessage(merged[length]);
                this.elements = merged;
            }
        }
    }

    public ElementListMessage setDefaults() {
        this.hasBits = 0;
        this.elements = ListElement.emptyArray();
        this.mode = 0;
        this.unknownFields = null;
        this.cachedSize = -1;
        return this;
    }
}
