/*
 * Stand-in for the MoPub SDK's start listener (com.mopub.common.SdkInitializationListener), not
 * served.
 */
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
