/*
 * Wraps a single ThirdPartyRequest in a public field, which starts as null.
 */
package ads.media;

/**
 * Carries the third-party info of an ad request.
 */
public final class ThirdPartyEnvelope {
    public ThirdPartyRequest request;
}
