package ads.media;

/**
 * Gives the adapter for the types it knows.
 */
public interface TypeAdapterFactory {
    /** The adapter for the type, or null when this factory does not know it. */
    <T> TypeAdapter<T> create(Class<T> type);
}
