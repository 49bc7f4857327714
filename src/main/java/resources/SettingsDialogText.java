package resources;

/**
 * The strings that this code reads under these names.
 */
public final class SettingsDialogText {
    public static final int NEGATIVE_BUTTON = R.string.label_cancel;
}
