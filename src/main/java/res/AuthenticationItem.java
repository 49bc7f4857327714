package res;

/**
 * The styleable attribute arrays and their indexes that this code reads under these names.
 */
public final class AuthenticationItem {
    public static final int[] seekBarAttributes = R.styleable.ExpandableTravelSeekBar;
    public static final int seekBarAttributesPrimaryDrawable = R.styleable.ExpandableTravelSeekBar_primaryDrawable;
    public static final int seekBarAttributesSecondaryDrawable = R.styleable.ExpandableTravelSeekBar_secondaryDrawable;
}
