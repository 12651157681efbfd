/*
 * Runs `AdKitExample` end to end against the Robolectric application and captures its printout as
 * UTF-8. It then checks for one expected line from each job: the reset, the image ad, the video ad
 * and the web page.
 */
package program;

import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdKitExampleTest {
    @Test
    public void theExampleRunsEveryJob() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Autoflush is on, so all printed output is in the buffer before it is read.
        AdKitExample.run(RuntimeEnvironment.getApplication(), new PrintStream(bytes, true, "UTF-8"));
        String out = bytes.toString("UTF-8");
        assertTrue(out, out.contains("reset: component null"));
        assertTrue(out, out.contains("image ad: PLAYING, shown in the screen true, time to display INTENT_TO_FIRST_DISPLAYED"));
        assertTrue(out, out.contains("video ad: PLAYING, loops false"));
        assertTrue(out, out.contains("web page closed: ad PLAYING"));
    }
}
