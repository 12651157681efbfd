/*
 * Treats one page's still picture as media. prepare moves UNPREPARED to PREPARING and loads the
 * picture through PlaybackPicasso, whose callback then gives READY or ERROR. start and pause only
 * switch between READY and PLAYING, and startRequested carries a start that comes while the
 * picture is still loading. release cancels the load and clears the drawable; retry is release
 * plus prepare, with the start request kept.
 */
package app.playback.ui.media.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.snapchat.kit.sdk.playback.api.ui.MediaState;
import com.squareup.picasso.Callback;

import app.playback.api.MediaErrorListener;
import app.playback.listeners.MediaStateListener;
import app.playback.model.PlaybackPageModel;
import playback.uri.scheme.CbcEncryptedUriScheme;

/**
 * An image page: Picasso loads the picture (encrypted media through the snap URI scheme and its
 * request handler), then the page is ready; start shows it as playing.
 */
public final class ImageMediaViewController extends MediaViewController {
    private final ImageView imageView;
    private final PlaybackPageModel pageModel;
    private final MediaErrorListener mediaErrorListener;
    /**
     * Set by start and cleared by pause and release; it lets a start that comes while PREPARING
     * become PLAYING as soon as the load succeeds.
     */
    private boolean startRequested;

    public ImageMediaViewController(Context context, PlaybackPageModel pageModel, MediaStateListener mediaStateListener,
                                    MediaErrorListener mediaErrorListener) {
        super(pageModel.getSnapId(), mediaStateListener);
        this.pageModel = pageModel;
        this.mediaErrorListener = mediaErrorListener;
        this.imageView = new ImageView(context);
        // FIT_XY stretches the picture to whatever bounds the view gets, so the aspect comes from
        // the layout params MediaController sets.
        this.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    private Uri imageUri() {
        // With a decrypter the page is loaded through CbcEncryptedUriScheme's URI; otherwise its
        // URL is parsed and loaded as is.
        return pageModel.getDecrypter() != null ? CbcEncryptedUriScheme.INSTANCE.buildUri(pageModel) : Uri.parse(pageModel.getUrl());
    }

    @Override
    public void prepare() {
        // Only an UNPREPARED page loads, so a second prepare while loading or loaded starts no
        // duplicate request.
        if (getMediaState() != MediaState.UNPREPARED) {
            return;
        }
        setMediaState(MediaState.PREPARING);
        PlaybackPicasso.get(imageView.getContext()).load(imageUri()).into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                if (getMediaState() == MediaState.PREPARING) {
                    setMediaState(MediaState.READY);
                    if (startRequested) {
                        setMediaState(MediaState.PLAYING);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                if (getMediaState() == MediaState.PREPARING) {
                    setMediaState(MediaState.ERROR);
                    mediaErrorListener.onMediaError(snapId, e);
                }
            }
        });
    }

    @Override
    public void start() {
        startRequested = true;
        if (getMediaState() == MediaState.READY) {
            setMediaState(MediaState.PLAYING);
        }
    }

    @Override
    public void pause() {
        startRequested = false;
        if (getMediaState() == MediaState.PLAYING) {
            setMediaState(MediaState.READY);
        }
    }

    @Override
    public void release() {
        startRequested = false;
        PlaybackPicasso.get(imageView.getContext()).cancelRequest(imageView);
        imageView.setImageDrawable(null);
        setMediaState(MediaState.UNPREPARED);
    }

    @Override
    public void retry() {
        boolean play = startRequested;
        release();
        startRequested = play;
        prepare();
    }

    @Override
    public int[] getContentSize() {
        Drawable drawable = imageView.getDrawable();
        // A missing drawable, as before the load ends or after release, gives 0 by 0, which
        // MediaController's fitting skips.
        return drawable == null ? new int[]{0, 0} : new int[]{drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()};
    }

    @Override
    public View getView() {
        return imageView;
    }
}
