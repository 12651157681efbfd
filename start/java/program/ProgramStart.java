package program;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the program under Robolectric, its host: `ProgramStart [requests-file]`, or the ad kit's
 * example with `ProgramStart --adkit`. The runs themselves are {@link StartRun} and {@link AdKitRun};
 * this only hands the first the file of page requests.
 */
public class ProgramStart {
    public static void main(String[] args) {
        boolean adKit = args.length > 0 && args[0].equals("--adkit");
        if (args.length > 0 && !adKit) {
            System.setProperty("program.requests", args[0]);
        }
        Result result = new JUnitCore().run(adKit ? AdKitRun.class : StartRun.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
