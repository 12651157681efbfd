/*
 * Builds the ad kit's whole object graph eagerly in one constructor: the shared bindings,
 * contexts, subjects, preferences, session, networking, request API, manager façade, tracking and
 * the four ad players. Objects are wired through lambdas that return already-built fields, so
 * every consumer gets the same instance rather than a new one per call. The getters return those
 * fields, and AppComponentImpl turns them into members injectors for BannerView and
 * InterstitialAdsActivity. Construction order matters because later objects take earlier fields,
 * and constructing a component replaces the process-wide DependencyBindings.bindingsInstance.
 */
package app.renbezo.di;

import android.content.Context;

import app.ads.config.AdSettings;
import app.ads.kit.context.RenbeZoContext;
import app.ads.kit.media.AdIssuesReporterApi;
import app.ads.kit.media.AdRequestHeaderInjector;
import app.ads.kit.media.AdRequestHttpInterfaceFactory;
import app.ads.kit.media.AdsSchedulersProvider;
import app.ads.kit.media.Graphene;
import app.ads.location.DisplayUtilsHolder;
import app.ads.location.RenbeZoLocationManager;
import app.ads.network.CertificatePinnerFactory;
import app.ads.network.MediaDownloader;
import app.ads.network.RetryingAdRequestApi;
import app.ads.render.media.RenbeZoMediaSourceFactory;
import app.renbezo.config.RenbeZoConfigurationProviderFactory;
import app.renbezo.config.RenbeZoConstants;
import app.renbezo.config.RenbeZoTweakData;
import app.renbezo.core.kit.RenbeZo;
import app.renbezo.core.media.RenbeZoLogger;
import app.renbezo.core.media.UuidGenerator;
import app.playback.ui.media.view.PlaybackPicasso;
import ads.media.RequestModifier;
import ads.media.TopSnapAdTrackInfoBuilder;
import renbezo.playback.AdPlaybackFactory;
import renbezo.track.AdTrackBuilder;
import renbezo.track.TrackRequestModifier;
import renbezo.playback.PlaybackEventListener;
import renbezo.playback.PlaybackPageModelFactory;
import app.renbezo.core.network.RenbeZoNetworkConfig;

import ad.kit.core.common.ValueSubject;
import ad.kit.core.presenter.BannerPresenterImpl;
import ad.kit.core.presenter.Presenter;
import ad.kit.media.AdAction;
import ad.kit.media.BannerViewMembersInjector;
import ad.kit.media.InterstitialAdsActivityMembersInjector;
import ad.kit.media.LatestAd;
import ad.kit.media.RenbeZoFactory;
import ad.kit.media.RenbeZoManager;
import ad.kit.sdk.common.Network;
import ad.kit.sdk.config.AdSize;
import ad.kit.sdk.config.RenbeZoConfig;

import com.snap.renbezo.config.RenbeZoConfigurationProvider;
import com.snap.renbezo.external.BannerView;
import com.snap.renbezo.external.InterstitialAdsActivity;
import com.snap.renbezo.external.SnapAdSize;
import com.snap.renbezo.player.AppInstallAdPlayer;
import com.snap.renbezo.player.NoFillAdPlayer;
import com.snap.renbezo.player.ThreeVAdPlayer;
import com.snap.renbezo.player.WebViewAdPlayer;

import ads.context.AdKitContext;
import ads.media.AdRequestFactory;
import ads.media.AdTrackerImpl;
import ads.media.AdsAssetUtils;
import ads.media.AdsClock;
import ads.media.DeviceInfoSupplierApi;
import ads.media.DeviceOrientation;
import ads.media.EventSubject;
import ads.media.LongformVideoConfig;
import ads.media.MediaLocationSelector;
import ads.media.Scheduler;
import ads.media.VideoWhitelist;
import ads.media.HttpInterfaceFactory;
import ads.register.RegisterPreferences;
import ads.register.ThirdPartyInfoFactory;
import ads.session.AdSessionManager;
import ads.session.RenbeZoSessionData;

import dagger.MembersInjector;

