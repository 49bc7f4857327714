package cardresources;

/**
 * The strings that this code reads under these names.
 */
public final class CardStrings {
    public static final int stateBadgeLabel = R.string.state_badge_live;
}
