/*
 * Called first in every catch block of a stream, so errors raised by the virtual machine or the
 * linker propagate instead of reaching observers.
 */
package ads.media;

/**
 * Errors no stream may swallow.
 */
public final class FatalErrors {
    private FatalErrors() {
    }

    /** Rethrows virtual-machine errors, thread deaths and linkage errors; returns for others. */
    public static void throwIfFatal(Throwable error) {
        if (error instanceof VirtualMachineError) {
            throw (VirtualMachineError) error;
        } else if (error instanceof ThreadDeath) {
            throw (ThreadDeath) error;
        } else if (error instanceof LinkageError) {
            throw (LinkageError) error;
        }
    }
}
