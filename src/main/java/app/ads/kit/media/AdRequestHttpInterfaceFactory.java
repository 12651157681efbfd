package app.ads.kit.media;

import app.ads.network.IssueRegisterApi;

import ads.media.zp0;

/**
 * Makes the HTTP interface that ad requests are posted through.
 */
public class AdRequestHttpInterfaceFactory {
    private final zp0 retrofit;

    public AdRequestHttpInterfaceFactory(zp0 retrofit) {
        this.retrofit = retrofit;
    }

    public IssueRegisterApi create() {
        return retrofit.create(IssueRegisterApi.class);
    }
}
