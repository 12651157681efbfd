/*
 * Hands out the Android resource ids for a playback page's chrome: the layout, the icon, title and
 * subtitle views, and the icon's size, border width and border color.
 */
package ads.media;

import com.evdetia.eltedor.R;

/**
 * The resources of a playback page's chrome (icon, title, subtitle).
 */
public final class PlaybackResources {
    /**
     * This is the only instance, since the constructor is private; every getter returns a constant
     * from R, so the instance holds no state.
     */
    public static final PlaybackResources INSTANCE = new PlaybackResources();

    private PlaybackResources() {
    }

    public int getChromeLayoutId() {
        return R.layout.renbezo_playback_chrome;
    }

    public int getChromeIconId() {
        return R.id.renbezo_chrome_icon;
    }

    public int getChromeTitleId() {
        return R.id.renbezo_chrome_title;
    }

    public int getChromeSubtitleId() {
        return R.id.renbezo_chrome_subtitle;
    }

    public int getChromeIconSizeId() {
        return R.dimen.renbezo_chrome_icon_size;
    }

    public int getChromeIconBorderWidthId() {
        return R.dimen.renbezo_chrome_icon_border_width;
    }

    public int getChromeIconBorderColorId() {
        return R.color.renbezo_chrome_icon_border;
    }
}
