package layouts;

/**
 * The layouts that this code reads under these names.
 */
public final class ComponentLayoutIds {
    public static final int adSlot = R.layout.component_ad_slot;
    public static final int body = R.layout.component_body;
    public static final int byline = R.layout.component_byline;
    public static final int condensedCard = R.layout.component_condensed_card;
    public static final int date = R.layout.component_date;
    public static final int dek = R.layout.component_dek;
    public static final int enhancedImmersiveCard = R.layout.component_enhanced_immersive_card;
    public static final int enhancedInlineCard = R.layout.component_enhanced_inline_card;
    public static final int enhancedStackedCard = R.layout.component_enhanced_stacked_card;
    public static final int groupCard = R.layout.component_group_card;
    public static final int groupCardPlaceholder = R.layout.component_group_card_placeholder;
    public static final int groupCardPlaceholderError = R.layout.component_group_card_placeholder_error;
    public static final int heading = R.layout.component_heading;
    public static final int imageView = R.layout.component_image_view;
    public static final int node = R.layout.component_node;
    public static final int note = R.layout.component_note;
    public static final int photo = R.layout.component_photo;
    public static final int placeholder = R.layout.component_placeholder;
    public static final int pullQuote = R.layout.component_pull_quote;
    public static final int regularImmersiveCard = R.layout.component_regular_immersive_card;
    public static final int regularInlineCard = R.layout.component_regular_inline_card;
    public static final int regularStackedCard = R.layout.component_regular_stacked_card;
    public static final int title = R.layout.component_title;
    public static final int webView = R.layout.component_web_view;
}
