/*
 * Stand-in for the MoPub SDK's start settings (com.mopub.common.SdkConfiguration), not served: an
 * ad unit of the app, the mediation adapters to load and each adapter's settings.
 */
package com.mopub.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only the ad unit and the adapter settings; the real class's other options, such as the log
 * level, are absent.
 */
public class SdkConfiguration {
    private final String adUnitId;
    private final List<String> additionalNetworks;
    private final Map<String, Map<String, String>> mediatedNetworkConfigurations;

    private SdkConfiguration(Builder builder) {
        adUnitId = builder.adUnitId;
        additionalNetworks = new ArrayList<>(builder.additionalNetworks);
        mediatedNetworkConfigurations = new HashMap<>(builder.mediatedNetworkConfigurations);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public List<String> getAdditionalNetworks() {
        return additionalNetworks;
    }

    public Map<String, Map<String, String>> getMediatedNetworkConfigurations() {
        return mediatedNetworkConfigurations;
    }

    public static class Builder {
        private final String adUnitId;
        private final List<String> additionalNetworks = new ArrayList<>();
        private final Map<String, Map<String, String>> mediatedNetworkConfigurations = new HashMap<>();

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder withAdditionalNetwork(String adapterConfigurationClassName) {
            additionalNetworks.add(adapterConfigurationClassName);
            return this;
        }

        public Builder withMediatedNetworkConfiguration(String adapterConfigurationClassName, Map<String, String> configuration) {
            mediatedNetworkConfigurations.put(adapterConfigurationClassName, new HashMap<>(configuration));
            return this;
        }

        public SdkConfiguration build() {
            return new SdkConfiguration(this);
        }
    }
}
