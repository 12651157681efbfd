// Stand-in for the Verizon Ads SDK's com.verizon.ads.videoplayer.VerizonVideoPlayer (not served by
// Maven Central): its factory class b_2, which VideoPlayerModule registers, builds a player that
// plays a video with Android's MediaPlayer.
package com.verizon.ads.videoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

public final class VerizonVideoPlayer {
    private final Context context;
    private final MediaPlayer mediaPlayer = new MediaPlayer();

    private VerizonVideoPlayer(Context context) {
        this.context = context;
    }

    /** The player's component factory. */
    public static final class b_2 {
        /** A new player for the context. */
        public VerizonVideoPlayer newInstance(Context context) {
            return new VerizonVideoPlayer(context);
        }
    }

    /** Loads the video and starts it once it is prepared. */
    public void play(Uri video) throws IOException {
        mediaPlayer.setDataSource(context, video);
        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        mediaPlayer.prepareAsync();
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    /** The position played to, in milliseconds. */
    public int getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    public int getDuration() {
        return mediaPlayer.getDuration();
    }
}
