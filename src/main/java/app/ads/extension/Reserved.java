/*
 * Declares an empty final class with no fields or methods.
 */
package app.ads.extension;

public final class Reserved {
}
