package resources;

/**
 * The strings that this code reads under these names.
 */
public final class SettingsLoadState {
    public static final int RESTORE_ERROR_MESSAGE = R.string.restore_error_message;
    public static final int RESTORE_ERROR_TITLE = R.string.restore_error;
    public static final int RESTORE_NOT_FOUND_MESSAGE = R.string.no_subscription_found_message;
    public static final int RESTORE_NOT_FOUND_TITLE = R.string.no_subscription_found;
    public static final int RESTORE_SUCCESS_MESSAGE = R.string.subscription_found_message;
    public static final int RESTORE_SUCCESS_TITLE = R.string.subscription_found;
}
