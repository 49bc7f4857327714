package app.content2

import android.app.Application
import app.android.PreferenceStore
import hs.a_2

class AutoPlaySettings(
    application: Application
) {

    private val preferences = PreferenceStore(application, "sharedPreferenceAutoPlaySettings")

    /**
     * Stored under settingsAutoPlay in its own preference file, separate from notifications.
     */
    fun setAutoPlayEnabled(value: Boolean): a_2 {
        return preferences.putBoolean(
            "settingsAutoPlay",
            value
        )
    }
}
