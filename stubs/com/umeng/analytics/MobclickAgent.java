/*
 * Stand-in for UMeng's analytics agent (com.umeng.analytics.MobclickAgent), which is not served:
 * it keeps every event and page call it is sent, so a run or a test can read them back.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MobclickAgent {

    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    /** One call the agent was sent: its kind ("event", "pause", "resume"), name and args. */
    public static final class Sent {
        public final String kind;
        public final String name;
        public final Map<String, ?> args;

        Sent(String kind, String name, Map<String, ?> args) {
            this.kind = kind;
            this.name = name;
            this.args = args;
        }

        @Override
        public String toString() {
            return args == null ? kind + " " + name : kind + " " + name + " " + args;
        }
    }

    private static final List<Sent> SENT = Collections.synchronizedList(new ArrayList<>());
    private static PageMode pageMode = PageMode.AUTO;

    public static void onEvent(Context context, String eventId) {
        // Events are only kept in memory; the real agent stores them and uploads them to its
        // analytics service.
        SENT.add(new Sent("event", eventId, null));
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        SENT.add(new Sent("event", eventId, map));
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        SENT.add(new Sent("event", eventId, map));
    }

    public static void onPause(Context context) {
        // Only the context's class name is kept, where the real agent uses the pause and resume
        // calls to time sessions.
        SENT.add(new Sent("pause", context.getClass().getSimpleName(), null));
    }

    public static void onResume(Context context) {
        SENT.add(new Sent("resume", context.getClass().getSimpleName(), null));
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static PageMode getPageCollectionMode() {
        return pageMode;
    }

    /** What the agent was sent so far, oldest first. */
    public static List<Sent> sent() {
        synchronized (SENT) {
            return new ArrayList<>(SENT);
        }
    }

    public static void clearSent() {
        SENT.clear();
    }
}
