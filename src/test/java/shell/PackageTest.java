/*
 * Drives the package installer end to end. A built-in package is extracted from the app, and newer
 * packages are fetched from a local HTTP server and installed. Each kind of failed upgrade must
 * leave the installed entry untouched. AppInitializer.INSTANCE is shared state: setUp
 * re-initialises it, extraction and upgrades change its entry URL, and entryPage reads the file
 * that URL points to. The server answers only the paths placed in `served`, so each test decides
 * what latest.json and the zips contain.
 */
package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.evdetia.eltedor.upgrade.ExtractBuiltinPackageFailedArgs;
import com.evdetia.eltedor.upgrade.UpgradeFailedArgs;
import com.evdetia.eltedor.upgrade.UpgradeManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.eltedor.config.server.ServerUrlProvider;
import app.upgrade.AppInitializer;
import app.upgrade.BuiltinPackageListener;
import app.upgrade.BuiltinPackageManager;
import app.upgrade.UpgradeCallback;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PackageTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Maps request paths to response bodies; any path not present answers 404.
     */
    private final Map<String, byte[]> served = new HashMap<>();
    private HttpServer server;

    /** The update server's stand-in on loopback: it serves what the test puts in `served`. */
    @Before
    public void setUp() throws Exception {
        AppInitializer.INSTANCE.initialize(app);
        // Port 0 lets the system choose a free port, which host() reads back.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = served.get(exchange.getRequestURI().getPath());
            // A length of -1 tells HttpServer there is no body, so a 404 is sent empty.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        // Stops without waiting, so each test gets a new server.
        server.stop(0);
    }

    /**
     * Builds an in-memory zip holding one entry with the given UTF-8 text.
     */
    private static byte[] zip(String name, String text) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(name));
            zip.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    private void serveLatest(String version, String zipPath, String files) {
        // `files` is pasted into the JSON as given, so callers pass a ready-made JSON array
        // describing the package's files.
        served.put("/latest.json", ("{\"version\":\"" + version + "\",\"url\":\"" + zipPath + "\",\"files\":" + files + "}")
                .getBytes(StandardCharsets.UTF_8));
    }

    /** Runs an upgrade as UpgradeWorkflow does, the host from the meta-data; gives its outcome. */
    private Object upgrade(String host) throws Exception {
        Bundle metaData = new Bundle();
        metaData.putString("UPGRADE_SERVER_HOST", host);
        UpgradeManager manager = new UpgradeManager();
        // The manager must want an upgrade before the host is set and the upgrade started.
        assertTrue(manager.needUpgrade());
        manager.setServerHost(new ServerUrlProvider(metaData).getUpgradeHost());
        // Whichever callback fires puts its outcome here: a version string on success, a
        // FailedReason on failure.
        BlockingQueue<Object> outcome = new ArrayBlockingQueue<>(2);
        manager.startUpgrade(new UpgradeCallback() {
            @Override
            public void onUpgradeFailed(UpgradeFailedArgs args) {
                outcome.add(args.getReason());
            }

            @Override
            public void onUpgradeSuccess(String version) {
                outcome.add(version);
            }
        });
        // Waits up to 20 s and gives null if neither callback fired, so a stalled upgrade fails
        // the assertion instead of hanging.
        return outcome.poll(20, TimeUnit.SECONDS);
    }

    private String host() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private String entryPage() throws Exception {
        // The entry URL is a file URI, so it is turned into a File to read the page text.
        return new String(Files.readAllBytes(new File(URI.create(AppInitializer.INSTANCE.getEntryUrl())).toPath()),
                StandardCharsets.UTF_8);
    }

    private Object[] extractBuiltin() {
        // result[0] holds tryExtractPackage's return value and result[1] the listener's outcome.
        // The tests read result[1] right after the call, so they rely on the listener running
        // before it returns.
        Object[] result = new Object[2];
        result[0] = new BuiltinPackageManager(app).tryExtractPackage(new BuiltinPackageListener() {
            @Override
            public void onSuccess(String version) {
                result[1] = version;
            }

            @Override
            public void onFailed(ExtractBuiltinPackageFailedArgs args) {
                result[1] = args.getReason();
            }
        });
        return result;
    }

    @Test
    public void builtinPackageIsExtractedOnceAndBecomesTheEntry() throws Exception {
        // Freshly initialised with nothing installed, there is no entry yet.
        assertNull(AppInitializer.INSTANCE.getEntryUrl());
        Object[] first = extractBuiltin();
        assertEquals(true, first[0]);
        assertEquals("1.0.0", first[1]);
        assertTrue(entryPage().contains("Built-in package 1.0.0"));
        // Not newer than what is installed: nothing to do, no callback.
        Object[] again = extractBuiltin();
        // The second call returns false and the listener is never called, so result[1] stays null.
        assertEquals(false, again[0]);
        assertNull(again[1]);
        // The entry survives a restart.
        AppInitializer.INSTANCE.initialize(app);
        assertTrue(AppInitializer.INSTANCE.getEntryUrl().endsWith("/versions/1.0.0/index.html"));
    }

    @Test
    public void newerPackageFromTheServerIsInstalledAndLoaded() throws Exception {
        extractBuiltin();
        served.put("/pkg/1.2.0.zip", zip("index.html", "<p>v1.2.0</p>"));
        // The declared size 13 matches the byte length of "<p>v1.2.0</p>".
        serveLatest("1.2.0", "pkg/1.2.0.zip", "[{\"name\":\"index.html\",\"size\":13}]");
        assertEquals("1.2.0", upgrade(host()));
        assertEquals("<p>v1.2.0</p>", entryPage());
    }

    @Test
    public void failedUpgradesKeepTheInstalledEntry() throws Exception {
        extractBuiltin();
        String entry = AppInitializer.INSTANCE.getEntryUrl();
        // missing.zip is not in `served`, so the download gets a 404.
        serveLatest("2.0.0", "missing.zip", "[]");
        assertEquals(UpgradeFailedArgs.FailedReason.DownloadFailed, upgrade(host()));

        // A body that is not a zip fails at unpacking.
        served.put("/corrupt.zip", "not a zip at all".getBytes(StandardCharsets.UTF_8));
        serveLatest("2.0.0", "corrupt.zip", "[]");
        assertEquals(UpgradeFailedArgs.FailedReason.UnzipFailed, upgrade(host()));

        served.put("/short.zip", zip("index.html", "<p>2</p>"));
        // The file list names game.js, which the zip lacks, so the check of the unpacked files
        // fails.
        serveLatest("2.0.0", "short.zip", "[{\"name\":\"index.html\"},{\"name\":\"game.js\"}]");
        assertEquals(UpgradeFailedArgs.FailedReason.CheckReportFail, upgrade(host()));

        // A zip with no index.html unpacks and passes the empty file list, but fails at the update
        // step.
        served.put("/noentry.zip", zip("game.js", "1"));
        serveLatest("2.0.0", "noentry.zip", "[]");
        assertEquals(UpgradeFailedArgs.FailedReason.UpdateFailed, upgrade(host()));

        // With latest.json gone, the upgrade fails at its first request.
        served.remove("/latest.json");
        assertEquals(UpgradeFailedArgs.FailedReason.RequestLatestVersion, upgrade(host()));
        // After all five failures the entry is still the one extraction set.
        assertEquals(entry, AppInitializer.INSTANCE.getEntryUrl());
    }

    @Test
    public void versionComparison() {
        // Segments compare as numbers, so 10 beats 9.
        assertTrue(AppInitializer.INSTANCE.compareVersions("1.10.0", "1.9.9") > 0);
        // A missing segment counts as zero, so 1.2 equals 1.2.0.
        assertEquals(0, AppInitializer.INSTANCE.compareVersions("1.2", "1.2.0"));
        assertTrue(AppInitializer.INSTANCE.compareVersions("1.2.0", "1.2.1") < 0);
        // With nothing installed, any version is newer.
        assertTrue(AppInitializer.INSTANCE.isNewerThanExisting("0.0.1"));
        extractBuiltin();
        // 1.0 equals the installed 1.0.0, so it is not newer.
        assertFalse(AppInitializer.INSTANCE.isNewerThanExisting("1.0"));
        assertTrue(AppInitializer.INSTANCE.isNewerThanExisting("1.0.1"));
        // A version containing a path segment is never taken as newer.
        assertFalse(AppInitializer.INSTANCE.isNewerThanExisting("../1.0.1"));
    }
}
