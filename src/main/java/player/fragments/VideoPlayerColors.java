package player.fragments;

/**
 * The colours that this code reads under these names.
 */
public final class VideoPlayerColors {
    public static final int BANNER_ACCENT = R.color.banner_highlight;
    public static final int IDLE_BACKGROUND = R.color.player_idle_background;
    public static final int PLAYER_BACKGROUND = R.color.player_background;
}
