/*
 * The constructor subscribes dispatch to the action stream, so actions are handled from
 * construction on. Each action's events get one scheduled task apiece, and the listener is read
 * when a task runs, not when the action arrives. Until setEventListener is called, events are
 * logged and dropped. Apart from the logger and scheduler, which dispatch uses, the constructor
 * arguments are only stored in public final fields.
 */
package ad.kit.media;

import app.ads.config.AdSettings;
import app.ads.kit.context.RenbeZoContext;
import app.ads.location.RenbeZoLocationManager;
import app.renbezo.config.RenbeZoTweakData;
import app.renbezo.core.kit.RenbeZo;

import ad.kit.core.common.ValueSubject;
import ad.kit.sdk.common.Network;
import ad.kit.sdk.config.AdSize;
import ad.kit.sdk.config.RenbeZoConfig;

import ads.media.AdsClock;
import ads.media.AdsLogger;
import ads.media.EventSubject;
import ads.media.Scheduler;

import javax.inject.Provider;

/**
 * Turns the ad kit's internal actions into the events its listener is told: each action sent on
 * the event stream becomes its events (AdAction.getActions()), handed to the listener on the
 * scheduler, each under its class name.
 */
public final class RenbeZoManager implements RenbeZo {
    public final AdsLogger logger;
    public final AdSettings adSettings;
    public final Network network;
    public final AdSize adSize;
    public final Provider<RenbeZoContext> contextProvider;
    public final RenbeZoConfig config;
    public final ValueSubject<RenbeZoTweakData> adTweakDataSubject;
    public final Scheduler scheduler;
    public final RenbeZoLocationManager locationManager;
    public final AdsClock clock;
    /**
     * Volatile so that a listener set on one thread is seen by tasks that run on another.
     */
    private volatile RenbeZoEventListener listener;

    public RenbeZoManager(AdsLogger logger, AdSettings adSettings, Network network, AdSize adSize, Provider<RenbeZoContext> contextProvider,
                          RenbeZoConfig config, ValueSubject<RenbeZoTweakData> adTweakDataSubject, EventSubject<AdAction> eventStream,
                          Scheduler scheduler, RenbeZoLocationManager locationManager, AdsClock clock) {
        this.logger = logger;
        this.adSettings = adSettings;
        this.network = network;
        this.adSize = adSize;
        this.contextProvider = contextProvider;
        this.config = config;
        this.adTweakDataSubject = adTweakDataSubject;
        this.scheduler = scheduler;
        this.locationManager = locationManager;
        this.clock = clock;
        // Subscribing last means every field is assigned before dispatch can first run.
        eventStream.subscribe(this::dispatch);
    }

    @Override
    public void setEventListener(RenbeZoEventListener listener) {
        this.listener = listener;
    }

    private void dispatch(AdAction action) {
        for (RenbeZoEvent event : action.getActions()) {
            // One task per event, so an action with no events schedules nothing.
            scheduler.schedule(() -> {
                // Read once, so the null check and the call use the same listener even if it is
                // replaced in between.
                RenbeZoEventListener current = listener;
                // The simple class name, for example "FirstStep" for FirstStep.INSTANCE, serves
                // both as the listener's tag and in the log text.
                String logName = event.getClass().getSimpleName();
                if (current != null) {
                    current.onEvent(event, logName);
                } else {
                    logger.log("RenbeZo", "No listener for " + logName);
                }
            });
        }
    }
}
