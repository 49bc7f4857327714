package resourceids;

/**
 * The integers that this code reads under these names.
 */
public final class SyteToIntegers {
    public static final int spanCount = R.integer.syte_to_span_count;
}
