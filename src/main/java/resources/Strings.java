package resources;

/**
 * The strings that this code reads under these names.
 */
public final class Strings {
    public static final int bookmark = R.string.bookmark;
    public static final int bookmarked = R.string.bookmarked;
    public static final int downloadFailed = R.string.download_failed;
    public static final int downloaded = R.string.downloaded;
    public static final int downloading = R.string.downloading;
    public static final int issueDateFormat = R.string.magazine_details_date;
    public static final int issueDownloaded = R.string.issue_downloaded;
    public static final int pause = R.string.pause;
    public static final int play = R.string.play;
    public static final int settings = R.string.settings;
    public static final int share = R.string.share;
    public static final int show_less = R.string.show_less;
    public static final int show_more = R.string.show_more;
}
