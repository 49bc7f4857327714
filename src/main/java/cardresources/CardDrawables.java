package cardresources;

/**
 * The drawables that this code reads under these names.
 */
public final class CardDrawables {
    public static final int ic_card_star = R.drawable.ic_card_star;
    public static final int stateBadgeIcon = R.drawable.state_badge_icon;
}
