package resources;

/**
 * The dimensions that this code reads under these names.
 */
public final class Dimens {
    public static final int editorsNoteBottomMargin = R.dimen.headline_editors_note_bottom_margin;
    public static final int mainBottomMargin = R.dimen.headline_main_bottom_margin;
    public static final int standardBottomMargin = R.dimen.headline_standard_bottom_margin;
    public static final int filterMenuSizePercentage = R.dimen.filter_menu_size_percentage;
}
