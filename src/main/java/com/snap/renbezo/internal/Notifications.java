/*
 * Turns a stream's completion and error into plain objects, so a buffer can store them in the same
 * list as the values and still tell them apart. Completion is one shared sentinel compared by
 * identity. Each error is wrapped in a private class recognized by instanceof, and deliverFinal
 * turns either one back into the matching observer call.
 */
package com.snap.renbezo.internal;

import ads.media.AdObserver;

/**
 * The final events of a stream as values a buffer can hold beside the stream's own values.
 */
public final class Notifications {
    /**
     * An anonymous object, so nothing else can be equal to it; its toString names it in logs.
     */
    private static final Object COMPLETE = new Object() {
        @Override
        public String toString() {
            return "Notifications.Complete";
        }
    };

    private Notifications() {
    }

    private static final class ErrorNotification {
        final Throwable error;

        ErrorNotification(Throwable error) {
            this.error = error;
        }

        @Override
        public String toString() {
            return "Notifications.Error[" + error + "]";
        }
    }

    public static Object complete() {
        return COMPLETE;
    }

    public static Object error(Throwable error) {
        return new ErrorNotification(error);
    }

    public static boolean isComplete(Object value) {
        return value == COMPLETE;
    }

    public static boolean isError(Object value) {
        return value instanceof ErrorNotification;
    }

    /** Hands a final notification to the observer as its completion or error. */
    public static void deliverFinal(Object notification, AdObserver<?> observer) {
        if (isComplete(notification)) {
            observer.onComplete();
        } else {
            // Anything that is not the completion sentinel is cast as an error, so only values
            // from complete() or error() may be passed in.
            observer.onError(((ErrorNotification) notification).error);
        }
    }
}
