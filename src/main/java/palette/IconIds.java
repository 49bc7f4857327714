package palette;

/**
 * The drawables that this code reads under these names.
 */
public final class IconIds {
    public static final int CARD_ERROR = R.drawable.card_error_icon;
}
