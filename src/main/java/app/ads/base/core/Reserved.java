/*
 * Declares an empty final class with no fields or methods.
 */
package app.ads.base.core;

public final class Reserved {
}
