/*
 * Installed as the JVM security manager, it turns each System.exit into a recorded status plus a
 * thrown SecurityException, so the exiting code fails instead of the process ending. take returns
 * and clears the statuses gathered so far. Every other permission check passes.
 */
package program;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

/**
 * While a run plays the page, an exit the program asks for is recorded instead of ending the run.
 */
@SuppressWarnings("removal")
final class ExitTrap extends SecurityManager {
    private static final List<Integer> EXITS = new ArrayList<>();

    static void install() {
        System.setSecurityManager(new ExitTrap());
    }

    static void remove() {
        System.setSecurityManager(null);
    }

    static synchronized List<Integer> take() {
        List<Integer> taken = new ArrayList<>(EXITS);
        EXITS.clear();
        return taken;
    }

    @Override
    public void checkExit(int status) {
        // Locks the same monitor that the static synchronized take holds, so a status is never
        // added while take copies and clears the list.
        synchronized (ExitTrap.class) {
            EXITS.add(status);
        }
        // The throw is what stops the exit; the status stays recorded even if the caller catches
        // it.
        throw new SecurityException("exit(" + status + ") recorded");
    }

    @Override
    public void checkPermission(Permission perm) {
    }

    @Override
    public void checkPermission(Permission perm, Object context) {
    }
}
