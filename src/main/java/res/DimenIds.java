package res;

/**
 * The dimensions that this code reads under these names.
 */
public final class DimenIds {
    public static final int appBarElevation = R.dimen.app_bar_elevation;
    public static final int bottomOffset = R.dimen.bottom_offset;
    public static final int bottomOffsetWithGarrazo = R.dimen.bottom_offset_with_garrazo;
    public static final int garrazoOffset = R.dimen.garrazo_offset;
}
