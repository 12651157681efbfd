package ads.session;

import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.snap.renbezo.internal.DeviceInfoSupplierFactory;
import com.snap.renbezo.internal.ExitEvents;

import ads.media.AdEntity;
import ads.media.AdMedia;
import ads.media.AdTrackingParameters;
import ads.media.AdsClock;
import ads.media.AdsLogger;
import kotlin.Lazy;
import ads.media.DeviceInfoSupplierApi;
import ads.media.EmptyLists;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import ads.media.MediaDurationInfo;
import javax.inject.Provider;
import ads.media.TopSnapInteraction;
import renbezo.playback.AdModel;


import java.util.List;

public final class AdSessionManager {
    public RenbeZoInteraction renbeZoInteraction;
    public BannerInteraction bannerInteraction;
    public boolean isPixelTrackingCookieAvailable;
    public long adTopSnapMediaDurationMillis;
    public long bannerTopSnapMediaDurationMillis;
    public boolean firstBannerInteractionRecorded;
    public final AdsLogger logger;
    public final AdsClock clock;
    public final Provider<DeviceInfoSupplierApi> deviceInfoSupplierProvider;
    public final RenbeZoSessionData renbezoSessionData;
    public final Lazy deviceInfoSupplier;

    public AdSessionManager(AdsLogger logger, AdsClock clock, Provider<DeviceInfoSupplierApi> deviceInfoSupplierProvider, RenbeZoSessionData renbezoSessionData) {
        this.logger = logger;
        this.clock = clock;
        this.deviceInfoSupplierProvider = deviceInfoSupplierProvider;
        this.renbezoSessionData = renbezoSessionData;
        this.deviceInfoSupplier = LazyKt.lazy(new DeviceInfoSupplierFactory(this));
    }

    // Accessor used by the lazy device info supplier initializer.
    public static final Provider getDeviceInfoSupplierProvider(AdSessionManager adSessionManager) {
        return adSessionManager.deviceInfoSupplierProvider;
    }

    public final RenbeZoInteraction getRenbeZoInteraction() {
        if (this.renbeZoInteraction == null) {
            this.logger.log("RenbeZoSession", "No renbezo interaction available!");
        }
        return this.renbeZoInteraction;
    }

    public final long getAdTopSnapMediaDurationMillis(AdEntity adEntity) {
        AdMedia adMedia = adEntity.getAdMedia();
        long durationMillis = 0L;
        if (adMedia != null) {
            MediaDurationInfo durationInfo = adMedia.getDurationInfo();
            if (durationInfo != null && !durationInfo.isEmpty()) {
                durationMillis = ((Number) durationInfo.getDurations().get(0)).longValue();
            }
        }
        return durationMillis;
    }

    public final BannerInteraction getBannerInteraction() {
        if (this.bannerInteraction == null) {
            this.logger.log("RenbeZoSession", "No banner interaction available!");
        }
        return this.bannerInteraction;
    }

    public final DeviceInfoSupplierApi getDeviceInfoSupplier() {
        return (DeviceInfoSupplierApi) this.deviceInfoSupplier.getValue();
    }

    public final void recordRenbeZoInteractionId() {
        RenbeZoInteraction interaction = this.renbeZoInteraction;
        if (interaction != null) {
            interaction.setInteractionId(this.renbezoSessionData.getInteractionIdCounter().getAndIncrement());
        } else {
            this.logger.log("RenbeZoSession", "renbezo interaction data is null!");
        }
    }

    public final void recordBannerInteractionId() {
        BannerInteraction interaction = this.bannerInteraction;
        if (interaction != null) {
            interaction.setInteractionId(this.renbezoSessionData.getInteractionIdCounter().getAndIncrement());
        } else {
            this.logger.log("RenbeZoSession", "banner interaction data is null!");
        }
    }

    public final void trackBannerFirstInteraction() {
        if (!this.firstBannerInteractionRecorded) {
            BannerInteraction interaction = this.bannerInteraction;
            if (interaction != null) {
                List<TopSnapInteraction> interactions = interaction.getTopSnapInteractions();
                if (interactions != null) {
                    TopSnapInteraction topSnapInteraction = CollectionsKt.lastOrNull(interactions);
                    if (topSnapInteraction != null) {
                        topSnapInteraction.recordInteraction();
                    }
                }
            }
            this.firstBannerInteractionRecorded = true;
        }
    }

    public final void flushRenbeZoTracking() {
        RenbeZoInteraction interaction = this.renbeZoInteraction;
        if (interaction != null) {
            List<TopSnapInteraction> interactions = interaction.getTopSnapInteractions();
            if (interactions != null) {
                TopSnapInteraction topSnapInteraction = CollectionsKt.lastOrNull(interactions);
                if (topSnapInteraction != null) {
                    topSnapInteraction.recordInteraction();
                }
            }
        }
    }

