/*
 * WebPageView calls showCloseButton when its slide-in ends, and onCloseAnimationEnd after it has
 * slid out and set itself gone.
 */
package app.ads.kit.webpage;

/**
 * Told when a web page has slid in (the ad's close button may show) and when it has slid out.
 */
public interface CloseAnimationCallback {
    void showCloseButton();

    void onCloseAnimationEnd();
}
