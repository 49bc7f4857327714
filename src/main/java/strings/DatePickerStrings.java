package strings;

/**
 * The strings that this code reads under these names.
 */
public final class DatePickerStrings {
    public static final int startTitle = R.string.date_picker_start_title;
    public static final int endTitle = R.string.date_picker_end_title;
}
