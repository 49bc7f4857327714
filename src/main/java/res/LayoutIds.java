package res;

/**
 * The layouts that this code reads under these names.
 */
public final class LayoutIds {
    public static final int audioItem = R.layout.article_audio_item;
    public static final int bylineItem = R.layout.article_byline_item;
    public static final int galleryItem = R.layout.article_gallery_item;
    public static final int imageSection = R.layout.article_image_section;
    public static final int leadVideoSection = R.layout.article_lead_video_section;
    public static final int mediaCreditSection = R.layout.article_media_credit_section;
    public static final int nodeSection = R.layout.article_node_section;
    public static final int paywallSection = R.layout.article_paywall_section;
    public static final int quoteSection = R.layout.article_quote_section;
}