    public final void newAdSession(LifecycleOwner lifecycleOwner, AdModel adModel, AdEntity adEntity, FrameLayout adContainer) {
        LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(lifecycleOwner);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        this.adTopSnapMediaDurationMillis = getAdTopSnapMediaDurationMillis(adEntity);
        RenbeZoInteraction interaction = new RenbeZoInteraction(adModel, adEntity, adContainer, lifecycleRegistry, EmptyLists.mutableListOf(new TopSnapInteraction[]{new TopSnapInteraction(this.clock, getDeviceInfoSupplier(), this.adTopSnapMediaDurationMillis)}), this.renbezoSessionData.getInteractionIdCounter().getAndIncrement(), new BottomSnapInteraction(null, new AdTrackingParameters(false, false, 0.0f, Boolean.valueOf(this.isPixelTrackingCookieAvailable), 0, 23, null), 1, null), null, false, 0, 896, null);
        TopSnapInteraction topSnapInteraction = CollectionsKt.lastOrNull(interaction.getTopSnapInteractions());
        if (topSnapInteraction != null) {
            topSnapInteraction.setPixelTrackingCookieAvailable(this.isPixelTrackingCookieAvailable);
        }
        this.renbeZoInteraction = interaction;
    }

    public final void newBannerAdSession(View view, AdEntity adEntity) {
        this.bannerTopSnapMediaDurationMillis = getAdTopSnapMediaDurationMillis(adEntity);
        BannerInteraction interaction = new BannerInteraction(view, adEntity, EmptyLists.mutableListOf(new TopSnapInteraction[]{new TopSnapInteraction(this.clock, getDeviceInfoSupplier(), this.bannerTopSnapMediaDurationMillis)}), this.renbezoSessionData.getInteractionIdCounter().getAndIncrement(), new BottomSnapInteraction(null, null, 3, null), null, false, 0, 224, null);
        TopSnapInteraction topSnapInteraction = CollectionsKt.lastOrNull(interaction.getTopSnapInteractions());
        if (topSnapInteraction != null) {
            topSnapInteraction.setPixelTrackingCookieAvailable(this.isPixelTrackingCookieAvailable);
        }
        this.bannerInteraction = interaction;
    }

    public final void clearRenbeZoExitEvents() {
        RenbeZoInteraction interaction = this.renbeZoInteraction;
        if (interaction != null) {
            List<TopSnapInteraction> interactions = interaction.getTopSnapInteractions();
            if (interactions != null) {
                interactions.clear();
            }
        }
    }

    public final void resumeRenbeZoSession() {
        RenbeZoInteraction interaction = this.renbeZoInteraction;
        if (interaction != null) {
            interaction.getLifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
            interaction.getTopSnapInteractions().add(new TopSnapInteraction(this.clock, getDeviceInfoSupplier(), this.adTopSnapMediaDurationMillis));
            TopSnapInteraction topSnapInteraction = CollectionsKt.lastOrNull(interaction.getTopSnapInteractions());
            if (topSnapInteraction != null) {
                topSnapInteraction.setPixelTrackingCookieAvailable(this.isPixelTrackingCookieAvailable);
            }
            interaction.setExitEvent(null);
            return;
        }
        this.logger.log("RenbeZoSession", "renbezo interaction data is null!");
    }

    public final void resumeBannerSession() {
        BannerInteraction interaction = this.bannerInteraction;
        if (interaction != null) {
            interaction.getTopSnapInteractions().clear();
            interaction.getTopSnapInteractions().add(new TopSnapInteraction(this.clock, getDeviceInfoSupplier(), this.bannerTopSnapMediaDurationMillis));
            TopSnapInteraction topSnapInteraction = CollectionsKt.lastOrNull(interaction.getTopSnapInteractions());
            if (topSnapInteraction != null) {
                topSnapInteraction.setPixelTrackingCookieAvailable(this.isPixelTrackingCookieAvailable);
            }
            interaction.setExitEvent(null);
            return;
        }
        this.logger.log("RenbeZoSession", "banner interaction data is null!");
    }

    public final void stopRenbeZoSession() {
        RenbeZoInteraction interaction = this.renbeZoInteraction;
        if (interaction != null) {
            interaction.getLifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            TopSnapInteraction topSnapInteraction = CollectionsKt.lastOrNull(interaction.getTopSnapInteractions());
            Boolean status;
            if (topSnapInteraction != null) {
                status = topSnapInteraction.stop(interaction.getExitEvent());
            } else {
                status = null;
            }
            if (status != null) {
                status.booleanValue();
                return;
            }
        }
        this.logger.log("RenbeZoSession", "renbezo interaction data is null!");
    }

    public final void stopBannerAdSession(ExitEvents exitEvent) {
        BannerInteraction interaction = this.bannerInteraction;
        if (interaction != null) {
            TopSnapInteraction topSnapInteraction = CollectionsKt.lastOrNull(interaction.getTopSnapInteractions());
            interaction.setExitEvent(exitEvent);
            if (topSnapInteraction != null) {
                topSnapInteraction.stop(interaction.getExitEvent());
            }
            interaction.setEnded(true);
        } else {
            this.logger.log("RenbeZoSession", "banner interaction data is null");
        }
        this.firstBannerInteractionRecorded = false;
    }

    public final void updateExitEvents(ExitEvents exitEvents) {
        RenbeZoInteraction interaction = this.renbeZoInteraction;
        if (interaction != null) {
            interaction.setExitEvent(exitEvents);
        }
    }
}
