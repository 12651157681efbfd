package ad.kit.sdk.common;

import ads.media.zp0;

/**
 * The HTTP interfaces factory the ad kit talks to its server through.
 */
public final class Network {
    private final zp0 retrofit;

    public Network(zp0 retrofit) {
        this.retrofit = retrofit;
    }

    public zp0 getRetrofit() {
        return retrofit;
    }
}
