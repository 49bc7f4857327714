package res;

/**
 * The dimensions that this code reads under these names.
 */
public final class CornerRadii {
    public static final int heroBackground = R.dimen.hero_background_corner_radius;
}
