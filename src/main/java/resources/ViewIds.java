package resources;

/**
 * The view ids that this code reads under these names.
 */
public final class ViewIds {
    public static final int actionButtonId = R.id.action_button;
    public static final int badgeImageId = R.id.badge_image;
    public static final int bottomDividerId = R.id.bottom_divider;
    public static final int bottomLayoutId = R.id.bottom_layout;
    public static final int buttonId = R.id.button;
    public static final int checkBoxId = R.id.check_box;
    public static final int checkItemCheckBoxId = R.id.check_item_check_box;
    public static final int checkItemLabelId = R.id.check_item_label;
    public static final int contentId = R.id.content;
    public static final int contentLayoutId = R.id.content_layout;
    public static final int dividerId = R.id.divider;
    public static final int emptyTextId = R.id.empty_text;
    public static final int errorViewId = R.id.error_view;
    public static final int footerLayoutId = R.id.footer_layout;
    public static final int footerTextId = R.id.footer_text;
    public static final int fragmentContainerId = R.id.fragment_container;
    public static final int frameButtonId = R.id.frame_button;
    public static final int guidelineId = R.id.guideline;
    public static final int iconEndId = R.id.icon_end;
    public static final int iconId = R.id.icon;
    public static final int iconStartId = R.id.icon_start;
    public static final int indicatorId = R.id.indicator;
    public static final int labelEndId = R.id.label_end;
    public static final int labelId = R.id.label;
    public static final int labelStartId = R.id.label_start;
    public static final int listLayoutId = R.id.list_layout;
    public static final int noBottomSpacing = R.id.no_bottom_spacing;
    public static final int primaryTextId = R.id.primary_text;
    public static final int recyclerViewId = R.id.recycler_view;
    public static final int secondaryTextId = R.id.secondary_text;
    public static final int sectionList = R.id.section_list;
    public static final int subtitleId = R.id.subtitle;
    public static final int subtitleViewId = R.id.subtitle_view;
    public static final int titleId = R.id.title;
    public static final int titleTextId = R.id.title_text;
    public static final int titleViewId = R.id.title_view;
    public static final int topDividerId = R.id.top_divider;
}
