package player.fragments;

/**
 * The strings that this code reads under these names.
 */
public final class VideoPlayerStrings {
    public static final int BANNER_ACTION = R.string.banner_metering_action;
    public static final int BANNER_PREFIX = R.string.banner_metering_prefix;
    public static final int BANNER_SUFFIX = R.string.banner_metering_suffix;
    public static final int DEFAULT_BANNER = R.string.banner_default_message;
    public static final int DEFAULT_BANNER_ACTION = R.string.banner_default_action;
    public static final int BOOKMARK = R.string.bookmark;
    public static final int BOOKMARK_SAVED = R.string.bookmark_added;
    public static final int REMOVE_BOOKMARK = R.string.remove_bookmark;
    public static final int UNBOOKMARK_REMOVED = R.string.bookmark_removed;
    public static final int SHARE = R.string.share;
    public static final int SAVED = R.string.saved;
    public static final int REMOVED = R.string.removed;
    public static final int PIP = R.string.picture_in_picture;
    public static final int PIP_UNAVAILABLE = R.string.picture_in_picture_unavailable;
    public static final int CASTING_TO = R.string.casting_to;
    public static final int ERROR_CODE = R.string.error_code;
    public static final int GENERIC_ERROR_TITLE = R.string.player_error_title;
    public static final int GENERIC_ERROR_MESSAGE = R.string.player_error_message;
    public static final int CONNECTION_ERROR_MESSAGE = R.string.player_connection_error;
    public static final int SETTINGS_PRIMARY = R.string.player_settings_captions;
    public static final int SETTINGS_SECONDARY = R.string.player_settings_audio;
}
