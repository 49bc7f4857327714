package res;

/**
 * The integers that this code reads under these names.
 */
public final class IntegerIds {
    public static final int paywallScrollThreshold = R.integer.paywall_scroll_threshold;
}
