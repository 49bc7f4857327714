/*
 * Holds one literal int, a compile-time constant that referencing classes inline.
 */
package resourceids;

public final class ResourceIdBlockG {
    public static final int firstId = 2131755011;
}
