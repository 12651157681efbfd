package program;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import ad.kit.media.AdSizeConversionsKt;
import ad.kit.media.DualAction;
import ad.kit.media.ErrorAction;
import ad.kit.media.LatestAd;
import ad.kit.media.ShowBannerAction;
import ads.media.AdEntity;
import ads.media.AdMedia;
import ads.media.AdResponseRenderData;
import ads.media.MediaDurationInfo;
import ads.media.MediaItem;
import ads.media.MediaLocation;
import ads.media.MediaTopSnapData;
import ads.media.RegisterMessage;
import ads.media.RenderItem;
import ads.media.ThirdPartyEnvelope;
import ads.media.h20;
import ads.media.p70;
import ads.media.vl0;
import ads.register.EndCardAffordanceKt;
import ads.register.RegisterPreferences;
import ads.register.RegisterResponseKt;
import ads.session.AdSessionManager;
import ads.session.BannerInteraction;
import ads.session.RenbeZoInteraction;
import app.ads.config.AdSettings;
import app.ads.location.DisplayUtilsHolder;
import app.ads.network.CertificatePins;
import app.renbezo.config.DismissDelayTweakData;
import app.renbezo.config.RenbeZoTweakData;
import app.renbezo.di.RenbeZoApplication;
import app.renbezo.di.RenbeZoComponent;
import com.snap.renbezo.adregister.AdEndCardAffordance;
import com.snap.renbezo.config.TweakBooleanData;
import com.snap.renbezo.external.BannerView;
import com.snap.renbezo.external.InterstitialAdsActivity;
import com.snap.renbezo.external.SnapAdSize;
import com.snap.renbezo.internal.AdditionalFormatType;
import com.snap.renbezo.internal.ExitEvents;
import com.snap.renbezo.internal.Hk;
import com.snap.renbezo.internal.Qf;
import com.snap.renbezo.internal.Um;
import com.snap.renbezo.internal.Wm;
import com.snap.renbezo.internal.gl;
import com.snap.renbezo.internal.hl;
import com.snap.renbezo.internal.rb;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The ad kit's example: starts it, takes its public view and screen through their injection and
 * runs each of its jobs on input made here, printing the results. Its server is a stand-in on
 * loopback. Runs under Robolectric (the launcher gives the context).
 */
public final class AdKitExample {
    private AdKitExample() {
    }

