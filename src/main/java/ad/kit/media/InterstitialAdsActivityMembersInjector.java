/*
 * Sets nine dependencies on an interstitial ads activity: four ad players, a logger, a scheduler,
 * an event subject of ad actions, a value subject of the latest ad and a location manager. Each
 * comes from its own provider. create wraps the providers, and injectMembers fetches one value
 * from each provider and hands it to the matching static setter. The static setters assign one
 * activity field directly and can be called alone.
 */
package ad.kit.media;

import com.snap.renbezo.external.InterstitialAdsActivity;
import com.snap.renbezo.player.AppInstallAdPlayer;
import com.snap.renbezo.player.NoFillAdPlayer;
import com.snap.renbezo.player.ThreeVAdPlayer;
import com.snap.renbezo.player.WebViewAdPlayer;

import ads.media.AdsLogger;
import ads.media.EventSubject;
import dagger.MembersInjector;
import javax.inject.Provider;
import ads.media.Scheduler;
import ad.kit.core.common.ValueSubject;
import app.ads.location.RenbeZoLocationManager;

public final class InterstitialAdsActivityMembersInjector implements MembersInjector<InterstitialAdsActivity> {
    /**
     * There is one provider per injected field, and each is read only inside injectMembers.
     */
    public final Provider<RenbeZoLocationManager> renbeZoLocationManagerProvider;
    public final Provider<AppInstallAdPlayer> appInstallAdPlayerProvider;
    public final Provider<EventSubject<AdAction>> internalEventSubjectProvider;
    public final Provider<AdsLogger> loggerProvider;
    public final Provider<NoFillAdPlayer> noFillAdPlayerProvider;

    public final Provider<ValueSubject<LatestAd>> latestAdsProvider;
    public final Provider<Scheduler> schedulerProvider;
    public final Provider<ThreeVAdPlayer> threeVAdPlayerProvider;
    public final Provider<WebViewAdPlayer> webViewAdPlayerProvider;

    /**
     * Parameters follow the order in which injectMembers injects, not the field declaration order.
     */
    public InterstitialAdsActivityMembersInjector(Provider<ThreeVAdPlayer> threeVAdPlayerProvider, Provider<AppInstallAdPlayer> appInstallAdPlayerProvider, Provider<WebViewAdPlayer> webViewAdPlayerProvider, Provider<NoFillAdPlayer> noFillAdPlayerProvider, Provider<AdsLogger> loggerProvider, Provider<Scheduler> schedulerProvider, Provider<EventSubject<AdAction>> internalEventSubjectProvider, Provider<ValueSubject<LatestAd>> latestAdsProvider, Provider<RenbeZoLocationManager> renbeZoLocationManagerProvider) {
        this.threeVAdPlayerProvider = threeVAdPlayerProvider;
        this.appInstallAdPlayerProvider = appInstallAdPlayerProvider;
        this.webViewAdPlayerProvider = webViewAdPlayerProvider;
        this.noFillAdPlayerProvider = noFillAdPlayerProvider;
        this.loggerProvider = loggerProvider;
        this.schedulerProvider = schedulerProvider;
        this.internalEventSubjectProvider = internalEventSubjectProvider;
        this.latestAdsProvider = latestAdsProvider;
        this.renbeZoLocationManagerProvider = renbeZoLocationManagerProvider;
    }

    /**
     * A static factory taking the same parameters in the same order as the constructor, returned
     * as the MembersInjector interface.
     */
    public static MembersInjector<InterstitialAdsActivity> create(Provider<ThreeVAdPlayer> threeVAdPlayerProvider, Provider<AppInstallAdPlayer> appInstallAdPlayerProvider, Provider<WebViewAdPlayer> webViewAdPlayerProvider, Provider<NoFillAdPlayer> noFillAdPlayerProvider, Provider<AdsLogger> loggerProvider, Provider<Scheduler> schedulerProvider, Provider<EventSubject<AdAction>> internalEventSubjectProvider, Provider<ValueSubject<LatestAd>> latestAdsProvider, Provider<RenbeZoLocationManager> renbeZoLocationManagerProvider) {
        return new InterstitialAdsActivityMembersInjector(threeVAdPlayerProvider, appInstallAdPlayerProvider, webViewAdPlayerProvider, noFillAdPlayerProvider, loggerProvider, schedulerProvider, internalEventSubjectProvider, latestAdsProvider, renbeZoLocationManagerProvider);
    }