/**
 * The ad kit's component, written by hand over the modules and factories: each object is made
 * once per component, from the modules' provide methods or its constructor.
 */
final class RenbeZoComponentImpl implements RenbeZoComponent {
    /**
     * Given to RenbeZoNetworkConfig for the one HTTP interface factory that the downloader, the ad
     * request interface factory and Network all share.
     */
    private static final long NETWORK_TIMEOUT_SECONDS = 30;

    private final RenbeZoContext renbeZoContext;
    private final AdKitContext adKitContext;
    private final RenbeZoLogger logger;
    /**
     * Field initialisers run before the constructor body, so clock, certificatePinnerFactory and
     * locationManager already exist when the body starts; this one clock is shared by the session
     * manager, the request API, the manager and the request factory.
     */
    private final AdsClock clock = new AdsClock();
    private final Scheduler scheduler;
    private final ValueSubject<RenbeZoTweakData> adTweakDataSubject;
    /**
     * Read only by the interstitial activity injector in AppComponentImpl.
     */
    private final ValueSubject<LatestAd> latestAds;
    private final EventSubject<AdAction> adActionSubject;
    private final RegisterPreferences registerPreferences;
    private final AdSettings adSettings;
    private final ThirdPartyInfoFactory thirdPartyInfoFactory;
    private final RenbeZoSessionData sessionData;
    private final AdSessionManager adSessionManager;
    /**
     * Created before the constructor body, so the pinner factory handed to the HTTP setup is the
     * same object that getCertificatePinnerFactory returns.
     */
    private final CertificatePinnerFactory certificatePinnerFactory = new CertificatePinnerFactory();
    /**
     * One HTTP interface factory, built once in the constructor, shared by the media downloader,
     * the ad request interface factory and Network.
     */
    private final HttpInterfaceFactory retrofit;
    private final MediaDownloader mediaDownloader;
    private final RetryingAdRequestApi adRequestApi;
    private final RenbeZoMediaSourceFactory mediaSourceFactory;
    /**
     * Reads DisplayUtilsHolder.displayUtils during field initialisation, before the constructor
     * body runs, so that holder must be set before the component is created.
     */
    private final RenbeZoLocationManager locationManager = new RenbeZoLocationManager(DisplayUtilsHolder.displayUtils);
    private final RenbeZoConfigurationProvider configurationProvider;
    private final RenbeZoManager renbeZoManager;
    private final Presenter bannerPresenter;
    /**
     * The three content players share adPlaybackFactory, adSessionManager and adTracker;
     * noFillAdPlayer takes only the logger.
     */
    private final ThreeVAdPlayer threeVAdPlayer;
    private final AppInstallAdPlayer appInstallAdPlayer;
    private final WebViewAdPlayer webViewAdPlayer;
    private final NoFillAdPlayer noFillAdPlayer;
    private final AdPlaybackFactory adPlaybackFactory;
    private final AdTrackBuilder adTrackBuilder;
    private final RequestModifier trackRequestModifier;
    private final AdTrackerImpl adTracker;

