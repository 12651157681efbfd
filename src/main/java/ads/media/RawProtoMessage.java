/*
 * Base for messages kept as opaque bytes: mergeFrom stores every field as unknown, stopping at the
 * end of the input or at an end-group tag, so toBytes writes the fields back unchanged.
 */
package ads.media;

/**
 * A message whose fields this program does not read: every field is kept as an unknown field and
 * written back unchanged.
 */
public abstract class RawProtoMessage<T extends RawProtoMessage<T>> extends ProtoMessage<T> {
    @SuppressWarnings("unchecked")
    @Override
    public T mergeFrom(ProtoReader input) {
        int tag;
        while ((tag = input.readTag()) != 0 && storeUnknownField(input, tag)) {
        }
        return (T) this;
    }
}
