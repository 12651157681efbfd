package ads.media;

import java.util.List;

public interface ItemsListener {
    /**
     * Called with the list of items once they have loaded.
     */
    void onItemsLoaded(List<LoadedItem> list);
}
