/*
 * report appends severity, ": " and key as one line to a synchronized list from any thread;
 * getIssues returns a copy taken under the list's lock.
 */
package ads.media;

import com.snap.renbezo.internal.IssueSeverity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the issues the ad kit meets, one line each: severity and key.
 */
public class IssueReporter {
    private final List<String> issues = Collections.synchronizedList(new ArrayList<>());

    public void report(IssueSeverity severity, String key) {
        issues.add(severity + ": " + key);
    }

    public List<String> getIssues() {
        return new ArrayList<>(issues);
    }
}
