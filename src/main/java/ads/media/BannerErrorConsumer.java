/*
 * Error consumer that logs a failure to emit external banner events through the presenter's
 * logger, tagged with the presenter name, and otherwise swallows the error.
 */
package ads.media;

import ad.kit.core.presenter.BannerPresenterImpl;

public final class BannerErrorConsumer<T> implements ValueConsumer<Throwable> {
   public final BannerPresenterImpl presenter;

    public BannerErrorConsumer(BannerPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable error) {
        BannerPresenterImpl.getLogger(this.presenter).log("BannerPresenterImpl", "Unable to emit external banner events " + error);
    }
}
