/*
 * Protocol-buffer message holding one optional AdSlot (field 1) and a repeated list of Item (field
 * 2). When writing or sizing, a null adSlot is omitted and null array elements are skipped.
 * mergeFrom merges a repeated adSlot into the existing instance and appends incoming items after
 * those already present, so merging twice accumulates items rather than replacing them.
 */
package ads.media;

import java.io.IOException;

public final class ItemListMessage extends ProtoMessage<ItemListMessage> {
    public AdSlot adSlot;
    public Item[] items;

    public ItemListMessage() {
        clear();
    }

    /**
     * Resets to no slot and a shared empty item array, with no unknown fields and an uncomputed
     * size.
     */
    public ItemListMessage clear() {
        adSlot = null;
        items = Item.emptyArray();
        this.unknownFields = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(ProtoWriter output) throws IOException {
        if (adSlot != null) {
            output.writeMessage(1, adSlot);
        }
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                Item element = items[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (adSlot != null) {
            size += ProtoWriter.computeMessageSize(1, adSlot);
        }
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                Item element = items[i];
                if (element != null) {
                    size += ProtoWriter.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public ItemListMessage mergeFrom(ProtoReader input) {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1, length-delimited. The slot is created only when absent, so a
                // second occurrence merges into the same object.
                case 10:
                    if (adSlot == null) {
                        adSlot = new AdSlot();
                    }
                    input.readMessage(adSlot);
                    break;
                case 18:
                    // arrayLength is the number of items read in this pass, and they are appended
                    // after the current ones. For example, 2 existing items and an arrayLength of
                    // 3 give a 5-slot array. Indices 2 and 3 are read inside the loop, each
                    // followed by a readTag that consumes the next item's tag. Index 4 is read
                    // after the loop with no extra tag read, so the outer loop's readTag picks up
                    // whatever field follows.
                    int arrayLength = WireFormat.getRepeatedFieldArrayLength(input, 18);
                    int i = (items == null) ? 0 : items.length;

                    Item[] newData = new Item[arrayLength + i];
                    if (i != 0) {
                        System.arraycopy(items, 0, newData, 0, i);
                    }

                    for (; i < newData.length - 1; i++) {
                        newData[i] = new Item();
                        input.readMessage(newData[i]);
                        input.readTag();
                    }
                    newData[i] = new Item();
                    input.readMessage(newData[i]);
                    items = newData;
                    break;
                default:
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }
}
