/*
 * Each call asks the HTTP interface factory to create a MediaDownloadService. Nothing is kept
 * here, so a caller that needs one instance must hold on to the result.
 */
package com.snap.renbezo.internal;

import app.ads.network.MediaDownloadService;

import ads.media.HttpInterfaceFactory;

import kotlin.jvm.functions.Function0;

/**
 * Makes the media download service on first use.
 */
public final class MediaDownloadServiceInitializer implements Function0<MediaDownloadService> {
    private final HttpInterfaceFactory retrofit;

    public MediaDownloadServiceInitializer(HttpInterfaceFactory retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public MediaDownloadService invoke() {
        return retrofit.create(MediaDownloadService.class);
    }
}
