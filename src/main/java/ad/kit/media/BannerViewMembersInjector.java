/*
 * Fills a banner view's presenter and tweak-data subject fields, taking each value from its
 * provider at injection time. create wraps the two providers, and injectMembers then calls the two
 * static setters, presenter first.
 */
package ad.kit.media;

import com.snap.renbezo.external.BannerView;

import dagger.MembersInjector;
import javax.inject.Provider;
import ad.kit.core.common.ValueSubject;
import app.renbezo.config.RenbeZoTweakData;
import ad.kit.core.presenter.Presenter;

public final class BannerViewMembersInjector implements MembersInjector<BannerView> {
    public final Provider<ValueSubject<RenbeZoTweakData>> adTweakDataSubjectProvider;
    public final Provider<Presenter> presenterProvider;

    /**
     * Parameters come presenter first, the reverse of the field declaration order, and create
     * keeps that same order.
     */
    public BannerViewMembersInjector(Provider<Presenter> presenterProvider, Provider<ValueSubject<RenbeZoTweakData>> adTweakDataSubjectProvider) {
        this.presenterProvider = presenterProvider;
        this.adTweakDataSubjectProvider = adTweakDataSubjectProvider;
    }

    public static MembersInjector<BannerView> create(Provider<Presenter> presenterProvider, Provider<ValueSubject<RenbeZoTweakData>> adTweakDataSubjectProvider) {
        return new BannerViewMembersInjector(presenterProvider, adTweakDataSubjectProvider);
    }

    /**
     * The static setters write the view's field directly and can be used alone by a caller that
     * already holds a value rather than a provider.
     */
    public static void injectAdTweakDataSubject(BannerView bannerView, ValueSubject<RenbeZoTweakData> subject) {
        bannerView.adTweakDataSubject = subject;
    }

    public static void injectPresenter(BannerView bannerView, Presenter presenter) {
        bannerView.presenter = presenter;
    }

    public void injectMembers(BannerView bannerView) {
        injectPresenter(bannerView, this.presenterProvider.get());
        injectAdTweakDataSubject(bannerView, this.adTweakDataSubjectProvider.get());
    }
}
