package player;

/**
 * The layouts that this code reads under these names.
 */
public final class VideoPlayerLayouts {
    public static final int player = R.layout.video_player;
}
