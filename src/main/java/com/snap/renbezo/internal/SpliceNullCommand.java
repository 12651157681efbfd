package com.snap.renbezo.internal;

/**
 * The splice command that says nothing (type 0).
 */
public final class SpliceNullCommand extends SpliceCommand {
}
