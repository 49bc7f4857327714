package app.content2

import android.app.Application

/**
 * The settings toggle for expressive components, stored in its own namespace.
 */
class ExpressiveComponentsSettingsPreferenceRepository(application: Application) : PreferenceRepository(
    application = application,
    sharedPreferencesName = "sharedPreferenceExpressiveComponents",
) {

    fun setExpressiveComponentsEnabled(value: Boolean) = setBoolean(KEY_EXPRESSIVE_COMPONENTS, value)

    companion object {
        const val KEY_EXPRESSIVE_COMPONENTS = "expressive-components-enabled"
    }
}
