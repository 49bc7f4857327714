package resources;

/**
 * The layouts that this code reads under these names.
 */
public final class LayoutIds {
    public static final int LEAD_PHOTO = R.layout.article_lead_photo;
    public static final int PHOTO = R.layout.article_photo;
    public static final int bodyText = R.layout.article_body_text;
    public static final int headline = R.layout.article_headline;
    public static final int libraryIssueItem = R.layout.library_issue_item;
    public static final int libraryMediaItem = R.layout.library_media_item;
    public static final int nestedList = R.layout.article_nested_list;
    public static final int placeholderCard = R.layout.placeholder_card;
    public static final int subtitle = R.layout.article_subtitle;
    public static final int summaryCard = R.layout.summary_card;
    public static final int videoCard = R.layout.video_card;
    public static final int webView = R.layout.article_web_view;
}
