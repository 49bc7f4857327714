package res;

/**
 * The colours that this code reads under these names.
 */
public final class ShimmerColors {
    public static final int shimmer = R.color.shimmer;
}
