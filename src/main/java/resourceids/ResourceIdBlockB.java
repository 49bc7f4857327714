/*
 * Holds one literal int constant and one value copied from another static field.
 */
package resourceids;

public final class ResourceIdBlockB {
    public static final int firstId = 2131231196;

    public static final int list_divider = R.drawable.list_divider;
}
