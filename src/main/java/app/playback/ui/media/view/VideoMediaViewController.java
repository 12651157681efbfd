/*
 * Plays one page's video with a MediaPlayer drawn on a SurfaceView, under an ImageView that shows
 * the first-frame picture until playback starts. prepare builds the player and prepares it
 * asynchronously, moving UNPREPARED to PREPARING and then to READY or ERROR. start and pause
 * switch between READY and PLAYING, and startRequested keeps a start that comes early. Surface
 * callbacks attach and detach the display, and release frees the player so prepare can build a new
 * one.
 */
package app.playback.ui.media.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.snapchat.kit.sdk.playback.api.ui.MediaState;

import app.playback.api.MediaErrorListener;
import app.playback.listeners.MediaStateListener;
import app.playback.model.PlaybackPageModel;

/**
 * A video page: a MediaPlayer over the page's file, looping when the page says so, with its first
 * frame shown until it plays.
 */
public final class VideoMediaViewController extends MediaViewController {
    private final Context context;
    private final PlaybackPageModel pageModel;
    private final MediaErrorListener mediaErrorListener;
    private final FrameLayout view;
    private final SurfaceView surfaceView;
    private final ImageView firstFrameView;
    private MediaPlayer player;
    private boolean startRequested;

    public VideoMediaViewController(Context context, PlaybackPageModel pageModel, MediaStateListener mediaStateListener,
                                    MediaErrorListener mediaErrorListener) {
        super(pageModel.getSnapId(), mediaStateListener);
        this.context = context;
        this.pageModel = pageModel;
        this.mediaErrorListener = mediaErrorListener;
        this.view = new FrameLayout(context);
        this.surfaceView = new SurfaceView(context);
        this.firstFrameView = new ImageView(context);
        view.addView(surfaceView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Added second, so the first-frame image draws over the surface until start hides it.
        view.addView(firstFrameView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (player != null) {
                    player.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (player != null) {
                    // Detaching on destroy keeps the player from drawing to a surface that is
                    // gone.
                    player.setDisplay(null);
                }
            }
        });
    }

    /**
     * Shared by the asynchronous error listener and the synchronous setup failure in prepare; both
     * end in ERROR and tell the error listener.
     */
    private void fail(Throwable error) {
        setMediaState(MediaState.ERROR);
        mediaErrorListener.onMediaError(snapId, error);
    }

    @Override
    public void prepare() {
        if (getMediaState() != MediaState.UNPREPARED) {
            return;
        }
        if (pageModel.getFirstFrameUrl() != null) {
            // The first-frame picture loads separately from the player and with no callback, so
            // its failure leaves the media state unchanged.
            PlaybackPicasso.get(context).load(pageModel.getFirstFrameUrl()).into(firstFrameView);
        }
        setMediaState(MediaState.PREPARING);
        player = new MediaPlayer();
        player.setLooping(pageModel.getShouldLoop());
        player.setOnPreparedListener(mp -> {
            setMediaState(MediaState.READY);
            // A start that came during PREPARING runs now through start(), which also hides the
            // first frame.
            if (startRequested) {
                start();
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            fail(new java.io.IOException("Video error " + what + "/" + extra + " for " + pageModel.getUrl()));
            // Returning true marks the error as handled, so MediaPlayer does not also call a
            // completion listener.
            return true;
        });
        try {
            player.setDataSource(context, Uri.parse(pageModel.getUrl()));
            player.prepareAsync();
        } catch (Exception e) {
            // setDataSource and prepareAsync can throw synchronously; such a failure goes straight
            // to ERROR, and no prepared callback follows.
            fail(e);
        }
    }

    @Override
    public void start() {
        startRequested = true;
        if (getMediaState() == MediaState.READY) {
            player.start();
            // The still picture covers the surface until frames actually play.
            firstFrameView.setVisibility(View.GONE);
            setMediaState(MediaState.PLAYING);
        }
    }

    @Override
    public void pause() {
        startRequested = false;
        if (getMediaState() == MediaState.PLAYING) {
            player.pause();
            setMediaState(MediaState.READY);
        }
    }

    @Override
    public void release() {
        startRequested = false;
        if (player != null) {
            player.release();
            // Nulling the field lets prepare build a fresh player, and makes the surface callbacks
            // and getContentSize skip the released one.
            player = null;
        }
        firstFrameView.setVisibility(View.VISIBLE);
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
        // The video size is read only while a player exists and is neither preparing nor failed;
        // otherwise the result is 0 by 0, which MediaController's fitting treats as unknown.
        boolean known = player != null && getMediaState() != MediaState.PREPARING && getMediaState() != MediaState.ERROR;
        return known ? new int[]{player.getVideoWidth(), player.getVideoHeight()} : new int[]{0, 0};
    }

    @Override
    public View getView() {
        return view;
    }
}
