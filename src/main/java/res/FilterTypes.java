package res;

/**
 * The strings that this code reads under these names.
 */
public final class FilterTypes {
    public static final int actionButtonLabel = R.string.library_filter_apply;
    public static final int issueMonthYear = R.string.magazine_details_date;
}
