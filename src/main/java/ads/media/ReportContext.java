/*
 * Holds one name string, returned by name(), that describes where an exception was reported.
 */
package ads.media;

/**
 * Where a reported exception happened.
 */
public final class ReportContext {
    private final String name;

    public ReportContext(String name) {
        this.name = name;
    }

    public String name() {
        return name;
    }
}
