/*
 * An immutable holder of the HttpInterfaceFactory exposed through getRetrofit; every call returns
 * the same factory instance.
 */
package ad.kit.sdk.common;

import ads.media.HttpInterfaceFactory;

/**
 * The HTTP interfaces factory the ad kit talks to its server through.
 */
public final class Network {
    private final HttpInterfaceFactory retrofit;

    public Network(HttpInterfaceFactory retrofit) {
        this.retrofit = retrofit;
    }

    public HttpInterfaceFactory getRetrofit() {
        return retrofit;
    }
}
