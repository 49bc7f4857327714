package resources;

/**
 * The drawables that this code reads under these names.
 */
public final class CardViewTypes {
    public static final int PLACEHOLDER = R.drawable.image_placeholder;
}
