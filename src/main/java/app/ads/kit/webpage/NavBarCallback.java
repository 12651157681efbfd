/*
 * WebPageView's close button calls onNavBarClosed on a click; the view does not hide itself.
 */
package app.ads.kit.webpage;

/**
 * Told when the viewer closes a web page from its top bar.
 */
public interface NavBarCallback {
    void onNavBarClosed();
}