    RenbeZoComponentImpl(Context context) {
        // Must come first: the Provide*Factory calls below read
        // DependencyBindings.bindingsInstance, and assigning it here replaces any instance left by
        // an earlier component.
        DependencyBindings.bindingsInstance = new DependencyBindings();
        renbeZoContext = new RenbeZoContext(context);
        // Built from the application context that RenbeZoContext exposes, not from the context
        // passed in.
        adKitContext = new AdKitContext(renbeZoContext.getAppContext());
        // The logger and scheduler are fetched once and stored, so every supplier below returns
        // these same objects.
        logger = ProvideRenbeZoLoggerFactory.provideRenbeZoLogger();
        scheduler = ProvideRenbeZoSchedulerFactory.provideRenbeZoScheduler();
        adTweakDataSubject = ProvideLazyTweakDataFactory.provideLazyTweakData();
        latestAds = ProvideLazyLatestAdFactory.provideLazyLatestAd();
        adActionSubject = ProvideAdActionSubjectFactory.provideAdActionSubject();
        // Needs adTweakDataSubject and logger, so it comes after them; adSettings and
        // thirdPartyInfoFactory in turn wrap this one preferences object.
        registerPreferences = new RegisterPreferences(adKitContext, adTweakDataSubject, logger);
        adSettings = new AdSettings(registerPreferences);
        thirdPartyInfoFactory = new ThirdPartyInfoFactory(adTweakDataSubject, registerPreferences);
        // Session data gets its ids from a new UuidGenerator and is shared by the session manager
        // and adTrackBuilder.
        sessionData = SessionDataModule.provideRenbeZoSessionData(new UuidGenerator());
        // Device details are read from android.os.Build, the default Locale and the app's package
        // name on every call, not cached; the session manager, the track builder and the request
        // factory all get this one object through suppliers.
        DeviceInfoSupplierApi deviceInfo = new DeviceInfoSupplierApi() {
            @Override
            public String osVersion() {
                return android.os.Build.VERSION.RELEASE;
            }

            @Override
            public String deviceModel() {
                return android.os.Build.MODEL;
            }

            @Override
            public String locale() {
                // Locale.toString joins the language and country with an underscore, for example
                // en_US.
                return java.util.Locale.getDefault().toString();
            }

            @Override
            public String appId() {
                return renbeZoContext.getAppContext().getPackageName();
            }

            @Override
            public String advertisingId() {
                return "";
            }
        };
        adSessionManager = new AdSessionManager(logger, clock, () -> deviceInfo, sessionData);
        // provideDependency is called once, and only its retrofit is kept and reused below.
        retrofit = ProvideDependencyFactory.provideDependency(new RenbeZoNetworkConfig(NETWORK_TIMEOUT_SECONDS), certificatePinnerFactory).getRetrofit();
        mediaDownloader = new MediaDownloader(() -> renbeZoContext, retrofit, logger);
        AdRequestHttpInterfaceFactory httpInterfaceFactory = new AdRequestHttpInterfaceFactory(retrofit);
        Graphene graphene = new Graphene();
        // Each supplier here returns the same httpInterfaceFactory and graphene built just above,
        // never new copies.
        adRequestApi = new RetryingAdRequestApi(() -> httpInterfaceFactory, new AdIssuesReporterApi(), () -> graphene,
                new AdRequestHeaderInjector(), clock, new AdsSchedulersProvider());
        mediaSourceFactory = new RenbeZoMediaSourceFactory(new AdsAssetUtils(), new MediaLocationSelector(), logger);
        // get() is called at once, so the configuration provider is built during construction from
        // suppliers of fields already set above.
        configurationProvider = RenbeZoConfigurationProviderFactory.create(() -> adKitContext, () -> registerPreferences, () -> logger,
                () -> adTweakDataSubject).get();
        Network network = new Network(retrofit);
        AdSize adSize = new AdSize(SnapAdSize.BANNER);
        RenbeZoConfig config = new RenbeZoConfig(RenbeZoConstants.RENBEZO_SDK_VERSION);
        // create returns a provider and get() builds the manager now; every argument is a supplier
        // of an object made above, which is why this step follows adSettings, network, scheduler
        // and locationManager.
        renbeZoManager = RenbeZoFactory.create(() -> logger, () -> adSettings, () -> network, () -> adSize, () -> renbeZoContext,
                () -> config, () -> adTweakDataSubject, () -> adActionSubject, () -> scheduler, () -> locationManager, () -> clock).get();
        // Wraps the shared session manager; it is the presenter every injected BannerView
        // receives.
        bannerPresenter = new BannerPresenterImpl(adSessionManager);
        adTrackBuilder = new AdTrackBuilder(() -> deviceInfo, new TopSnapAdTrackInfoBuilder(), sessionData, adSessionManager, adTweakDataSubject);
        trackRequestModifier = new TrackRequestModifier(registerPreferences);
        // The request factory is fixed to portrait orientation and its metric callback does
        // nothing; the tracker sends through the shared adRequestApi.
        adTracker = new AdTrackerImpl(new AdRequestFactory(() -> deviceInfo, () -> clock, () -> scheduler, new VideoWhitelist(),
                new LongformVideoConfig(), DeviceOrientation.PORTRAIT, trackRequestModifier, metric -> { }), adRequestApi);
        // Called before the playback factory is built; the returned instance is not kept.
        PlaybackPicasso.get(context);
        adPlaybackFactory = new AdPlaybackFactory(() -> renbeZoContext, new PlaybackEventListener(logger),
                new PlaybackPageModelFactory(registerPreferences, logger), logger);
        // Each player gets the tracker through a supplier that always returns the one adTracker
        // built above.
        threeVAdPlayer = new ThreeVAdPlayer(logger, adPlaybackFactory, adSessionManager, () -> adTracker);
        appInstallAdPlayer = new AppInstallAdPlayer(logger, adPlaybackFactory, adSessionManager, () -> adTracker);
        webViewAdPlayer = new WebViewAdPlayer(logger, adPlaybackFactory, adSessionManager, () -> adTracker);
        noFillAdPlayer = new NoFillAdPlayer(logger);
    }

