package settingsapi;

/**
 * The strings that this code reads under these names.
 */
public final class SettingsLoadState {
    public static final int COMPLETED = R.string.settings_purge_completed;
    public static final int IN_PROGRESS = R.string.settings_purge_in_progress;
}