    /**
     * Each static setter below writes exactly one activity field and nothing else, so a caller
     * holding a value rather than a provider can use it directly.
     */
    public static void injectRenbeZoLocationManager(InterstitialAdsActivity interstitialAdsActivity, RenbeZoLocationManager renbeZoLocationManager) {
        interstitialAdsActivity.renbeZoLocationManager = renbeZoLocationManager;
    }

    public static void injectAppInstallAdPlayer(InterstitialAdsActivity interstitialAdsActivity, AppInstallAdPlayer appInstallAdPlayer) {
        interstitialAdsActivity.appInstallAdPlayer = appInstallAdPlayer;
    }

    /**
     * The event subject is typed to carry AdAction values from this package.
     */
    public static void injectInternalEventSubject(InterstitialAdsActivity interstitialAdsActivity, EventSubject<AdAction> eventSubject) {
        interstitialAdsActivity.internalEventSubject = eventSubject;
    }

    public static void injectLatestAds(InterstitialAdsActivity interstitialAdsActivity, ValueSubject<LatestAd> latestAds) {
        interstitialAdsActivity.latestAds = latestAds;
    }

    public static void injectLogger(InterstitialAdsActivity interstitialAdsActivity, AdsLogger adsLogger) {
        interstitialAdsActivity.logger = adsLogger;
    }

    public static void injectNoFillAdPlayer(InterstitialAdsActivity interstitialAdsActivity, NoFillAdPlayer noFillAdPlayer) {
        interstitialAdsActivity.noFillAdPlayer = noFillAdPlayer;
    }

    public static void injectScheduler(InterstitialAdsActivity interstitialAdsActivity, Scheduler scheduler) {
        interstitialAdsActivity.scheduler = scheduler;
    }

    public static void injectThreeVAdPlayer(InterstitialAdsActivity interstitialAdsActivity, ThreeVAdPlayer threeVAdPlayer) {
        interstitialAdsActivity.threeVAdPlayer = threeVAdPlayer;
    }

    /**
     * Writes the activity field spelled webviewAdPlayer, with a lowercase v.
     */
    public static void injectWebviewAdPlayer(InterstitialAdsActivity interstitialAdsActivity, WebViewAdPlayer webViewAdPlayer) {
        interstitialAdsActivity.webviewAdPlayer = webViewAdPlayer;
    }

    /**
     * Calls get once on each provider per injection: the four players first, then the logger, the
     * scheduler, the two subjects, and the location manager last. Whether get returns a shared or
     * a fresh object is up to each provider.
     */
    public void injectMembers(InterstitialAdsActivity interstitialAdsActivity) {
        injectThreeVAdPlayer(interstitialAdsActivity, this.threeVAdPlayerProvider.get());
        injectAppInstallAdPlayer(interstitialAdsActivity, this.appInstallAdPlayerProvider.get());
        injectWebviewAdPlayer(interstitialAdsActivity, this.webViewAdPlayerProvider.get());
        injectNoFillAdPlayer(interstitialAdsActivity, this.noFillAdPlayerProvider.get());
        injectLogger(interstitialAdsActivity, this.loggerProvider.get());
        injectScheduler(interstitialAdsActivity, this.schedulerProvider.get());
        injectInternalEventSubject(interstitialAdsActivity, this.internalEventSubjectProvider.get());
        injectLatestAds(interstitialAdsActivity, this.latestAdsProvider.get());
        injectRenbeZoLocationManager(interstitialAdsActivity, this.renbeZoLocationManagerProvider.get());
    }
}
