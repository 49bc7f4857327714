package garrazo;

/**
 * The styles and themes that this code reads under these names.
 */
public final class Styles {
    public static final int BottomSheetAnimation = R.style.BottomSheetAnimation;
    public static final int BottomSheetDialog = R.style.GarrazoBottomSheetDialog;
}
