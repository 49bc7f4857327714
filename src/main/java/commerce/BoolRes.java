package commerce;

/**
 * The booleans that this code reads under these names.
 */
public final class BoolRes {
    public static final int use_alternate_crop = R.bool.use_alternate_crop;
}
