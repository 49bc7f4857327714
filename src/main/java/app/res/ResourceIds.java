package app.res;

/**
 * The view ids that this code reads under these names.
 */
public final class ResourceIds {
    public static final int app_bar = R.id.app_bar;
    public static final int avatar_view = R.id.avatar_view;
    public static final int content = R.id.content;
    public static final int content_header = R.id.content_header;
    public static final int detail_panel = R.id.detail_panel;
    public static final int divider = R.id.divider;
    public static final int filter_offline = R.id.filter_offline;
    public static final int filter_reset = R.id.filter_reset;
    public static final int footer_panel = R.id.footer_panel;
    public static final int guideline = R.id.guideline;
    public static final int header = R.id.header;
    public static final int icon_view = R.id.icon_view;
    public static final int image_avatar = R.id.image_avatar;
    public static final int image_badge = R.id.image_badge;
    public static final int image_footer = R.id.image_footer;
    public static final int image_icon = R.id.image_icon;
    public static final int included_header = R.id.included_header;
    public static final int items_list = R.id.items_list;
    public static final int panel_one = R.id.panel_one;
    public static final int panel_two = R.id.panel_two;
    public static final int progress_bottom = R.id.progress_bottom;
    public static final int progress_top = R.id.progress_top;
    public static final int section_four = R.id.section_four;
    public static final int section_one = R.id.section_one;
    public static final int section_three = R.id.section_three;
    public static final int section_two = R.id.section_two;
    public static final int subtitle_view = R.id.subtitle_view;
    public static final int text_address = R.id.text_address;
    public static final int text_caption = R.id.text_caption;
    public static final int text_email = R.id.text_email;
    public static final int text_footer_subtitle = R.id.text_footer_subtitle;
    public static final int text_name = R.id.text_name;
    public static final int text_phone = R.id.text_phone;
    public static final int text_primary = R.id.text_primary;
    public static final int text_secondary = R.id.text_secondary;
    public static final int text_title = R.id.text_title;
    public static final int text_value = R.id.text_value;
    public static final int thumbnail = R.id.thumbnail;
    public static final int time_view = R.id.time_view;
    public static final int title_view = R.id.title_view;
    public static final int toolbar = R.id.toolbar;
    public static final int toolbar_title = R.id.toolbar_title;
    public static final int view_divider = R.id.view_divider;
}
