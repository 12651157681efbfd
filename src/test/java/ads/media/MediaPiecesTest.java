/*
 * Drives the ad-facing pieces under Robolectric and checks them through their side effects: the
 * app install player's views and stop reason, the error consumers and reporters, timing of a media
 * download, registration of the audio-noisy receiver, and data sources picked by URI scheme. Most
 * checks read log lines captured by ShadowLog, listener calls, or recorded metrics, not return
 * values. The @After hook resets the global RenbeZoApplication state that one test initializes, so
 * later tests start clean.
 */
package ads.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.snap.renbezo.external.InterstitialAdsActivity;
import com.snap.renbezo.internal.AdStopReason;
import com.snap.renbezo.internal.AdProduct;
import com.snap.renbezo.internal.MediaAssetType;
import com.snap.renbezo.internal.AdMetric;
import com.snap.renbezo.internal.MediaLocationType;
import com.snap.renbezo.internal.OnErrorNotImplementedException;
import com.snap.renbezo.internal.AdType;
import com.snap.renbezo.internal.OptionalValue;
import com.snap.renbezo.internal.IssueSeverity;
import com.snap.renbezo.player.AppInstallAdPlayer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import ad.kit.core.presenter.BannerPresenterImpl;
import ad.kit.media.IdleAction;
import app.renbezo.di.RenbeZoApplication;
import shaded.lib.ads.playback.MediaDownloadConfig;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MediaPiecesTest {
    @After
    public void reset() {
        // Undoes initRenbeZo, so the state set up by appInstallPlayerHandlesItsViews does not
        // reach other tests.
        RenbeZoApplication.resetRenbeZo();
    }

    private static boolean logged(String text) {
        // Matches a fragment of any captured message, so the checks hold even when extra text
        // surrounds it.
        return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.contains(text));
    }

    @Test
    public void appInstallPlayerHandlesItsViews() {
        // The application is initialized before the activity is built. The @After reset tears it
        // down again.
        RenbeZoApplication.initRenbeZo(RuntimeEnvironment.getApplication());
        InterstitialAdsActivity activity = Robolectric.buildActivity(InterstitialAdsActivity.class).create().get();
        AppInstallAdPlayer player = activity.appInstallAdPlayer;
        View layout = new FrameLayout(activity);
        View ad = new View(activity);
        View info = new View(activity);
        // The end card starts GONE, so the VISIBLE check after ENDED proves that the state change
        // is what revealed it.
        layout.setVisibility(View.GONE);
        player.play(layout, ad, info);
        info.performClick();
        assertTrue(player.isAdInfoShown());
        // An ENDED media state makes the player use this layout as the end card and log the state
        // change.
        player.onMediaState(new IdleAction("ENDED"));
        assertSame(layout, player.getEndCard());
        assertEquals(View.VISIBLE, layout.getVisibility());
        assertTrue(logged("MediaState updated to ENDED"));
        // Clicking the ad view gives SWIPE_DOWN as the stop reason.
        ad.performClick();
        assertEquals(AdStopReason.SWIPE_DOWN, player.getStopReason());
    }

    @Test
    public void errorSinks() {
        // The banner error consumer logs the exception instead of rethrowing it; the message
        // includes its toString.
        new BannerErrorConsumer<>(new BannerPresenterImpl(null)).accept(new IOException("gone"));
        assertTrue(logged("Unable to emit external banner events java.io.IOException: gone"));

        List<Throwable> uncaught = new ArrayList<>();
        // The handler is swapped in and put back in finally, so the thread keeps its previous
        // handler even if accept throws.
        Thread.UncaughtExceptionHandler previous = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> uncaught.add(error));
        IOException failure = new IOException("late");
        try {
            new ErrorReporter().accept(failure);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(previous);
        }
        // The reporter passes the failure to the thread's uncaught handler, wrapped in
        // OnErrorNotImplementedException with the original as cause.
        assertTrue(uncaught.get(0) instanceof OnErrorNotImplementedException);
        assertSame(failure, uncaught.get(0).getCause());

        List<Object> reports = new ArrayList<>();
        // The fake logger keeps only the fatal flag, so the two calls below differ just in what
        // reaches it.
        ExceptionLogger logger = (severity, context, message, throwable, fatal) -> reports.add(fatal);
        // With 16 as the int argument, the fatal flag arrives as false; with 0 it stays true.
        ExceptionReporter.reportException(logger, IssueSeverity.HIGH, new ReportContext("media"), "m", failure, true, 16, null);
        ExceptionReporter.reportException(logger, IssueSeverity.HIGH, new ReportContext("media"), "m", failure, true, 0, null);
        assertEquals(List.of(false, true), reports);
        // A non-null last argument makes the call throw UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class,
                () -> ExceptionReporter.reportException(logger, IssueSeverity.HIGH, null, "m", failure, true, 0, new Object()));

        List<Object> events = new ArrayList<>();
        AdTrackObserver<Object> observer = new AdTrackObserver<Object>() {
            public void onSubscribe(AdDisposable disposable) {
                events.add("subscribed");
            }

            public void onSuccess(Object value) {
                events.add(value);
            }

            public void onError(Throwable error) {
                events.add(error);
            }
        };
        // Each subscribe signals onSubscribe first and then onError with the supplied throwable. A
        // supplier that returns null produces a NullPointerException through onError.
        new ErrorObservable<>(() -> failure).subscribe(observer);
        new ErrorObservable<>(() -> null).subscribe(observer);
        assertEquals(List.of("subscribed", failure, "subscribed"), events.subList(0, 3));
        assertTrue(events.get(3) instanceof NullPointerException);
        // A LinkageError from the supplier escapes subscribe instead of going to onError.
        assertThrows(LinkageError.class, () -> new ErrorObservable<>(() -> {
            throw new LinkageError("fatal");
        }).subscribe(observer));
    }

    @Test
    public void mediaDownloadIsTimed() throws IOException {
        // The one-element array lets both the clock and subscribeActual read and change the same
        // time value.
        long[] now = {100};
        AdsClock clock = new AdsClock() {
            @Override
            public long elapsedRealtime() {
                return now[0];
            }
        };
        AdMetrics metrics = new AdMetrics();
        MediaDownloadConfig config = new MediaDownloadConfig(new MediaDownloadTracer(metrics), new MediaLoadParams(), clock);
        File file = File.createTempFile("media", ".mp4");
        AdTrackSingle<OptionalValue<File>> download = new AdTrackSingle<OptionalValue<File>>() {
            @Override
            public void subscribeActual(AdTrackObserver<? super OptionalValue<File>> observer) {
                // The clock moves from 100 to 350 inside the subscription, so the traced download
                // time is 250.
                now[0] += 250;
                observer.onSuccess(OptionalValue.of(file));
            }
        };
        // The stage wraps the download with the product, ad type and location. A
        // BASE_MEDIA_TOP_SNAP location is recorded under TOP_MEDIA_DOWNLOAD_TIME.
        ResultSource<OptionalValue<File>> traced = new DownloadPipelineStage<>(config, AdProduct.BANNER, AdType.APP_INSTALL,
                new MediaLocation(MediaAssetType.BASE_MEDIA_TOP_SNAP, MediaLocationType.URL, "top")).apply(download);
        assertSame(file, AdRequestsTest.valueOf(traced).get());
        assertEquals(List.of(250L), metrics.values(AdMetric.TOP_MEDIA_DOWNLOAD_TIME));
    }

    @Test
    public void becomingNoisyReachesTheListenerWhileEnabled() {
        Context context = RuntimeEnvironment.getApplication();
        int[] noisy = {0};
        AudioNoisyReceiverManager manager = new AudioNoisyReceiverManager(context, new Handler(Looper.getMainLooper()), () -> noisy[0]++);
        // Enabling twice must register only one receiver, which is what the count check below
        // confirms.
        manager.setEnabled(true);
        manager.setEnabled(true);
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY)).size());
        context.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        // Broadcast delivery is queued on the main looper and runs only when it is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, noisy[0]);
        manager.setEnabled(false);
        // Disabling twice is tolerated; afterwards a broadcast no longer reaches the listener and
        // the manager reports itself unregistered.
        manager.setEnabled(false);
        context.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, noisy[0]);
        assertFalse(AudioNoisyReceiverManager.isRegistered(manager));
    }

    @Test
    public void dataSourcesRouteByScheme() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        List<String> transfers = new ArrayList<>();
        DataTransferListener listener = new DataTransferListener() {
            public void onTransferStart(StreamDataSource source, SourceSpec spec) {
                transfers.add("start " + spec.uri.getScheme());
            }

            public void onBytesTransferred(StreamDataSource source, SourceSpec spec, int bytes) {
                transfers.add(bytes + " bytes");
            }

            public void onTransferEnd(StreamDataSource source, SourceSpec spec) {
                transfers.add("end");
            }
        };
        List<Uri> remote = new ArrayList<>();
        // The base source records every URI it opens and always yields the single byte 7. That
        // makes the remote list show exactly which schemes fall through to it.
        DataSourceFactory base = () -> new InputStreamDataSource(spec -> {
            remote.add(spec.uri);
            return new java.io.ByteArrayInputStream(new byte[]{7});
        });
        StreamDataSource source = new DefaultDataSourceFactory(context, listener, base).createDataSource();

        File file = File.createTempFile("data", ".bin");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        source.open(new SourceSpec(Uri.fromFile(file)));
        byte[] read = new byte[8];
        assertEquals(3, source.read(read, 0, 8));
        // After the file's 3 bytes, the next read returns -1 for end of input.
        assertEquals(-1, source.read(read, 3, 5));
        source.close();
        assertNull(source.getUri());

        // The asset is read from the application's assets; the test only needs some bytes, and the
        // 8-byte request is filled.
        source.open(new SourceSpec(Uri.parse("asset:///h5_bundle_meta.json")));
        assertTrue(source.read(read, 0, 8) > 0);
        source.close();

        Uri http = Uri.parse("https://media.example/top.mp4");
        source.open(new SourceSpec(http));
        assertEquals(1, source.read(read, 0, 8));
        assertEquals(7, read[0]);
        source.close();
        assertEquals(List.of(http), remote);
        // Each open and close pair yields one start, one byte count and one end. File and asset
        // URIs never reach the base source.
        assertEquals(List.of("start file", "3 bytes", "end", "start asset", "8 bytes", "end", "start https", "1 bytes", "end"), transfers);

        // A missing file fails at open with FileNotFoundException.
        assertThrows(FileNotFoundException.class, () -> source.open(new SourceSpec(Uri.parse("file:///no/such/file"))));
    }
}
