/*
 * Declares an empty final class with no fields or methods.
 */
package app.ads.base.common;

public final class Reserved {
}
