package settingsres;

/**
 * The strings that this code reads under these names.
 */
public final class SettingsLoadState {
    public static final int GENERIC_ERROR_TITLE = R.string.settings_error_title;
    public static final int GENERIC_ERROR_MESSAGE = R.string.settings_error_message;
    public static final int GENERIC_ERROR_POSITIVE = R.string.try_again;
    public static final int GENERIC_ERROR_NEGATIVE = R.string.label_cancel;
    public static final int MIGRATION_ERROR_MESSAGE = R.string.settings_migration_error_message;
    public static final int MIGRATION_ERROR_POSITIVE = R.string.try_again;
    public static final int MIGRATION_ERROR_NEGATIVE = R.string.label_cancel;
}
