package ads.media;

/**
 * An item once it has loaded.
 */
public final class LoadedItem {
}
