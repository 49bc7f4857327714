package resources;

/**
 * The styles and themes that this code reads under these names.
 */
public final class Styles {
    public static final int dateRangePickerDialog = R.style.DateRangePickerDialog;
    public static final int filterMenuDialog = R.style.FilterMenuDialog;
}
