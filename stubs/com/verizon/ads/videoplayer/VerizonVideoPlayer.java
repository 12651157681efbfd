// Stand-in for the Verizon Ads SDK's com.verizon.ads.videoplayer.VerizonVideoPlayer (not served by
// Maven Central): only its factory class b_2, which VideoPlayerModule registers.
package com.verizon.ads.videoplayer;

public final class VerizonVideoPlayer {
    private VerizonVideoPlayer() {
    }

    /** The player's component factory. */
    public static final class b_2 {
    }
}
