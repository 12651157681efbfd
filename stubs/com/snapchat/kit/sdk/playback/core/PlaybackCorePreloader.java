/*
 * Stand-in for the playback kit (com.snapchat.kit.sdk.playback), not served: warms Picasso's cache
 * with a page's picture (an image's own file, a video's first frame) before it shows.
 */
package com.snapchat.kit.sdk.playback.core;

import android.content.Context;

import com.snapchat.kit.sdk.playback.api.models.BaseSnapContentType;
import com.squareup.picasso.Picasso;

import app.playback.model.PlaybackPageModel;

public final class PlaybackCorePreloader {
    private final Context context;

    public PlaybackCorePreloader(Context context) {
        this.context = context;
    }

    public void p(PlaybackPageModel model) {
        String picture = model.getContentType() == BaseSnapContentType.IMAGE ? model.getUrl() : model.getFirstFrameUrl();
        if (picture != null && model.getDecrypter() == null) {
            Picasso.get().load(picture).fetch();
        }
    }
}
