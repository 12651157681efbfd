/*
 * Picks one JUnit class from the first argument and runs it with JUnitCore. It prints each
 * failure's trace to standard error and exits with 0 on success or 1 otherwise.
 */
package program;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the program under Robolectric, its host: `ProgramStart [requests-file]`, or the ad kit's
 * example with `ProgramStart --adkit`, or the Verizon plug-ins' example with `ProgramStart --verizon`.
 * The runs themselves are {@link StartRun}, {@link AdKitRun} and {@link VerizonExample}; this only
 * hands the first the file of page requests.
 */
public class ProgramStart {
    public static void main(String[] args) {
        boolean adKit = args.length > 0 && args[0].equals("--adkit");
        boolean verizon = args.length > 0 && args[0].equals("--verizon");
        // Any other first argument is the requests file, passed to StartRun through the
        // program.requests property; with no arguments StartRun runs without its page part.
        if (args.length > 0 && !adKit && !verizon) {
            System.setProperty("program.requests", args[0]);
        }
        Result result = new JUnitCore().run(adKit ? AdKitRun.class : verizon ? VerizonExample.class : StartRun.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
