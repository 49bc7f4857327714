package player.fragments;

/**
 * The plurals that this code reads under these names.
 */
public final class VideoPlayerPlurals {
    public static final int REMAINING = R.plurals.banner_remaining_items;
}
