package settingsservice;

/**
 * The strings that this code reads under these names.
 */
public final class SettingsLoadState {
    public static final int cardErrorMessage = R.string.account_section_error;
}
