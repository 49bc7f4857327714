package cl

/**
 * The settings service under the name TorsaRexSettingsService implements.
 */
typealias SettingsResponse = settings.SettingsResponse
