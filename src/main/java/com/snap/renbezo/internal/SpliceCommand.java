/*
 * Base of the splice commands; its text gives the concrete subclass's simple name.
 */
package com.snap.renbezo.internal;

/**
 * A splice command of a stream's splice information.
 */
public abstract class SpliceCommand {
    @Override
    public String toString() {
        return "SCTE-35 splice command: type=" + getClass().getSimpleName();
    }
}
