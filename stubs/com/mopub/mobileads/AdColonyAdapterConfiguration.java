/*
 * Stand-in for MoPub's AdColony mediation adapter settings
 * (com.mopub.mobileads.AdColonyAdapterConfiguration, from com.mopub.mediation:adcolony), not
 * served: the SDK is given this class's name.
 */
package com.mopub.mobileads;

/**
 * An empty class, where the real one extends BaseAdapterConfiguration and sets up AdColony.
 */
public class AdColonyAdapterConfiguration {
}
