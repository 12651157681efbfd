/*
 * Drives the ad kit from run() through numbered steps, and playback() continues the numbering with
 * the players' views. Each step builds its own input, calls one part of the kit and prints one
 * line to out. The steps share the component taken right after initRenbeZo, the
 * RegisterPreferences written in step 2, the AdSessionManager and the activities built here, so
 * their order matters. Work posted to the main thread is advanced by idling Robolectric's main
 * looper, while background loading is polled by await. run() ends by resetting the kit and
 * printing the component again.
 */
package program;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;
import ad.kit.media.RenbeZoAssetsHolder;
import ad.kit.media.RenbeZoMediaAssets;
import ads.lib.adkit.media.AdResponsePayload;
import ads.media.AdRequest;
import ads.media.AdResponse;
import ads.media.AdTrackInfo;
import ads.media.AdTrackSingle;
import ads.media.AdTrackerImpl;
import ads.media.AdTrackerMapper;
import ads.media.TrackRequest;
import app.playback.analytics.PlaybackIntentEvent;
import app.playback.error.CbcDecrypter;
import app.playback.error.ErrorClassifier;
import app.playback.model.ChromeInfo;
import app.playback.model.PlaybackNavigator;
import app.playback.model.PlaybackPageModel;
import app.playback.ui.layout.ScaledLayoutFactory;
import app.playback.ui.media.ChromeViewController;
import app.playback.ui.media.view.MediaController;
import app.player.listeners.TopNavBarListener;
import app.player.listeners.WebPageChromeClient;
import com.snap.renbezo.internal.AdProduct;
import com.snap.renbezo.internal.MediaType;
import com.snap.renbezo.internal.AdType;
import com.snap.renbezo.player.WebViewAdPlayer;
import com.snapchat.kit.sdk.playback.api.models.BaseSnapContentType;
import com.snapchat.kit.sdk.playback.api.models.NavigateDirection;
import com.snapchat.kit.sdk.playback.api.ui.MediaState;
import com.snapchat.kit.sdk.playback.api.ui.PlaybackCoreConfiguration;
import com.snapchat.kit.sdk.playback.core.metrics.PlaySource;
import com.snapchat.kit.sdk.playback.core.ui.InputGesture;
import com.snapchat.kit.sdk.playback.core.ui.PlaybackCoreViewer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.util.DataSource;
import playback.uri.scheme.CbcEncryptedUriScheme;
import renbezo.playback.AdModel;
import renbezo.playback.AdPlaybackFactory;
import renbezo.playback.RenbeZoMediaTypes;
import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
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
import ad.kit.media.RenbeZoManager;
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
import ads.media.EncodedRequest;
import ads.media.CallResponse;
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
import com.snap.renbezo.internal.MediaDownloadPriority;
import com.snap.renbezo.internal.MediaAssetType;
import com.snap.renbezo.internal.MediaLocationType;
import com.snap.renbezo.internal.HttpMethod;
import com.snap.renbezo.internal.AdRequestType;
import com.snap.renbezo.internal.OptionalValue;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.CertificatePinner;
import okhttp3.ResponseBody;

/**
 * The ad kit's example: starts it, takes its public view and screen through their injection and
 * runs each of its jobs on input made here, printing the results; its players then build and play
 * the playback views of the ads it makes. Its server is a stand-in on
 * loopback. Runs under Robolectric (the launcher gives the context).
 */
public final class AdKitExample {
    /**
     * Private: the class only offers static entry points.
     */
    private AdKitExample() {
    }

