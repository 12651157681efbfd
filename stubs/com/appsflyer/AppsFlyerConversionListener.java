/*
 * Stand-in for the AppsFlyer attribution SDK's conversion listener (see AppsFlyerLib): the two
 * callbacks through which the SDK hands the app its conversion data or its failure.
 */
package com.appsflyer;

import java.util.Map;

/**
 * Lacks the real interface's two app-open attribution callbacks.
 */
public interface AppsFlyerConversionListener {
    void onConversionDataSuccess(Map<String, Object> data);

    void onConversionDataFail(String error);
}