    @Override
    public RenbeZo getRenbeZo() {
        return renbeZoManager;
    }

    @Override
    public RenbeZoComponentBuilder getAppComponentBuilder() {
        // Each call returns a new constructor reference, and each AppComponentImpl it makes builds
        // its own injectors over this component's shared fields.
        return AppComponentImpl::new;
    }

    @Override
    public ValueSubject<RenbeZoTweakData> getAdTweakDataSubject() {
        return adTweakDataSubject;
    }

    @Override
    public EventSubject<AdAction> getAdActionSubject() {
        return adActionSubject;
    }

    @Override
    public RegisterPreferences getRegisterPreferences() {
        return registerPreferences;
    }

    @Override
    public AdSettings getAdSettings() {
        return adSettings;
    }

    @Override
    public ThirdPartyInfoFactory getThirdPartyInfoFactory() {
        return thirdPartyInfoFactory;
    }

    @Override
    public AdSessionManager getAdSessionManager() {
        return adSessionManager;
    }

    @Override
    public RenbeZoMediaSourceFactory getMediaSourceFactory() {
        return mediaSourceFactory;
    }

    @Override
    public MediaDownloader getMediaDownloader() {
        return mediaDownloader;
    }

    @Override
    public RetryingAdRequestApi getAdRequestApi() {
        return adRequestApi;
    }

    @Override
    public AdTrackBuilder getAdTrackBuilder() {
        return adTrackBuilder;
    }

    @Override
    public RequestModifier getTrackRequestModifier() {
        return trackRequestModifier;
    }

    @Override
    public AdPlaybackFactory getAdPlaybackFactory() {
        return adPlaybackFactory;
    }

    @Override
    public CertificatePinnerFactory getCertificatePinnerFactory() {
        return certificatePinnerFactory;
    }

    /** The injectors of the public views and screens, over this component's objects. */
    private final class AppComponentImpl implements AppComponent {
        /**
         * The injectors are created per AppComponentImpl, but their suppliers read the outer
         * component's fields, so every banner gets the same presenter and tweak data subject.
         */
        private final MembersInjector<BannerView> bannerViewInjector =
                BannerViewMembersInjector.create(() -> bannerPresenter, () -> adTweakDataSubject);
        /**
         * Every injected activity receives the same three content players, no-fill player,
         * scheduler, subjects, latest-ad subject and location manager.
         */
        private final MembersInjector<InterstitialAdsActivity> activityInjector =
                InterstitialAdsActivityMembersInjector.create(() -> threeVAdPlayer, () -> appInstallAdPlayer, () -> webViewAdPlayer,
                        () -> noFillAdPlayer, () -> logger, () -> scheduler, () -> adActionSubject, () -> latestAds, () -> locationManager);

        @Override
        public void inject(BannerView bannerView) {
            bannerViewInjector.injectMembers(bannerView);
        }

        @Override
        public void inject(InterstitialAdsActivity activity) {
            activityInjector.injectMembers(activity);
        }
    }
}
