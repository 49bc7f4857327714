package strings;

/**
 * The strings that this code reads under these names.
 */
public final class CuentoStrings {
    public static final int errorMessage = R.string.error_state_message;
    public static final int errorTitle = R.string.error_state_title;
    public static final int retry = R.string.try_again;
}
