package strings;

/**
 * The strings that this code reads under these names.
 */
public final class CardStrings {
    public static final int open_thumbnail = R.string.open_thumbnail;
    public static final int regularStackedCard = R.string.regular_stacked_card;
}
