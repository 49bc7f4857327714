package res;

/**
 * The strings that this code reads under these names.
 */
public final class StringIds {
    public static final int addBookmark = R.string.add_bookmark;
    public static final int removeBookmark = R.string.remove_bookmark;
    public static final int download = R.string.download;
    public static final int downloadFailed = R.string.download_failed;
    public static final int downloaded = R.string.downloaded;
    public static final int downloading = R.string.downloading;
    public static final int removingDownload = R.string.download_removing;
    public static final int meteredMessageStart = R.string.banner_metering_prefix;
    public static final int meteredMessageEnd = R.string.banner_metering_suffix;
    public static final int meteredMessageAction = R.string.banner_metering_action;
    public static final int unlimitedMessage = R.string.banner_default_message;
    public static final int unlimitedMessageAction = R.string.banner_default_action;
}
