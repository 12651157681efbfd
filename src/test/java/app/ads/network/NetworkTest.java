/*
 * Tests the network parts of the dependency graph against a local loopback server. It covers how
 * the media downloader handles zip, bolt, unknown and missing locations; that ad requests are
 * posted once as protobuf; and how the certificate pinner is built. Each test gets a new graph and
 * server. @After closes the server before resetting the graph. server.requests holds one line per
 * request received, which lets tests count fetches.
 */
package app.ads.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import ads.media.CallResponse;
import ads.media.EncodedRequest;
import app.renbezo.di.RenbeZoApplication;
import app.renbezo.di.RenbeZoComponent;
import com.snap.renbezo.internal.AdProduct;
import com.snap.renbezo.internal.MediaDownloadPriority;
import com.snap.renbezo.internal.HttpMethod;
import com.snap.renbezo.internal.AdRequestType;
import com.snap.renbezo.internal.OptionalValue;

import okhttp3.CertificatePinner;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import program.LoopbackAdServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NetworkTest {
    private RenbeZoComponent component;
    private LoopbackAdServer server;

    @Before
    public void start() throws Exception {
        RenbeZoApplication.initRenbeZo(RuntimeEnvironment.getApplication());
        component = RenbeZoApplication.getRenbezoComponent();
        server = new LoopbackAdServer();
    }

    @After
    public void stop() {
        server.close();
        RenbeZoApplication.resetRenbeZo();
    }

    /**
     * The downloader reads the remote address from the url query parameter and the handling mode
     * from media_location. blockingGet waits for its single result.
     */
    private OptionalValue<File> download(String url, String location) {
        Uri.Builder uri = Uri.parse("content://renbezo/").buildUpon().appendQueryParameter("url", url);
        // A null location leaves the parameter out; a download like that returns an empty value.
        if (location != null) {
            uri.appendQueryParameter("media_location", location);
        }
        return component.getMediaDownloader().downloadMedia(uri.build(), MediaDownloadPriority.NORMAL, true, "t", "ad", AdProduct.BANNER).blockingGet();
    }

    @Test
    public void mediaIsUnzippedOrWrittenIntoTheCacheOrNotFetched() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Each entry's body is its own name, so the extracted content can be checked against the
        // name. The second name climbs one level above the target folder.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String name : new String[]{"top.mp4", "../escape.txt"}) {
                zip.putNextEntry(new ZipEntry(name));
                zip.write(name.getBytes("UTF-8"));
                zip.closeEntry();
            }
        }
        server.answer("/ad.zip", 200, bytes.toByteArray());
        server.answer("/m/icon.png", 200, "icon".getBytes("UTF-8"));
        File cache = RuntimeEnvironment.getApplication().getExternalCacheDir();

        // For ZIP the result is the cache directory itself, with the entries unpacked into it.
        assertEquals(cache, download(server.url("/ad.zip"), "ZIP").orNull());
        assertArrayEquals("top.mp4".getBytes("UTF-8"), Files.readAllBytes(new File(cache, "top.mp4").toPath()));
        // The entry whose name climbs upward leaves no file beside the cache directory.
        assertFalse(new File(cache.getParentFile(), "escape.txt").exists());

        // For BOLT the body is saved as a single file in the cache, named after the URL's last
        // path segment.
        File icon = download(server.url("/m/icon.png"), "BOLT").orNull();
        assertEquals(new File(cache, "icon.png"), icon);
        assertEquals("icon", new String(Files.readAllBytes(icon.toPath()), "UTF-8"));

        // UNKNOWN and missing locations both return empty. The request count of 2 shows that
        // neither one reached the server.
        assertFalse(download(server.url("/m/icon.png"), "UNKNOWN").isPresent());
        assertFalse(download(server.url("/m/icon.png"), null).isPresent());
        assertEquals(2, server.requests.size());
    }

    @Test
    public void zipFoldersAreMadeForTheirEntries() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            // These entries have no data. One is an explicit folder entry, one a file inside it,
            // and one a file in a folder that no entry lists; the unpacker must create both
            // folders.
            for (String name : new String[]{"page/", "page/index.html", "img/a.png"}) {
                zip.putNextEntry(new ZipEntry(name));
            }
        }
        server.answer("/ad.zip", 200, bytes.toByteArray());
        File cache = download(server.url("/ad.zip"), "ZIP").orNull();
        assertTrue(new File(cache, "page").isDirectory());
        assertTrue(new File(cache, "page/index.html").isFile());
        assertTrue(new File(cache, "img/a.png").isFile());
    }

    @Test
    public void adRequestsArePostedOnceAsProtobuf() {
        // A 500 reply still comes back as a response with a readable code rather than as an error.
        server.answer("/issue", 500, new byte[0]);
        CallResponse<ResponseBody> response = component.getAdRequestApi()
                .sendRequest(AdRequestType.REGISTER, HttpMethod.POST, server.url("/issue"), new EncodedRequest(new byte[]{8, 1, 16}), 3).blockingGet();
        // OkHttp response bodies must be closed to release the connection.
        response.body().close();
        assertEquals(500, response.code());
        // Exactly one request line is recorded despite the 500, with the POST method, the path and
        // the protobuf content type.
        assertEquals(Arrays.asList("POST /issue application/x-protobuf 3"), server.requests);

        // A 200 reply with a one-byte body counts as successful, even with an empty request body.
        server.answer("/issue", 200, new byte[]{1});
        assertTrue(component.getAdRequestApi().sendRequest(AdRequestType.SERVE, HttpMethod.POST, server.url("/issue"), new EncodedRequest(new byte[0]), 0)
                .blockingGet().isSuccessful());
    }

    @Test
    public void thePinnerPinsEveryHostToEveryPin() {
        String[] pins = {"sha256/AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA=", "sha256/BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB="};
        // These host and pin lists are static and shared, so the finally block empties them again
        // for later tests.
        CertificatePins.getHosts().addAll(Arrays.asList("a.example", "b.example"));
        CertificatePins.getPins().addAll(Arrays.asList(pins));
        try {
            CertificatePinner expected = new CertificatePinner.Builder().add("a.example", pins).add("b.example", pins).build();
            // The factory pairs every listed host with every listed pin, and the result equals a
            // pinner built by hand with the same pairs.
            assertEquals(expected, component.getCertificatePinnerFactory().createRenbeZoCertificatePinner());
        } finally {
            CertificatePins.getHosts().clear();
            CertificatePins.getPins().clear();
        }
    }
}
