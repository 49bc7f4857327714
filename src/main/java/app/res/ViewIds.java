package app.res;

/**
 * The view ids that this code reads under these names.
 */
public final class ViewIds {
    public static final int actionButton = R.id.action_button;
    public static final int appBar = R.id.app_bar;
    public static final int articleList = R.id.article_list;
    public static final int badge = R.id.badge;
    public static final int cardChipImage = R.id.card_chip_image;
    public static final int cardDivider = R.id.card_divider;
    public static final int cardImage = R.id.card_image;
    public static final int cardText = R.id.card_text;
    public static final int cardTextImage = R.id.card_text_image;
    public static final int chip = R.id.chip;
    public static final int chipLayout = R.id.chip_layout;
    public static final int collapsingToolbar = R.id.collapsing_toolbar;
    public static final int container = R.id.container;
    public static final int contentDivider = R.id.content_divider;
    public static final int contentFrame = R.id.content_frame;
    public static final int contentImage = R.id.content_image;
    public static final int contentSubtitle = R.id.content_subtitle;
    public static final int contentTitle = R.id.content_title;
    public static final int detailDivider = R.id.detail_divider;
    public static final int detailImage = R.id.detail_image;
    public static final int detailSubtitle = R.id.detail_subtitle;
    public static final int detailTitle = R.id.detail_title;
    public static final int expandableBody = R.id.expandable_body;
    public static final int expandableImage = R.id.expandable_image;
    public static final int expandableText = R.id.expandable_text;
    public static final int expandableTitle = R.id.expandable_title;
    public static final int frame = R.id.frame;
    public static final int headerText = R.id.header_text;
    public static final int image = R.id.image;
    public static final int leftLine = R.id.left_line;
    public static final int progressBar = R.id.progress_bar;
    public static final int recyclerView = R.id.recycler_view;
    public static final int rightLine = R.id.right_line;
    public static final int rowChip = R.id.row_chip;
    public static final int separator = R.id.separator;
    public static final int spacer = R.id.spacer;
    public static final int subtitleText = R.id.subtitle_text;
    public static final int thumbnail = R.id.thumbnail;
    public static final int titleText = R.id.title_text;
    public static final int toolbar = R.id.toolbar;
}
