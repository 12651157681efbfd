/*
 * An unchecked exception with a fixed message, for a value that no branch handles.
 */
package com.snap.renbezo.internal;

/**
 * Thrown when a value matches none of the branches written for it.
 */
public final class UnmatchedBranchException extends RuntimeException {
    public UnmatchedBranchException() {
        super("No branch matches the value");
    }
}
