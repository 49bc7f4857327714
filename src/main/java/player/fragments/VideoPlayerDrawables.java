package player.fragments;

/**
 * The drawables that this code reads under these names.
 */
public final class VideoPlayerDrawables {
    public static final int BOOKMARK_ADD = R.drawable.ic_bookmark;
    public static final int BOOKMARK_REMOVE = R.drawable.ic_bookmarked;
    public static final int CAST = R.drawable.ic_cast;
    public static final int CAST_CONNECTED = R.drawable.ic_cast_connected;
    public static final int PIP = R.drawable.ic_pip;
    public static final int SHARE = R.drawable.ic_share;
}