    /**
     * Needs a Robolectric runtime, since it builds activities and idles the main looper; the
     * context is used for views, the cache directory and display conversions.
     */
    public static void run(Context context, PrintStream out) throws Exception {
        // 1. Start and wiring
        try {
            // Asked before initialization, the kit is expected to throw IllegalStateException, and
            // its message is printed; if nothing is thrown, nothing is printed.
            RenbeZoApplication.getRenbeZo();
        } catch (IllegalStateException e) {
            out.println("before start: " + e.getMessage());
        }
        // The host and pin are present only while initRenbeZo runs and are cleared right after;
        // step 10 checks whether the client built during init still refuses that host.
        CertificatePins.getHosts().add("ads.example.invalid");
        CertificatePins.getPins().add("sha256/AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA=");
        RenbeZoApplication.initRenbeZo(context);
        CertificatePins.getHosts().clear();
        CertificatePins.getPins().clear();
        // Taken once after init; every shared object below comes from this component.
        RenbeZoComponent component = RenbeZoApplication.getRenbezoComponent();
        out.println("started: RenbeZo is " + RenbeZoApplication.getRenbeZo().getClass().getSimpleName());
        BannerView banner = new BannerView(context);
        // Compares by identity: true only when the view was given the component's own subject
        // instance.
        out.println("BannerView: presenter " + banner.presenter.getClass().getSimpleName()
                + ", tweak subject shared " + (banner.adTweakDataSubject == component.getAdTweakDataSubject()));
        // Only create() runs, so the activity is not started or resumed; the injected players and
        // subject are read straight after onCreate.
        InterstitialAdsActivity activity = Robolectric.buildActivity(InterstitialAdsActivity.class).create().get();
        out.println("InterstitialAdsActivity: players " + activity.threeVAdPlayer.getClass().getSimpleName() + ", "
                + activity.appInstallAdPlayer.getClass().getSimpleName() + ", " + activity.webviewAdPlayer.getClass().getSimpleName()
                + ", " + activity.noFillAdPlayer.getClass().getSimpleName() + "; event stream shared "
                + (activity.internalEventSubject == component.getAdActionSubject()));

        // 2. Register preferences and tweaks
        RegisterPreferences preferences = component.getRegisterPreferences();
        // Values written here are read back later: step 4's hasEndCard, step 5's saved age and
        // step 16's track request all go through these same preferences.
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
        // Publishes a tweak for slot-1 on the shared subject, with ads set TRUE and the end card
        // left to SERVER; the next print reads the preferences straight away, with no looper idle.
        component.getAdTweakDataSubject().onNext(new RenbeZoTweakData("slot-1", TweakBooleanData.TRUE, null, 33, TweakBooleanData.SERVER,
                new DismissDelayTweakData(TweakBooleanData.SERVER, 4, 2, 5, 2), false, AdditionalFormatType.BANNER));
        out.println("tweaked (ads TRUE, end card SERVER): ads disabled " + preferences.isAdsDisabled()
                + ", end card " + preferences.getEndCardAffordance());

        // 3. Ad durations
        AdSettings settings = component.getAdSettings();
        // The same 3 s media with rewarded true and false, so the two results can be compared; the
        // end-card duration comes from the settings as they are now.
        out.println("durations: rewarded 3s media " + settings.getTopSnapMediaDurationSeconds(true, 3) + "s, not rewarded "
                + settings.getTopSnapMediaDurationSeconds(false, 3) + "s, end card " + settings.getEndCardDuration() + "s");

        // 4. Register response to sources
        RegisterMessage register = new RegisterMessage(new RegisterMessage.Endpoints("https://init.invalid/", null), "https://register.invalid/");
        // The message has an init URL, a null second endpoint and a register URL; the three
        // conversions show which source each gives from that input.
        out.println("sources: init " + RegisterResponseKt.toAdInitSource(register) + ", register "
                + RegisterResponseKt.toAdRegisterSource(register) + ", serve " + RegisterResponseKt.toAdServeSource(register)
                + "; has end card " + EndCardAffordanceKt.hasEndCard(preferences.getEndCardAffordance()));

        // 5. Third-party info
        ThirdPartyEnvelope envelope = component.getThirdPartyInfoFactory().create();
        // Reading the preferences after the envelope is created shows whether creating it stored
        // an age.
        out.println("third-party info: age " + envelope.request.targeting.getAge() + ", type " + envelope.request.getType()
                + ", age saved " + preferences.getAge());

        // 6. Ad sessions
        AdSessionManager sessions = component.getAdSessionManager();
        // An ad with one 3000 ms duration and no render data, used by both the ad session and the
        // banner session below.
        AdEntity ad = new AdEntity(new AdMedia(new MediaDurationInfo(Collections.singletonList(3000L)), null));
        // This owner's registry is never moved by this code, so any lifecycle state printed later
        // was set by the session manager.
        LifecycleOwner owner = new LifecycleOwner() {
            private final LifecycleRegistry registry = new LifecycleRegistry(this);

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        // The interaction id and SWIPE_DOWN are recorded before the session is stopped; the print
        // then reads the first top-snap interaction's exit event.
        sessions.newAdSession(owner, null, ad, new FrameLayout(context));
        sessions.recordRenbeZoInteractionId();
        sessions.updateExitEvents(ExitEvents.SWIPE_DOWN);
        sessions.stopRenbeZoSession();
        RenbeZoInteraction interaction = sessions.getRenbeZoInteraction();
        out.println("ad session: interaction id " + interaction.getInteractionId() + ", lifecycle "
                + interaction.getLifecycleRegistry().getCurrentState() + ", exit " + interaction.getTopSnapInteractions().get(0).getExitEvent());
        // The banner flow is attach, first interaction, then detach with TAP_CLOSE; the banner
        // interaction is read only after the detach.
        banner.presenter.attach(banner, ad);
        sessions.trackBannerFirstInteraction();
        banner.presenter.detach(ExitEvents.TAP_CLOSE);
        BannerInteraction bannerInteraction = sessions.getBannerInteraction();
        out.println("banner session: interaction id " + bannerInteraction.getInteractionId() + ", ended " + bannerInteraction.isEnded()
                + ", exit " + bannerInteraction.getTopSnapInteractions().get(0).getExitEvent() + ", interactions "
                + bannerInteraction.getTopSnapInteractions().get(0).getInteractionCount());

        // 7. Ad manager and events
        StringBuilder events = new StringBuilder();
        // The listener appends each event's log name and a space; the trim below drops the
        // trailing space.
        RenbeZoApplication.getRenbeZo().setEventListener((event, logName) -> events.append(logName).append(' '));
        // The three actions go onto the same subject the activity's internalEventSubject was
        // checked against in step 1.
        component.getAdActionSubject().onNext(new ShowBannerAction(new LatestAd(null)));
        component.getAdActionSubject().onNext(new DualAction());
        component.getAdActionSubject().onNext(new ErrorAction());
        // Idling the main looper delivers whatever the actions posted to the main thread before
        // the collected names are printed.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        out.println("events: " + events.toString().trim());

        // 8. Media source selection
        MediaLocation bolt = new MediaLocation(MediaAssetType.BASE_MEDIA_TOP_SNAP, MediaLocationType.BOLT, "top.mp4");
        MediaLocation boltFrame = new MediaLocation(MediaAssetType.FIRST_FRAME_TOP_SNAP, MediaLocationType.BOLT, "frame.jpg");
        MediaLocation zip = new MediaLocation(MediaAssetType.BASE_MEDIA_TOP_SNAP, MediaLocationType.ZIP, "ad.zip");
        MediaTopSnapData topSnap = new MediaTopSnapData(new MediaItem(Collections.singletonList(zip)), null);
        out.println("media source, all BOLT: " + component.getMediaSourceFactory().createMediaSource(
                adWith(Arrays.asList(bolt, boltFrame)), topSnap, null, null, AdProduct.INTERSTITIAL));
        out.println("media source, ZIP: " + component.getMediaSourceFactory().createMediaSource(
                adWith(Collections.singletonList(zip)), topSnap, null, null, AdProduct.INTERSTITIAL));

        // The loopback server is closed when steps 9 and 10 end; the pinning check after it needs
        // no server.
        try (LoopbackAdServer server = new LoopbackAdServer()) {
            // 9. Media download
            server.answer("/media/ad.zip", 200, zipOf("top.mp4", "video bytes"));
            // The ZIP answer holds a single entry named top.mp4; the icon URL is asked for with
            // the URL and the UNKNOWN location type, so only media_location differs between those
            // two calls.
            server.answer("/media/icon.png", 200, "png bytes".getBytes("UTF-8"));
            out.println("download ZIP: " + download(component, server.url("/media/ad.zip"), "ZIP"));
            out.println("download URL: " + download(component, server.url("/media/icon.png"), "URL"));
            out.println("download UNKNOWN: " + download(component, server.url("/media/icon.png"), "UNKNOWN"));

            // 10. Ad requests
            server.answer("/issue", 503, new byte[0]);
            // /issue answers 503 every time; the request is a REGISTER POST of two bytes, and the
            // print counts how many requests reached the server, which shows how the final 3 is
            // used.
            CallResponse<ResponseBody> response = component.getAdRequestApi()
                    .sendRequest(AdRequestType.REGISTER, HttpMethod.POST, server.url("/issue"), new EncodedRequest(new byte[]{8, 1}), 3).blockingGet();
            // The response body is closed, as OkHttp bodies hold their connection until closed.
            response.body().close();
            // Counts the logged requests whose line contains /issue and prints the last logged
            // request as the server recorded it.
            out.println("ad request: status " + response.code() + ", sent " + server.requests.stream().filter(r -> r.contains("/issue")).count()
                    + " time(s): " + server.requests.get(server.requests.size() - 1));
        }
        // Reaches the kit's OkHttp client through the manager's network field; the cast assumes
        // getRenbeZo returns a RenbeZoManager.
        CertificatePinner pinner = ((RenbeZoManager) RenbeZoApplication.getRenbeZo()).network.getRetrofit().client.certificatePinner();
        // init with a null KeyStore loads the platform's default trust store, whose first accepted
        // issuer serves as a trusted certificate that does not match the added pin.
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init((KeyStore) null);
        X509Certificate root = ((X509TrustManager) trust.getTrustManagers()[0]).getAcceptedIssuers()[0];
        // A host with no pins passes check; for the pinned host, a certificate whose hash is not
        // among its pins throws SSLPeerUnverifiedException.
        pinner.check("other.example.invalid", Collections.singletonList(root));
        try {
            pinner.check("ads.example.invalid", Collections.singletonList(root));
            out.println("the kit's client: ads.example.invalid not pinned");
        } catch (SSLPeerUnverifiedException e) {
            // Only the first line of the pinner's message is printed, since the rest lists the
            // certificates and pins checked.
            out.println("the kit's client, on a trusted certificate without the pin: ads.example.invalid refused ("
                    + e.getMessage().split("\n")[0] + "), other.example.invalid accepted");
        }

        // 11. Sizes and display
        out.println("sizes: BANNER -> " + AdSizeConversionsKt.toAdditionalFormatType(SnapAdSize.BANNER) + ", MEDIUM_RECTANGLE -> "
                + AdSizeConversionsKt.toSnapAdSize(AdditionalFormatType.MEDIUM_RECTANGLE) + ", UNSET -> "
                + AdSizeConversionsKt.toSnapAdSize(AdditionalFormatType.ADDITIONAL_FORMAT_TYPE_UNSET));
        // Wrapping the activity in a ContextWrapper checks that findActivity unwraps it back to
        // the same instance.
        Activity found = DisplayUtilsHolder.displayUtils.findActivity(new ContextWrapper(activity));
        // The pixel values depend on the display density Robolectric reports for this context.
        out.println("display: activity found " + (found == activity) + ", 50dp = " + DisplayUtilsHolder.displayUtils.dpToPx(50f, context)
                + "px, banner " + Arrays.toString(activity.renbeZoLocationManager.sizeInPixels(SnapAdSize.BANNER, context)) + "px");

        // Playback runs on the same component, before the reset below.
        playback(context, out, component);

        // After the reset, the component getter is printed again to show what it returns then.
        RenbeZoApplication.resetRenbeZo();
        out.println("reset: component " + RenbeZoApplication.getRenbezoComponent());
    }

    /** The ad kit's part 2: playback views, pages, overlays, media URIs, tracking and the player callbacks. */
    private static void playback(Context context, PrintStream out, RenbeZoComponent component) throws Exception {
        // Unlike step 1, setup() runs the activity through resume, and a fresh container becomes
        // its content view for the ads below.
        InterstitialAdsActivity screen = Robolectric.buildActivity(InterstitialAdsActivity.class).setup().get();
        FrameLayout container = new FrameLayout(screen);
        screen.setContentView(container);
        // Images and video for these steps go into a playback folder in the cache directory.
        File dir = new File(context.getCacheDir(), "playback");
        dir.mkdirs();
        File picture = png(new File(dir, "top.png"));
        // Same shape as step 6's ad: one 3000 ms duration and no render data.
        AdEntity entity = new AdEntity(new AdMedia(new MediaDurationInfo(Collections.singletonList(3000L)), null));
        LifecycleOwner owner = new LifecycleOwner() {
            private final LifecycleRegistry registry = new LifecycleRegistry(this);

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        // The factory's eventListener collects intent events from every viewer made here, so index
        // 0 is the image ad's and later entries belong to later steps.
        AdPlaybackFactory factory = component.getAdPlaybackFactory();

        // 12. Playable ad views: an image ad, a video ad, and an ad without media
        AdModel imageAd = screen.threeVAdPlayer.play(new LatestAd(holder(picture), MediaType.IMAGE, AdType.THREE_V), entity, container, owner);
        // The image ad is played through the three-V player; awaitState polls until the current
        // page is PLAYING, or throws when the time runs out.
        awaitState(imageAd, MediaState.PLAYING);
        out.println("image ad: " + imageAd.getViewer().getController().currentPageViewController.getMediaState()
                + ", shown in the screen " + (imageAd.getContainer().getParent() == container) + ", time to display "
                + factory.eventListener.getIntentEvents().get(0).getPlaybackLoadPhase());
        // Each player is exited before the next ad is played in the same container.
        screen.threeVAdPlayer.exit(ExitEvents.SWIPE_DOWN);
        File video = new File(dir, "top.mp4");
        // Four bytes are enough: addMediaInfo registers a 3000 ms duration and a 100 ms
        // preparation delay for this data source, so Robolectric's MediaPlayer prepares it without
        // decoding anything.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24});
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.fromFile(video)), new ShadowMediaPlayer.MediaInfo(3000, 100));
        AdModel videoAd = screen.appInstallAdPlayer.play(new LatestAd(holder(video), MediaType.VIDEO, AdType.APP_INSTALL), entity, container, owner);
        awaitState(videoAd, MediaState.PLAYING);
        out.println("video ad: " + videoAd.getViewer().getController().currentPageViewController.getMediaState() + ", loops "
                + videoAd.getViewer().getController().currentPageViewController.getPageModel().getShouldLoop()
                + " (app install with a full end card)");
        screen.appInstallAdPlayer.exit(ExitEvents.SWIPE_DOWN);
        // An ad with no assets holder goes straight to createPlaybackView; the print shows what
        // comes back for it.
        out.println("ad without media: " + factory.createPlaybackView(new LatestAd(null, MediaType.IMAGE, AdType.THREE_V)));
        // An HTML page model with no decrypter shows how the factory treats the HTML media type.
        out.println("supported media " + RenbeZoMediaTypes.getSupportedMediaTypes() + "; HTML page model "
                + factory.pageModelFactory.createPlaybackPageModel("file:///ad.html", null, MediaType.HTML, AdType.THREE_V));

        // 13. Pages: navigate by gesture, time to display of the next page
        PlaybackPageModel first = page("first", Uri.fromFile(picture).toString(), null, null);
        // page() makes image pages of 3000 ms, with the id used for both ids; the second page gets
        // its own PNG.
        PlaybackPageModel second = page("second", Uri.fromFile(png(new File(dir, "second.png"))).toString(), null, null);
        // The navigator starts on first, and the opened event is recorded before start() so the
        // first page's timing has an open to measure from.
        PlaybackCoreViewer viewer = factory.getViewer(navigator(first, second), factory.eventListener);
        factory.eventListener.onPlayerOpened(PlaySource.TAP);
        viewer.start();
        await(() -> viewer.getController().currentPageViewController.getMediaState() == MediaState.PLAYING);
        // TAP_RIGHT moves to the next page, and the second await waits for that page to play; the
        // last intent event is then the second page's timing.
        viewer.handleUserNavigationGesture(InputGesture.TAP_RIGHT);
        await(() -> viewer.getController().currentPageViewController.getMediaState() == MediaState.PLAYING);
        List<PlaybackIntentEvent> intents = factory.eventListener.getIntentEvents();
        out.println("pages: now on " + viewer.getController().currentPageViewController.getPageModel().getSnapId() + ", has previous "
                + viewer.getController().hasPageInDirection(NavigateDirection.PREVIOUS) + ", last timing " + intents.get(intents.size() - 1));
        // Released before step 14, which builds new viewers.
        viewer.release();

        // 14. Chrome, error overlay and retry, layout
        try (LoopbackAdServer server = new LoopbackAdServer()) {
            // Encrypted with the same key and IV that KEYS holds, so the server serves exactly
            // what the decrypter expects.
            byte[] encrypted = encrypt(Files.readAllBytes(picture.toPath()));
            server.answer("/ad.png", 200, encrypted);
            // /busy.png always answers 500, so loading it fails each time.
            server.answer("/busy.png", 500, new byte[0]);
            // A local picture with chrome info for an icon, a title and a subtitle.
            PlaybackCoreViewer chromeViewer = factory.getViewer(navigator(page("chrome", Uri.fromFile(picture).toString(), null,
                    new ChromeInfo(Uri.fromFile(picture).toString(), "Example app", "Install now"))), factory.eventListener);
            // The viewer's container becomes the content view, so the chrome views are laid out;
            // the await needs both the chrome view and its icon visible.
            screen.setContentView(chromeViewer.getContainer());
            chromeViewer.start();
            ChromeViewController chrome = chromeViewer.getController().currentPageViewController.mediaController.getChromeViewController();
            await(() -> chrome.getView().getVisibility() == View.VISIBLE && chrome.iconView.getVisibility() == View.VISIBLE);
            out.println("chrome: shown with icon, \"" + chrome.titleView.getText() + "\" / \"" + chrome.subtitleView.getText() + "\"");

            // The failing page has KEYS and points at /busy.png, so it goes over HTTP and hits the
            // 500.
            PlaybackCoreViewer failing = factory.getViewer(navigator(page("busy", server.url("/busy.png"), KEYS, null)), factory.eventListener);
            failing.start();
            MediaController media = failing.getController().currentPageViewController.mediaController;
            await(() -> media.getMediaState() == MediaState.ERROR);
            // The overlay's visibility is read before the retry click, since the retry may change
            // it.
            boolean shown = media.getErrorOverlay().getView().getVisibility() == View.VISIBLE;
            media.getErrorOverlay().errorButton.performClick();
            // A second request to the server shows the button fetched the page again, and ERROR
            // again because the answer is still 500.
            await(() -> server.requests.size() == 2 && media.getMediaState() == MediaState.ERROR);
            out.println("error overlay: shown " + shown + ", retried (" + server.requests.size() + " requests), permanent 404 "
                    + ErrorClassifier.isPermanentError(new IOException("HTTP with response 404")));
            // The same 100x50 content in a 200x200 box under CENTER_CROP and under DEFAULT, so the
            // two sizes can be compared.
            FrameLayout.LayoutParams crop = new ScaledLayoutFactory(PlaybackCoreConfiguration.ViewerScale.CENTER_CROP).computeLayoutParams(100, 50, 200, 200);
            FrameLayout.LayoutParams fit = new ScaledLayoutFactory(PlaybackCoreConfiguration.ViewerScale.DEFAULT).computeLayoutParams(100, 50, 200, 200);
            out.println("layout of 100x50 in 200x200: centre crop " + crop.width + "x" + crop.height + ", fit " + fit.width + "x" + fit.height);

            // 15. Encrypted media URIs and the Picasso handler
            PlaybackPageModel secret = page("secret", server.url("/ad.png"), KEYS, null);
            // The URI is built from the encrypted page; the decrypter made from it is run on the
            // local copy of the ciphertext, with no server, and compared with the original file.
            Uri uri = CbcEncryptedUriScheme.INSTANCE.buildUri(secret);
            InputStream decrypted = CbcEncryptedUriScheme.INSTANCE.createDecrypter(uri).decryptStream(new ByteArrayInputStream(encrypted));
            out.println("encrypted uri: " + uri.getScheme() + " for " + CbcEncryptedUriScheme.INSTANCE.getUrl(uri) + ", decrypts back "
                    + Arrays.equals(readAll(decrypted), Files.readAllBytes(picture.toPath())));
            // The same page is then loaded over HTTP through the viewer, where Picasso's handler
            // fetches and decrypts it; PLAYING means the image decoded.
            PlaybackCoreViewer secretViewer = factory.getViewer(navigator(secret), factory.eventListener);
            secretViewer.start();
            await(() -> secretViewer.getController().currentPageViewController.getMediaState() == MediaState.PLAYING);
            out.println("encrypted image through Picasso: " + secretViewer.getController().currentPageViewController.getMediaState());
        }

        // 16. Tracking info and track requests
        AdSessionManager sessions = component.getAdSessionManager();
        // A new session runs 1200 ms of system clock before it stops; the bottom snap's viewed
        // time is then set to 0 before track info is built.
        sessions.newAdSession(owner, null, entity, new FrameLayout(context));
        ShadowSystemClock.advanceBy(Duration.ofMillis(1200));
        sessions.stopRenbeZoSession();
        sessions.getRenbeZoInteraction().getBottomSnapInteraction().setTimeViewedMillis(0L);
        AdResponsePayload payload = new AdResponsePayload(new AdResponse(AdType.THREE_V, Collections.singletonList("snap"), "ad-1", null, "video",
                Collections.singletonList(3000L)));
        // Built from the payload, an interstitial request and the stopped session's interaction;
        // the print reads the first snap engagement's top-snap viewed time.
        AdTrackInfo track = component.getAdTrackBuilder().buildAdTrackInfo(payload, new AdRequest("creative-1", AdProduct.INTERSTITIAL), sessions.getRenbeZoInteraction(), null);
        out.println("track info: slot " + track.getAdSlotId() + ", top snap viewed "
                + track.getEngagement().getSnapEngagements().get(0).getAdTrackData().getTopSnapTrackInfo().getTimeViewedMillis() + " ms");
        // The additional-format builder returns a Single, so blockingGet waits for the
        // MEDIUM_RECTANGLE info.
        AdTrackInfo bannerTrack = component.getAdTrackBuilder().buildAdditionalFormatAdTrackInfo(payload, new AdRequest("creative-2", AdProduct.BANNER),
                AdditionalFormatType.MEDIUM_RECTANGLE, null, false).blockingGet();
        out.println("banner track info: " + bannerTrack.getEngagement().getWidth() + "x" + bannerTrack.getEngagement().getHeight());
        // A fresh TrackRequest goes through the modifier; the print shows what it filled in from
        // the kit's current state.
        TrackRequest request = component.getTrackRequestModifier().modify(new TrackRequest());
        out.println("track request: ads disabled " + request.adRequestInfo.getAdsDisabled() + ", end card " + request.adRequestInfo.getEndCardAffordance()
                + ", dismiss delay " + request.adRequestInfo.mediaInfo.dismissDelay.getValue() + "s");

        // 17. The web-page ad player and its callbacks
        FrameLayout webContainer = new FrameLayout(screen);
        // A new container becomes the content view for the web-page ad player.
        screen.setContentView(webContainer);
        WebViewAdPlayer web = screen.webviewAdPlayer;
        AdModel webAd = web.play(new LatestAd(holder(picture), MediaType.IMAGE, AdType.REMOTE_WEBPAGE), entity, webContainer, owner);
        awaitState(webAd, MediaState.PLAYING);
        // A blank page is opened, then the chrome client reports 60 percent progress, and 500 ms
        // of main-looper time lets the posted UI updates run.
        web.openWebPage(webContainer, "about:blank");
        new WebPageChromeClient(web).onProgressChanged(web.webPageView.getWebView(), 60);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        out.println("web page: progress " + web.webPageView.getProgress() + ", url " + web.webPageView.getUrl() + ", close button "
                + (web.getCloseButton().getVisibility() == View.VISIBLE));
        // Closing the nav bar through the listener, then idling, leaves the ad's state and the
        // bottom snap's viewed time to read; that time was set to 0 above, so any more came after.
        new TopNavBarListener(web).onNavBarClosed();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        out.println("web page closed: ad " + webAd.getViewer().getController().currentPageViewController.getMediaState()
                + ", bottom snap viewed " + sessions.getRenbeZoInteraction().getBottomSnapInteraction().getTimeViewedMillis() + " ms");
        web.exit(ExitEvents.SWIPE_DOWN);

        // 18. The played web ad's engagement, tracked through its player
        AdTrackInfo played = component.getAdTrackBuilder().buildAdTrackInfo(new AdResponsePayload(new AdResponse(AdType.REMOTE_WEBPAGE,
                Collections.singletonList("snap"), "ad-2", null, "image", Collections.singletonList(3000L))),
                new AdRequest("creative-3", AdProduct.INTERSTITIAL), sessions.getRenbeZoInteraction(), null);
        // Another loopback server, this time to receive the track request.
        try (LoopbackAdServer server = new LoopbackAdServer()) {
            server.answer("/track", 200, new byte[0]);
            ((AdTrackerImpl) web.adTracker.get()).endpoint = server.url("/track");
            // The tracker's endpoint now points at /track; the cast assumes the player's tracker
            // is an AdTrackerImpl. The mapper turns the first snap engagement into a single, and
            // blockingGet waits for the send result.
            boolean sent = ((AdTrackSingle<? extends Boolean>) new AdTrackerMapper<>(web)
                    .apply(played.getEngagement().getSnapEngagements().get(0))).blockingGet();
            out.println("tracked through the player: server received " + server.requests + ", sent " + sent);
        }
    }

