/*
 * Declares an empty final class with no fields or methods.
 */
package app.ads.addon;

public final class Reserved {
}
