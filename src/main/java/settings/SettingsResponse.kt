package settings

import app.settings2.SettingsData
import io.reactivex.Single

/**
 * Serves the settings page the settings screens are built from.
 */
interface SettingsResponse {
    fun fetchConfigResponse(): Single<SettingsData>
}
