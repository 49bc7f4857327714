package errorstate;

/**
 * The strings that this code reads under these names.
 */
public final class ErrorStateDefaults {
    public static final int ERROR_TITLE = R.string.error_state_title;
    public static final int ERROR_MESSAGE = R.string.error_state_message;
}
