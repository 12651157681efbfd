/*
 * An immutable holder for the page header's icon address and texts, fixed at construction and
 * returned as given; callers check each for null before showing it.
 */
package app.playback.model;

/**
 * What the chrome over a page shows: an icon, a title and a subtitle, each optional.
 */
public final class ChromeInfo {
    private final String iconUrl;
    private final String title;
    private final String subtitle;

    public ChromeInfo(String iconUrl, String title, String subtitle) {
        this.iconUrl = iconUrl;
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
