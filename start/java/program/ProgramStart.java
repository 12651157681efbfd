package program;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the program under Robolectric, its host: `ProgramStart [requests-file]`. The run itself is
 * {@link StartRun}; this only hands it the file of page requests.
 */
public class ProgramStart {
    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("program.requests", args[0]);
        }
        Result result = new JUnitCore().run(StartRun.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
