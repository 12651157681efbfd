/*
 * Collects issue lines from any thread in a synchronized list and hands out snapshots of it.
 */
package app.ads.kit.media;

import com.snap.renbezo.internal.AdRequestType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the issues met by ad requests, one line each.
 */
public class AdIssuesReporterApi {
    private final List<String> issues = Collections.synchronizedList(new ArrayList<>());

    public void reportIssue(AdRequestType requestType, String issue) {
        // Each line is the request type's toString, a colon and the issue; for example, type X
        // with "timeout" gives "X: timeout".
        issues.add(requestType + ": " + issue);
    }

    public List<String> getIssues() {
        // Returns a copy, so issues reported later do not change a list already handed out.
        return new ArrayList<>(issues);
    }
}
