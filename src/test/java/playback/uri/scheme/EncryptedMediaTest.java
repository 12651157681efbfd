/*
 * Checks the media URI schemes. `CbcEncryptedUriScheme` builds a `snap.cbc.encrypted` URI that
 * carries the media URL together with the decrypter's key and IV, and it can rebuild a decrypter
 * from that URI alone. `DefaultUriScheme` carries only the URL. A second test serves an AES-CBC
 * encrypted PNG from a loopback server and waits until the playback viewer shows it. It also
 * checks that `SnapImageRequestHandler` claims only these two schemes. The component is
 * initialised before each test and reset after it.
 */
package playback.uri.scheme;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static program.AdKitExample.navigator;
import static renbezo.playback.AdPlaybackTest.await;
import static renbezo.playback.AdPlaybackTest.image;
import static renbezo.playback.AdPlaybackTest.png;

import android.net.Uri;
import android.util.Base64;

import com.snapchat.kit.sdk.playback.api.ui.MediaState;
import com.snapchat.kit.sdk.playback.core.ui.PlaybackCoreViewer;
import com.squareup.picasso.Request;

import app.playback.error.CbcDecrypter;
import app.playback.model.PlaybackPageModel;
import app.renbezo.di.RenbeZoApplication;
import program.LoopbackAdServer;
import renbezo.playback.AdPlaybackFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.file.Files;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EncryptedMediaTest {
    /**
     * Each of the two ASCII strings is 16 bytes, which gives an AES-128 key and a full CBC block
     * for the IV.
     */
    private static final byte[] KEY = "0123456789abcdef".getBytes();
    private static final byte[] IV = "fedcba9876543210".getBytes();
    /**
     * The decrypter takes the key and IV as Base64 text without line breaks.
     */
    private static final CbcDecrypter DECRYPTER = new CbcDecrypter(Base64.encodeToString(KEY, Base64.NO_WRAP), Base64.encodeToString(IV, Base64.NO_WRAP));
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void start() {
        RenbeZoApplication.initRenbeZo(RuntimeEnvironment.getApplication());
    }

    @After
    public void reset() {
        RenbeZoApplication.resetRenbeZo();
    }

    private static byte[] encrypt(byte[] plain) throws Exception {
        // PKCS5 padding rounds the input up to the next 16-byte block: the 11 bytes of "media
        // bytes" become one block.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher.doFinal(plain);
    }

    @Test
    public void encryptedUrisCarryUrlKeyAndIvAndDecryptTheStream() throws Exception {
        // The page model must carry a `CbcDecrypter`; its URL is recoverable from the URI
        // unchanged.
        Uri uri = CbcEncryptedUriScheme.INSTANCE.buildUri(image("ad", "https://media.invalid/a.png", DECRYPTER, null));
        assertEquals("snap.cbc.encrypted", uri.getScheme());
        assertEquals("https://media.invalid/a.png", CbcEncryptedUriScheme.INSTANCE.getUrl(uri));

        // The decrypter is rebuilt from the URI alone, so the key and IV must travel inside it.
        InputStream plain = CbcEncryptedUriScheme.INSTANCE.createDecrypter(uri).decryptStream(new ByteArrayInputStream(encrypt("media bytes".getBytes())));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        plain.transferTo(out);
        assertEquals("media bytes", out.toString());

        try {
            // A URI that has a key but no IV is rejected, with a message that mentions the missing
            // part.
            CbcEncryptedUriScheme.INSTANCE.createDecrypter(Uri.parse("snap.cbc.encrypted://x?snap.cbc.key=k"));
            fail();
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("missing"));
        }
        try {
            // A model without a `CbcDecrypter` cannot get an encrypted URI.
            CbcEncryptedUriScheme.INSTANCE.buildUri(image("ad", "https://media.invalid/a.png", null, null));
            fail();
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("CbcDecrypter"));
        }
        try {
            // A default-scheme URI with no URL parameter is rejected when the URL is read.
            DefaultUriScheme.INSTANCE.getUrl(Uri.parse("snap.default://x"));
            fail();
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("URL"));
        }
        // The default scheme never decrypts, so the same URI gives null here.
        assertNull(DefaultUriScheme.INSTANCE.createDecrypter(uri));
    }

    @Test
    public void picassoLoadsEncryptedImagesThroughTheSnapHandler() throws Exception {
        // A real PNG is written and then read back, so that the server can serve its encrypted
        // bytes.
        byte[] picture = Files.readAllBytes(png(folder.newFile("a.png")).toPath());
        try (LoopbackAdServer server = new LoopbackAdServer()) {
            server.answer("/a.png", 200, encrypt(picture));
            PlaybackPageModel page = image("ad", server.url("/a.png"), DECRYPTER, null);
            AdPlaybackFactory factory = RenbeZoApplication.getRenbezoComponent().getAdPlaybackFactory();
            PlaybackCoreViewer viewer = factory.getViewer(navigator(page), factory.eventListener);
            viewer.start();
            // PLAYING can only be reached if the fetched bytes were decrypted into an image that
            // decodes.
            await(() -> viewer.getController().currentPageViewController.getMediaState() == MediaState.PLAYING);
            assertEquals("GET /a.png null 0", server.requests.get(0));

            SnapImageRequestHandler handler = new SnapImageRequestHandler(null);
            // Both snap schemes are claimed, while the plain http URL of the same file is not.
            assertTrue(handler.canHandleRequest(new Request.Builder(CbcEncryptedUriScheme.INSTANCE.buildUri(page)).build()));
            assertTrue(handler.canHandleRequest(new Request.Builder(DefaultUriScheme.INSTANCE.buildUri(page)).build()));
            assertFalse(handler.canHandleRequest(new Request.Builder(Uri.parse(server.url("/a.png"))).build()));
        }
    }
}
