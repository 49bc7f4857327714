package palette;

/**
 * The strings that this code reads under these names.
 */
public final class ArticleDigest {
    public static final int downloadFailedText = R.string.download_failed;
    public static final int downloadStatus = R.string.downloaded;
    public static final int downloadingText = R.string.downloading;
    public static final int thumbnailContentDescription = R.string.prism_card_thumbnail;
}
