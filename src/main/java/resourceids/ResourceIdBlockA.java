/*
 * Holds int constants: two fixed literals and two values copied from other static fields.
 */
package resourceids;

public final class ResourceIdBlockA {
    public static final int firstId = 2131165309;
    public static final int secondId = 2131166133;

    public static final int TransparentBottomSheetDialogTheme = R.style.TransparentBottomSheetDialogTheme;
    public static final int radius_drawer_corner_dialog = R.dimen.radius_drawer_corner_dialog;
}
