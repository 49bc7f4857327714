package res;

/**
 * The styles and themes that this code reads under these names.
 */
public final class StyleResources {
    public static final int bottomSheetStyle = R.style.BottomSheetStyle;
}
