/*
 * Runs AdKitExample.run under Robolectric with a plain android.app.Application as the context and
 * standard output as its sink, so the program's own Application class is never created.
 */
package program;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The ad kit's example under Robolectric, started on its own application context. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdKitRun {
    @Test
    public void run() throws Exception {
        AdKitExample.run(RuntimeEnvironment.getApplication(), System.out);
    }
}
