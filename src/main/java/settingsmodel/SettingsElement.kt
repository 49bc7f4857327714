package settingsmodel

/**
 * A part of a settings page; sections are the ones the page lists.
 */
interface SettingsElement
