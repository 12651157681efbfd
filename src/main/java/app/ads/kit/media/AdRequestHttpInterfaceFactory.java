/*
 * Turns the injected HttpInterfaceFactory into an IssueRegisterApi, asking the factory again on
 * every create call.
 */
package app.ads.kit.media;

import app.ads.network.IssueRegisterApi;

import ads.media.HttpInterfaceFactory;

/**
 * Makes the HTTP interface that ad requests are posted through.
 */
public class AdRequestHttpInterfaceFactory {
    private final HttpInterfaceFactory retrofit;

    public AdRequestHttpInterfaceFactory(HttpInterfaceFactory retrofit) {
        this.retrofit = retrofit;
    }

    public IssueRegisterApi create() {
        return retrofit.create(IssueRegisterApi.class);
    }
}
