/*
 * Empty abstract base type with no members of its own.
 */
package ads.media;

public abstract class AdEventBase {
}
