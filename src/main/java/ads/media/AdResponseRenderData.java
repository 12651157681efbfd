/*
 * Immutable holder that pairs an ad response's render items with its ad product. The list is
 * stored as passed, so later changes the caller makes to it show through renderItems().
 */
package ads.media;

import com.snap.renbezo.internal.AdProduct;

import java.util.List;

/**
 * How an ad response is rendered: its render items and its ad product.
 */
public final class AdResponseRenderData {
    private final List<RenderItem> renderItems;
    private final AdProduct adProduct;

    public AdResponseRenderData(List<RenderItem> renderItems, AdProduct adProduct) {
        this.renderItems = renderItems;
        this.adProduct = adProduct;
    }

    public List<RenderItem> renderItems() {
        return renderItems;
    }

    public AdProduct adProduct() {
        return adProduct;
    }
}
