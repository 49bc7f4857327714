package app.content2

import android.app.Application
import app.android.PreferenceStore
import app.android.restartApp
import io.reactivex.Completable
import io.reactivex.Single

class OneIdTestUrlSettings(
    private val application: Application
) {

    private val preferences = PreferenceStore(application, "sharedPreferenceOneIdTestUrl")

    fun setOneIdTestUrlEnabled(
        value: Boolean
    ): Completable {
        // Uses the same key observeOneIdTestUrl reads; the write chains with doOnComplete to an app
        // restart, then onErrorComplete().
        return preferences.putBoolean("settingsOneIdTestUrl", value, true)
            .doOnComplete { clearPreferences() }
            .onErrorComplete()
    }

    fun observeOneIdTestUrl(): Single<Boolean> {
        // Reads false while the key has never been written.
        return preferences.getBoolean("settingsOneIdTestUrl", false)
    }

    private fun clearPreferences() {
        application.restartApp()
    }
}
