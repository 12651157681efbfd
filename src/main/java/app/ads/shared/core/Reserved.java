/*
 * Declares an empty final class with no fields or methods.
 */
package app.ads.shared.core;

public final class Reserved {
}
