package ads.media;

import com.snap.renbezo.internal.Hk;

import java.util.List;

/**
 * How an ad response is rendered: its render items and its ad product.
 */
public final class AdResponseRenderData {
    private final List<RenderItem> renderItems;
    private final Hk adProduct;

    public AdResponseRenderData(List<RenderItem> renderItems, Hk adProduct) {
        this.renderItems = renderItems;
        this.adProduct = adProduct;
    }

    public List<RenderItem> renderItems() {
        return renderItems;
    }

    public Hk adProduct() {
        return adProduct;
    }
}
