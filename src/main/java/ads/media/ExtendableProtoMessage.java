package ads.media;

/**
 * A message whose unknown fields may carry extensions; they are kept and written back like any
 * other unknown field.
 */
public abstract class ExtendableProtoMessage<T extends ExtendableProtoMessage<T>> extends ProtoMessage<T> {
}
