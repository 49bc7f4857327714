package resourceids;

/**
 * Compile-time constants, so code using them inlines the values. Callers must be rebuilt after any
 * change.
 */
public final class ResourceIdBlockA {
    public static final int firstId = 2131165309;
    public static final int secondId = 2131166133;
}
