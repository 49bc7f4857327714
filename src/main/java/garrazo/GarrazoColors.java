package garrazo;

/**
 * The colours that this code reads under these names.
 */
public final class GarrazoColors {
    public static final int bottomSheetBackground = R.color.garrazo_sheet_background;
}
