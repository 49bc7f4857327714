package app.settings2

/**
 * The settings page as the settings service serves it.
 */
class SettingsData(val layout: SettingsPage)
