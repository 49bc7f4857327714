package layout;

/**
 * The layouts that this code reads under these names.
 */
public final class CommerceLayouts {
    public static final int card_group = R.layout.commerce_card_group;
    public static final int card_highlighted_group = R.layout.commerce_card_highlighted_group;
    public static final int carousel = R.layout.commerce_carousel;
    public static final int demoted_button = R.layout.commerce_demoted_button;
    public static final int divider = R.layout.commerce_divider;
    public static final int dummy = R.layout.commerce_dummy;
    public static final int hero_image = R.layout.commerce_hero_image;
    public static final int icon_image = R.layout.commerce_icon_image;
    public static final int legacy_button = R.layout.commerce_legacy_button;
    public static final int legacy_call_to_action_success = R.layout.commerce_legacy_call_to_action_success;
    public static final int legacy_divider = R.layout.commerce_legacy_divider;
    public static final int legacy_event_hero_image = R.layout.commerce_legacy_event_hero_image;
    public static final int legacy_grouped_call_to_action = R.layout.commerce_legacy_grouped_call_to_action;
    public static final int legacy_gumstick = R.layout.commerce_legacy_gumstick;
    public static final int legacy_text_action = R.layout.commerce_legacy_text_action;
    public static final int premium_button = R.layout.commerce_premium_button;
    public static final int prism_action_list = R.layout.commerce_prism_action_list;
    public static final int prism_buttlets = R.layout.commerce_prism_buttlets;
    public static final int promoted_button = R.layout.commerce_promoted_button;
    public static final int regular_group = R.layout.commerce_regular_group;
    public static final int regular_image = R.layout.commerce_regular_image;
    public static final int remote_image = R.layout.commerce_remote_image;
    public static final int spacer = R.layout.commerce_spacer;
    public static final int text = R.layout.commerce_text;
    public static final int toggle = R.layout.commerce_toggle;
    public static final int toggle_tiles = R.layout.commerce_toggle_tiles;
}
