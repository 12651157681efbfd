/*
 * Holds one eagerly made instance of each ad kit object and hands it out through plain getters, so
 * every caller reading the same bindings gets the same object. The Provide...Factory methods read
 * the static bindingsInstance, so replacing that field switches every later lookup to fresh
 * objects. Only the HTTP stack is made lazily, on the first getDependency call, because it needs a
 * config and a certificate pinner from the caller.
 */
package app.renbezo.di;

import app.ads.network.CertificatePinnerFactory;
import app.renbezo.config.RenbeZoTweakData;
import app.renbezo.core.media.AdTrackerApi;
import app.renbezo.core.media.RenbeZoAnalytics;
import app.renbezo.core.media.RenbeZoCache;
import app.renbezo.core.media.RenbeZoDependency;
import app.renbezo.core.media.RenbeZoEnvironment;
import app.renbezo.core.media.RenbeZoLogger;
import app.renbezo.core.media.RenbeZoMediaPlayer;
import app.renbezo.core.media.RenbeZoNetworkClient;
import app.renbezo.core.media.RenbeZoPlayerListener;
import app.renbezo.core.media.RenbeZoPreferences;
import app.renbezo.core.media.RenbeZoRepository;
import app.renbezo.core.media.RenbeZoScheduler;
import app.renbezo.core.network.RenbeZoNetworkConfig;

import ad.kit.media.AdAction;
import ad.kit.media.LatestAd;

import ads.media.EventSubject;
import ads.media.ReplaySubject;
import ads.media.PublishSubject;
import ad.kit.core.common.ValueSubject;

/**
 * The module behind the Provide...Factory classes: one instance of each object for the ad kit's
 * current run. RenbeZoComponentImpl puts a new one in place each time the ad kit starts.
 */
public final class DependencyBindings {
    /**
     * Being public and non-final, it can be reassigned; objects already handed out keep the old
     * bindings' instances.
     */
    public static DependencyBindings bindingsInstance = new DependencyBindings();

    private final AdTrackerApi adTrackerApi = new AdTrackerApi();
    private final RenbeZoRepository renbeZoRepository = new RenbeZoRepository();
    private final EventSubject<AdAction> adActionSubject = PublishSubject.create();
    /**
     * Two fields of the same EventSubject<AdAction> type, made by PublishSubject.create and
     * ReplaySubject.create; only the getter name decides which one a caller gets.
     */
    private final EventSubject<AdAction> adActionReplaySubject = ReplaySubject.create();
    private final RenbeZoNetworkClient renbeZoNetworkClient = new RenbeZoNetworkClient();
    private final RenbeZoPreferences renbeZoPreferences = new RenbeZoPreferences();
    /**
     * The scheduler posts to the main thread, so work scheduled through it runs there.
     */
    private final RenbeZoScheduler renbeZoScheduler = new RenbeZoScheduler();
    private final RenbeZoLogger renbeZoLogger = new RenbeZoLogger();
    /**
     * Created with null, so the subject exists before any tweak data does; readers keep this
     * subject rather than a value.
     */
    private final ValueSubject<RenbeZoTweakData> lazyTweakData = new ValueSubject<>(null);
    private final RenbeZoPlayerListener renbeZoPlayerListener = new RenbeZoPlayerListener();
    private final RenbeZoCache renbeZoCache = new RenbeZoCache();
    private final RenbeZoMediaPlayer renbeZoMediaPlayer = new RenbeZoMediaPlayer();
    private final RenbeZoAnalytics renbeZoAnalytics = new RenbeZoAnalytics();
    /**
     * Like lazyTweakData, it starts with null rather than an ad.
     */
    private final ValueSubject<LatestAd> lazyLatestAd = new ValueSubject<>(null);
    private final RenbeZoEnvironment renbeZoEnvironment = new RenbeZoEnvironment();
    /**
     * Null until the first getDependency call, then fixed for this bindings object.
     */
    private RenbeZoDependency dependency;

    public AdTrackerApi getAdTrackerApi() {
        return adTrackerApi;
    }

    public RenbeZoRepository getRenbeZoRepository() {
        return renbeZoRepository;
    }

    public EventSubject<AdAction> getAdActionSubject() {
        return adActionSubject;
    }

    public EventSubject<AdAction> getAdActionReplaySubject() {
        return adActionReplaySubject;
    }

    public RenbeZoNetworkClient getRenbeZoNetworkClient() {
        return renbeZoNetworkClient;
    }

    public RenbeZoPreferences getRenbeZoPreferences() {
        return renbeZoPreferences;
    }

    public RenbeZoScheduler getRenbeZoScheduler() {
        return renbeZoScheduler;
    }

    public RenbeZoLogger getRenbeZoLogger() {
        return renbeZoLogger;
    }

    public ValueSubject<RenbeZoTweakData> getLazyTweakData() {
        return lazyTweakData;
    }

    public RenbeZoPlayerListener getRenbeZoPlayerListener() {
        return renbeZoPlayerListener;
    }

    public RenbeZoCache getRenbeZoCache() {
        return renbeZoCache;
    }

    public RenbeZoMediaPlayer getRenbeZoMediaPlayer() {
        return renbeZoMediaPlayer;
    }

    public RenbeZoAnalytics getRenbeZoAnalytics() {
        return renbeZoAnalytics;
    }

    public ValueSubject<LatestAd> getLazyLatestAd() {
        return lazyLatestAd;
    }

    public RenbeZoEnvironment getRenbeZoEnvironment() {
        return renbeZoEnvironment;
    }

    /** The HTTP stack, made on the first call from the config and the pins. */
    public synchronized RenbeZoDependency getDependency(RenbeZoNetworkConfig config, CertificatePinnerFactory certificatePinnerFactory) {
        // The lock makes concurrent first calls build only one client. Later calls ignore their
        // arguments: a second call with a 60-second config still returns the stack built with the
        // first call's timeout.
        if (dependency == null) {
            dependency = new RenbeZoDependency(config, certificatePinnerFactory.createRenbeZoCertificatePinner());
        }
        return dependency;
    }
}
