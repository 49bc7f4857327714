package da;

/**
 * The dimensions that this code reads under these names.
 */
public final class DimenIds {
    public static final int LEFT_MARGIN = R.dimen.entity_popup_left_margin;
    public static final int RIGHT_MARGIN = R.dimen.entity_popup_right_margin;
    public static final int OFFSET = R.dimen.entity_popup_offset;
}
