package app.content2

import android.app.Application
import app.android.PreferenceStore
import app.android.restartApp
import hs.a_2
import hs.w_2

class OneIdTestUrlSettings(
    private val application: Application
) {

    private val preferences = PreferenceStore(application, "sharedPreferenceOneIdTestUrl")

    fun setOneIdTestUrlEnabled(
        value: Boolean
    ): a_2 {
        // Uses the same key observeOneIdTestUrl reads; the write chains with .r to an app restart,
        // then .G().
        return preferences.putBoolean("settingsOneIdTestUrl", value, true)
            .r { clearPreferences() }
            .G()
    }

    fun observeOneIdTestUrl(): w_2<Boolean> {
        // Reads false while the key has never been written.
        return preferences.getBoolean("settingsOneIdTestUrl", false)
    }

    private fun clearPreferences() {
        application.restartApp()
    }
}
