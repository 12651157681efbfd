/*
 * Builds one OkHttpClient whose connect and read timeouts both use the config's timeoutSeconds,
 * and whose certificates are checked against the given pinner. It then wraps that client in an
 * HttpInterfaceFactory. Both objects are fixed at construction and handed out by the getters.
 */
package app.renbezo.core.media;

import app.renbezo.core.network.RenbeZoNetworkConfig;

import ads.media.HttpInterfaceFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

/**
 * The HTTP stack of the ad kit: a client with the config's timeouts and the certificate pins.
 */
public final class RenbeZoDependency {
    private final OkHttpClient client;
    private final HttpInterfaceFactory retrofit;

    public RenbeZoDependency(RenbeZoNetworkConfig config, CertificatePinner pinner) {
        client = new OkHttpClient.Builder()
                .connectTimeout(config.timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(config.timeoutSeconds, TimeUnit.SECONDS)
                .certificatePinner(pinner)
                .build();
        retrofit = new HttpInterfaceFactory(client);
    }

    public OkHttpClient getClient() {
        return client;
    }

    public HttpInterfaceFactory getRetrofit() {
        return retrofit;
    }
}
