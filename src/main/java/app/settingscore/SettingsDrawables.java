package app.settingscore;

/**
 * The drawables that this code reads under these names.
 */
public final class SettingsDrawables {
    public static final int DIVIDER = R.drawable.divider;
}
