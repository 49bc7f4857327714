package res;

/**
 * The dimensions that this code reads under these names.
 */
public final class ShimmerDurations {
    public static final int shimmerSecondWidth = R.dimen.shimmer_second_width;
    public static final int shimmerThirdWidth = R.dimen.shimmer_third_width;
}