    /**
     * The key and the IV are each 16 ASCII bytes, Base64-encoded without line breaks, and they
     * match the ones encrypt uses, so KEYS decrypts encrypt's output.
     */
    private static final CbcDecrypter KEYS = new CbcDecrypter(Base64.encodeToString("0123456789abcdef".getBytes(), Base64.NO_WRAP),
            Base64.encodeToString("fedcba9876543210".getBytes(), Base64.NO_WRAP));

    /**
     * AES in CBC mode with PKCS5 padding, so the output is the input padded up to the next
     * multiple of 16 bytes.
     */
    private static byte[] encrypt(byte[] plain) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("0123456789abcdef".getBytes(), "AES"),
                new IvParameterSpec("fedcba9876543210".getBytes()));
        return cipher.doFinal(plain);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Reads until the end of the stream; the stream is left open.
        in.transferTo(bytes);
        return bytes.toByteArray();
    }

    private static File png(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40x20 ARGB bitmap compressed to PNG; PNG is lossless, so the quality of 100 does
            // not change the output. The file is returned for chaining.
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static RenbeZoAssetsHolder holder(File media) {
        // Only the main media file is given and all four optional assets are absent; the empty
        // body makes an anonymous subclass.
        return new RenbeZoAssetsHolder(new RenbeZoMediaAssets(media, OptionalValue.absent(), OptionalValue.absent(), OptionalValue.absent(), OptionalValue.absent())) {
        };
    }

    private static PlaybackPageModel page(String id, String url, CbcDecrypter decrypter, ChromeInfo chrome) {
        // Every page here is an image of 3000 ms, with the id used for both ids; only the URL, the
        // decrypter and the chrome vary.
        return new PlaybackPageModel(id, id, url, BaseSnapContentType.IMAGE, 3000, decrypter, false, null, chrome);
    }

    /** A navigator over the pages in order. */
    public static PlaybackNavigator navigator(PlaybackPageModel... models) {
        // The current model is always models[0]. navigate finds from's index by equals and steps
        // one place; out of range gives null. If from is not in the list, indexOf gives -1, so
        // NEXT returns models[0] and PREVIOUS returns null.
        List<PlaybackPageModel> list = Arrays.asList(models);
        return new PlaybackNavigator() {
            @Override
            public PlaybackPageModel getCurrentModel() {
                return models[0];
            }

            @Override
            public PlaybackPageModel navigate(PlaybackPageModel from, NavigateDirection direction) {
                int next = list.indexOf(from) + (direction == NavigateDirection.NEXT ? 1 : -1);
                return next >= 0 && next < models.length ? models[next] : null;
            }
        };
    }

    private static void awaitState(AdModel ad, MediaState state) throws InterruptedException {
        // Polls the ad's current page until its media state equals the given state.
        await(() -> ad.getViewer().getController().currentPageViewController.getMediaState() == state);
    }

    /** Lets Picasso's and the players' threads work, with the main looper's clock moving on. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds, each 10 ms of real sleep plus 50 ms of main-looper time: about 2 s of
        // real time and 10 s of looper clock.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // The condition is checked once more, so a success reached in the last round does not
        // throw.
        if (!done.getAsBoolean()) {
            throw new IllegalStateException("timed out");
        }
    }

    private static AdEntity adWith(List<MediaLocation> topSnapLocations) {
        // One render item holding the given top-snap locations, an empty second list and null; the
        // duration list is empty, unlike the played ads.
        RenderItem item = new RenderItem(topSnapLocations, Collections.emptyList(), null);
        return new AdEntity(new AdMedia(new MediaDurationInfo(Collections.emptyList()),
                new AdResponseRenderData(Collections.singletonList(item), AdProduct.INTERSTITIAL)));
    }

    private static String download(RenbeZoComponent component, String url, String location) {
        // The downloader is asked through a content URI that carries the real URL and the location
        // type as query parameters.
        Uri uri = Uri.parse("content://renbezo/").buildUpon().appendQueryParameter("url", url)
                .appendQueryParameter("media_location", location).build();
        OptionalValue<File> file = component.getMediaDownloader().downloadMedia(uri, MediaDownloadPriority.NORMAL, true, "tracking", "ad", AdProduct.INTERSTITIAL).blockingGet();
        // An absent result is printed as "nothing".
        if (!file.isPresent()) {
            return "nothing";
        }
        // A directory, such as an unpacked ZIP, lists its entries, sorted so the output is stable;
        // a plain file lists just its own name.
        String[] names = file.orNull().isDirectory() ? file.orNull().list() : new String[]{file.orNull().getName()};
        Arrays.sort(names);
        return file.orNull().getName() + " " + Arrays.toString(names);
    }

    private static byte[] zipOf(String name, String content) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // One entry with UTF-8 content; the stream is closed before toByteArray so the ZIP's
        // central directory is written.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(name));
            zip.write(content.getBytes("UTF-8"));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }
}
