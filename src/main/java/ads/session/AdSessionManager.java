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
import ads.media.DeviceInfoLazy;
import ads.media.DeviceInfoSupplierApi;
import ads.media.EmptyLists;
import ads.media.LazyKt;
import ads.media.ListExtensionsKt;
import ads.media.MediaDurationInfo;
import ads.media.Provider;
import ads.media.TopSnapInteraction;
import renbezo.playback.AdModel;

import kotlin.Metadata;

import java.util.List;

@Metadata(bv = {1, 0, 3}, d1 = "\0~\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\t\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\t\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\n\n\u0002\u0010\u000b\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0006\b\u0007\u0018\0:\u0001LB/\b\u0007\u0012\u0006\u0010H\u001a\u00020G\u0012\u0006\u0010;\u001a\u00020:\u0012\f\u0010E\u001a\b\u0012\u0004\u0012\u00020=0D\u0012\u0006\u0010+\u001a\u00020(\u00a2\u0006\u0004\bJ\u0010KJ\r\u0010\u0002\u001a\u00020\u0001\u00a2\u0006\u0004\b\u0002\u0010\u0003J\r\u0010\u0004\u001a\u00020\u0001\u00a2\u0006\u0004\b\u0004\u0010\u0003J\r\u0010\u0005\u001a\u00020\u0001\u00a2\u0006\u0004\b\u0005\u0010\u0003J\r\u0010\u0006\u001a\u00020\u0001\u00a2\u0006\u0004\b\u0006\u0010\u0003J\r\u0010\u0007\u001a\u00020\u0001\u00a2\u0006\u0004\b\u0007\u0010\u0003J\r\u0010\b\u001a\u00020\u0001\u00a2\u0006\u0004\b\b\u0010\u0003J\r\u0010\t\u001a\u00020\u0001\u00a2\u0006\u0004\b\t\u0010\u0003J\r\u0010\n\u001a\u00020\u0001\u00a2\u0006\u0004\b\n\u0010\u0003J\u000f\u0010\f\u001a\u0004\u0018\u00010\u000b\u00a2\u0006\u0004\b\f\u0010\rJ\u000f\u0010\u000f\u001a\u0004\u0018\u00010\u000e\u00a2\u0006\u0004\b\u000f\u0010\u0010J\u0017\u0010\u0014\u001a\u00020\u00132\u0006\u0010\u0012\u001a\u00020\u0011H\u0002\u00a2\u0006\u0004\b\u0014\u0010\u0015J-\u0010\u001c\u001a\u00020\u00012\u0006\u0010\u0017\u001a\u00020\u00162\u0006\u0010\u0019\u001a\u00020\u00182\u0006\u0010\u0012\u001a\u00020\u00112\u0006\u0010\u001b\u001a\u00020\u001a\u00a2\u0006\u0004\b\u001c\u0010\u001dJ\u001d\u0010 \u001a\u00020\u00012\u0006\u0010\u001f\u001a\u00020\u001e2\u0006\u0010\u0012\u001a\u00020\u0011\u00a2\u0006\u0004\b \u0010!J\u0019\u0010$\u001a\u00020\u00012\n\b\u0002\u0010#\u001a\u0004\u0018\u00010\"\u00a2\u0006\u0004\b$\u0010%J\u0015\u0010'\u001a\u00020\u00012\u0006\u0010&\u001a\u00020\"\u00a2\u0006\u0004\b'\u0010%R\u0016\u0010+\u001a\u00020(8\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b)\u0010*R\u0018\u0010-\u001a\u0004\u0018\u00010\u000e8\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b\f\u0010,R\u0016\u0010/\u001a\u00020\u00138\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b\t\u0010.R\u0018\u00102\u001a\u0004\u0018\u00010\u000b8\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b0\u00101R\u0016\u00106\u001a\u0002038\u0002@\u0002X\u0082D\u00a2\u0006\u0006\n\u0004\b4\u00105R\u0016\u00108\u001a\u00020\u00138\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b7\u0010.R\u0016\u00109\u001a\u0002038\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b\n\u00105R\u0016\u0010;\u001a\u00020:8\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b;\u0010<R%\u0010C\u001a\n >*\u0004\u0018\u00010=0=8B@\u0002X\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b?\u0010@\u001a\u0004\bA\u0010BR\u001c\u0010E\u001a\b\u0012\u0004\u0012\u00020=0D8\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\bE\u0010FR\u0016\u0010H\u001a\u00020G8\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\bH\u0010I\u00a8\u0006M", d2 = {"Ld/l/a/e/b;", "Lf/t1;", "o", "()V", "l", "m", "n", "i", "h", "f", "g", "Ld/l/a/e/a;", "b", "()Ld/l/a/e/a;", "Ld/l/a/e/d;", "d", "()Ld/l/a/e/d;", "Lcom/snap/ads/foundation/model/AdEntity;", "adEntity", "", "getAdTopSnapMediaDurationMillis", "(Lcom/snap/ads/foundation/model/AdEntity;)J", "Landroidx/lifecycle/LifecycleOwner;", "lifecycleOwner", "Ld/l/a/q/f;", "adModel", "Landroid/widget/FrameLayout;", "adContainer", "newAdSession", "(Landroidx/lifecycle/LifecycleOwner;Ld/l/a/q/f;Lcom/snap/ads/foundation/model/AdEntity;Landroid/widget/FrameLayout;)V", "Landroid/view/View;", "view", "newBannerAdSession", "(Landroid/view/View;Lcom/snap/ads/foundation/model/AdEntity;)V", "Lcom/snap/ads/foundation/model/track/ViewContextParameters$ExitEvents;", "exitEvent", "stopBannerAdSession", "(Lcom/snap/ads/foundation/model/track/ViewContextParameters$ExitEvents;)V", "exitEvents", "updateExitEvents", "Ld/l/a/e/c;", "k", "Ld/l/a/e/c;", "renbezoSessionData", "Ld/l/a/e/d;", "bannerInteraction", "J", "bannerTopSnapMediaDurationMillis", "a", "Ld/l/a/e/a;", "renbeZoInteraction", "", "c", "Z", "isPixelTrackingCookieAvailable", "e", "adTopSnapMediaDurationMillis", "firstBannerInteractionRecorded", "Lcom/snap/ads/base/api/framework/AdsClock;", "clock", "Lcom/snap/ads/base/api/framework/AdsClock;", "Lcom/snap/ads/base/api/DeviceInfoSupplierApi;", "kotlin.jvm.PlatformType", "deviceInfoSupplier$delegate", "Lf/w;", "getDeviceInfoSupplier", "()Lcom/snap/ads/base/api/DeviceInfoSupplierApi;", "deviceInfoSupplier", "Ljavax/inject/Provider;", "deviceInfoSupplierProvider", "Ljavax/inject/Provider;", "Lcom/snap/ads/base/api/framework/AdsLogger;", "logger", "Lcom/snap/ads/base/api/framework/AdsLogger;", "<init>", "(Lcom/snap/ads/base/api/framework/AdsLogger;Lcom/snap/ads/base/api/framework/AdsClock;Ljavax/inject/Provider;Ld/l/a/e/c;)V", "Companion", "renbezo_release"}, k=1, mv={1,4,0})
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
    public final DeviceInfoLazy deviceInfoSupplier;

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
                    TopSnapInteraction topSnapInteraction = ListExtensionsKt.lastOrNull(interactions);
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
                TopSnapInteraction topSnapInteraction = ListExtensionsKt.lastOrNull(interactions);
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
        RenbeZoInteraction interaction = new RenbeZoInteraction(adModel, adEntity, adContainer, lifecycleRegistry, EmptyLists.mutableListOf(new TopSnapInteraction[]{new TopSnapInteraction(this.clock, getDeviceInfoSupplier(), this.adTopSnapMediaDurationMillis)}), this.renbezoSessionData.getInteractionIdCounter().getAndIncrement(), new InteractionTrackingState(null, new AdTrackingParameters(false, false, 0.0f, Boolean.valueOf(this.isPixelTrackingCookieAvailable), 0, 23, null), 1, null), null, false, 0, 896, null);
        TopSnapInteraction topSnapInteraction = ListExtensionsKt.lastOrNull(interaction.getTopSnapInteractions());
        if (topSnapInteraction != null) {
            topSnapInteraction.setPixelTrackingCookieAvailable(this.isPixelTrackingCookieAvailable);
        }
        this.renbeZoInteraction = interaction;
    }

    public final void newBannerAdSession(View view, AdEntity adEntity) {
        this.bannerTopSnapMediaDurationMillis = getAdTopSnapMediaDurationMillis(adEntity);
        BannerInteraction interaction = new BannerInteraction(view, adEntity, EmptyLists.mutableListOf(new TopSnapInteraction[]{new TopSnapInteraction(this.clock, getDeviceInfoSupplier(), this.bannerTopSnapMediaDurationMillis)}), this.renbezoSessionData.getInteractionIdCounter().getAndIncrement(), new InteractionTrackingState(null, null, 3, null), null, false, 0, 224, null);
        TopSnapInteraction topSnapInteraction = ListExtensionsKt.lastOrNull(interaction.getTopSnapInteractions());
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
            TopSnapInteraction topSnapInteraction = ListExtensionsKt.lastOrNull(interaction.getTopSnapInteractions());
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
            TopSnapInteraction topSnapInteraction = ListExtensionsKt.lastOrNull(interaction.getTopSnapInteractions());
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
            TopSnapInteraction topSnapInteraction = ListExtensionsKt.lastOrNull(interaction.getTopSnapInteractions());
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
            TopSnapInteraction topSnapInteraction = ListExtensionsKt.lastOrNull(interaction.getTopSnapInteractions());
            if (topSnapInteraction != null) {
                topSnapInteraction.stop(interaction.getExitEvent());
            }
            interaction.setEnded(true);
            interaction.setExitEvent(exitEvent);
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
