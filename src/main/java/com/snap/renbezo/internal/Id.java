package com.snap.renbezo.internal;

import app.ads.network.MediaDownloadService;

import ads.media.zp0;

import kotlin.jvm.functions.Function0;

/**
 * Makes the media download service on first use.
 */
public final class Id implements Function0<MediaDownloadService> {
    private final zp0 retrofit;

    public Id(zp0 retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public MediaDownloadService invoke() {
        return retrofit.create(MediaDownloadService.class);
    }
}