    public static void run(Context context, PrintStream out) throws Exception {
        // 1. Start and wiring
        try {
            RenbeZoApplication.getRenbeZo();
        } catch (IllegalStateException e) {
            out.println("before start: " + e.getMessage());
        }
        RenbeZoApplication.initRenbeZo(context);
        RenbeZoComponent component = RenbeZoApplication.getRenbezoComponent();
        out.println("started: RenbeZo is " + RenbeZoApplication.getRenbeZo().getClass().getSimpleName());
        BannerView banner = new BannerView(context);
        out.println("BannerView: presenter " + banner.presenter.getClass().getSimpleName()
                + ", tweak subject shared " + (banner.adTweakDataSubject == component.getAdTweakDataSubject()));
        InterstitialAdsActivity activity = Robolectric.buildActivity(InterstitialAdsActivity.class).create().get();
        out.println("InterstitialAdsActivity: players " + activity.threeVAdPlayer.getClass().getSimpleName() + ", "
                + activity.appInstallAdPlayer.getClass().getSimpleName() + ", " + activity.webviewAdPlayer.getClass().getSimpleName()
                + ", " + activity.noFillAdPlayer.getClass().getSimpleName() + "; event stream shared "
                + (activity.internalEventSubject == component.getAdActionSubject()));

        // 2. Register preferences and tweaks
        RegisterPreferences preferences = component.getRegisterPreferences();
        preferences.setAppId("example-app");
        preferences.setAdsDisabled(false);
        preferences.setDismissDelayEnabled(true);
        preferences.setDismissDelaySeconds(4);
        preferences.setEndCardAffordance(AdEndCardAffordance.END_CARD_FULL);
        preferences.setEndCardDismissDelaySeconds(2);
        preferences.setTopSnapMinimumDurationSeconds(5);
        preferences.setEndCardMinimumDurationSeconds(2);
        out.println("stored: app id " + preferences.getAppId() + ", ads disabled " + preferences.isAdsDisabled()
                + ", dismiss delay " + preferences.getDismissDelaySeconds() + "s, end card " + preferences.getEndCardAffordance());
        component.getAdTweakDataSubject().onNext(new RenbeZoTweakData("slot-1", TweakBooleanData.TRUE, null, 33, TweakBooleanData.SERVER,
                new DismissDelayTweakData(TweakBooleanData.SERVER, 4, 2, 5, 2), false, AdditionalFormatType.BANNER));
        out.println("tweaked (ads TRUE, end card SERVER): ads disabled " + preferences.isAdsDisabled()
                + ", end card " + preferences.getEndCardAffordance());

        // 3. Ad durations
        AdSettings settings = component.getAdSettings();
        out.println("durations: rewarded 3s media " + settings.getTopSnapMediaDurationSeconds(true, 3) + "s, not rewarded "
                + settings.getTopSnapMediaDurationSeconds(false, 3) + "s, end card " + settings.getEndCardDuration() + "s");

        // 4. Register response to sources
        RegisterMessage register = new RegisterMessage(new RegisterMessage.Endpoints("https://init.invalid/", null), "https://register.invalid/");
        out.println("sources: init " + RegisterResponseKt.toAdInitSource(register) + ", register "
                + RegisterResponseKt.toAdRegisterSource(register) + ", serve " + RegisterResponseKt.toAdServeSource(register)
                + "; has end card " + EndCardAffordanceKt.hasEndCard(preferences.getEndCardAffordance()));

        // 5. Third-party info
        ThirdPartyEnvelope envelope = component.getThirdPartyInfoFactory().create();
        out.println("third-party info: age " + envelope.request.targeting.getAge() + ", type " + envelope.request.getType()
                + ", age saved " + preferences.getAge());

        // 6. Ad sessions
        AdSessionManager sessions = component.getAdSessionManager();
        AdEntity ad = new AdEntity(new AdMedia(new MediaDurationInfo(Collections.singletonList(3000L)), null));
        LifecycleOwner owner = new LifecycleOwner() {
            private final LifecycleRegistry registry = new LifecycleRegistry(this);

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        sessions.newAdSession(owner, null, ad, new FrameLayout(context));
        sessions.recordRenbeZoInteractionId();
        sessions.updateExitEvents(ExitEvents.SWIPE_DOWN);
        sessions.stopRenbeZoSession();
        RenbeZoInteraction interaction = sessions.getRenbeZoInteraction();
        out.println("ad session: interaction id " + interaction.getInteractionId() + ", lifecycle "
                + interaction.getLifecycleRegistry().getCurrentState() + ", exit " + interaction.getTopSnapInteractions().get(0).getExitEvent());
        banner.presenter.attach(banner, ad);
        sessions.trackBannerFirstInteraction();
        banner.presenter.detach(ExitEvents.TAP_CLOSE);
        BannerInteraction bannerInteraction = sessions.getBannerInteraction();
        out.println("banner session: interaction id " + bannerInteraction.getInteractionId() + ", ended " + bannerInteraction.isEnded()
                + ", exit " + bannerInteraction.getTopSnapInteractions().get(0).getExitEvent() + ", interactions "
                + bannerInteraction.getTopSnapInteractions().get(0).getInteractionCount());

        // 7. Ad manager and events
        StringBuilder events = new StringBuilder();
        RenbeZoApplication.getRenbeZo().setEventListener((event, logName) -> events.append(logName).append(' '));
        component.getAdActionSubject().onNext(new ShowBannerAction(new LatestAd(null)));
        component.getAdActionSubject().onNext(new DualAction());
        component.getAdActionSubject().onNext(new ErrorAction());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        out.println("events: " + events.toString().trim());

        // 8. Media source selection
        MediaLocation bolt = new MediaLocation(Um.BASE_MEDIA_TOP_SNAP, Wm.BOLT, "top.mp4");
        MediaLocation boltFrame = new MediaLocation(Um.FIRST_FRAME_TOP_SNAP, Wm.BOLT, "frame.jpg");
        MediaLocation zip = new MediaLocation(Um.BASE_MEDIA_TOP_SNAP, Wm.ZIP, "ad.zip");
        MediaTopSnapData topSnap = new MediaTopSnapData(new MediaItem(Collections.singletonList(zip)), null);
        out.println("media source, all BOLT: " + component.getMediaSourceFactory().createMediaSource(
                adWith(Arrays.asList(bolt, boltFrame)), topSnap, null, null, Hk.INTERSTITIAL));
        out.println("media source, ZIP: " + component.getMediaSourceFactory().createMediaSource(
                adWith(Collections.singletonList(zip)), topSnap, null, null, Hk.INTERSTITIAL));

        try (LoopbackAdServer server = new LoopbackAdServer()) {
            // 9. Media download
            server.answer("/media/ad.zip", 200, zipOf("top.mp4", "video bytes"));
            server.answer("/media/icon.png", 200, "png bytes".getBytes("UTF-8"));
            out.println("download ZIP: " + download(component, server.url("/media/ad.zip"), "ZIP"));
            out.println("download URL: " + download(component, server.url("/media/icon.png"), "URL"));
            out.println("download UNKNOWN: " + download(component, server.url("/media/icon.png"), "UNKNOWN"));

            // 10. Ad requests
            server.answer("/issue", 503, new byte[0]);
            vl0<p70> response = component.getAdRequestApi()
                    .sendRequest(hl.REGISTER, gl.POST, server.url("/issue"), new h20(new byte[]{8, 1}), 3).blockingGet();
            response.body().close();
            out.println("ad request: status " + response.code() + ", sent " + server.requests.stream().filter(r -> r.contains("/issue")).count()
                    + " time(s): " + server.requests.get(server.requests.size() - 1));
        }
        CertificatePins.getHosts().add("ads.example.invalid");
        CertificatePins.getPins().add("sha256/AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA=");
        out.println("certificate pinner: " + component.getCertificatePinnerFactory().createRenbeZoCertificatePinner().pinner.getClass().getSimpleName()
                + " for " + CertificatePins.getHosts());
        CertificatePins.getHosts().clear();
        CertificatePins.getPins().clear();

        // 11. Sizes and display
        out.println("sizes: BANNER -> " + AdSizeConversionsKt.toAdditionalFormatType(SnapAdSize.BANNER) + ", MEDIUM_RECTANGLE -> "
                + AdSizeConversionsKt.toSnapAdSize(AdditionalFormatType.MEDIUM_RECTANGLE) + ", UNSET -> "
                + AdSizeConversionsKt.toSnapAdSize(AdditionalFormatType.ADDITIONAL_FORMAT_TYPE_UNSET));
        Activity found = DisplayUtilsHolder.displayUtils.findActivity(new ContextWrapper(activity));
        out.println("display: activity found " + (found == activity) + ", 50dp = " + DisplayUtilsHolder.displayUtils.dpToPx(50f, context)
                + "px, banner " + Arrays.toString(activity.renbeZoLocationManager.sizeInPixels(SnapAdSize.BANNER, context)) + "px");

        RenbeZoApplication.resetRenbeZo();
        out.println("reset: component " + RenbeZoApplication.getRenbezoComponent());
    }

    private static AdEntity adWith(List<MediaLocation> topSnapLocations) {
        RenderItem item = new RenderItem(topSnapLocations, Collections.emptyList(), null);
        return new AdEntity(new AdMedia(new MediaDurationInfo(Collections.emptyList()),
                new AdResponseRenderData(Collections.singletonList(item), Hk.INTERSTITIAL)));
    }

    private static String download(RenbeZoComponent component, String url, String location) {
        Uri uri = Uri.parse("content://renbezo/").buildUpon().appendQueryParameter("url", url)
                .appendQueryParameter("media_location", location).build();
        rb<File> file = component.getMediaDownloader().downloadMedia(uri, Qf.NORMAL, true, "tracking", "ad", Hk.INTERSTITIAL).blockingGet();
        if (!file.isPresent()) {
            return "nothing";
        }
        String[] names = file.d().isDirectory() ? file.d().list() : new String[]{file.d().getName()};
        Arrays.sort(names);
        return file.d().getName() + " " + Arrays.toString(names);
    }

    private static byte[] zipOf(String name, String content) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(name));
            zip.write(content.getBytes("UTF-8"));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }
}
