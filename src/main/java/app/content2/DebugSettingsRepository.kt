/*
 * Stores a debug flag for the search index in its own preference store and restarts the app once
 * the write succeeds.
 */
package app.content2

import android.app.Application
import app.android.PreferenceStore
import app.android.restartApp
import io.reactivex.Completable

class DebugSettingsRepository(private val application: Application) {
    private val preferences = PreferenceStore(application, "sharedPreferenceDebugSettings")

    fun saveSearchIndex(data: Boolean): Completable {
        // The restart is chained with doOnComplete, so it runs only after the write completes; if
        // the write fails, the app keeps running.
        return preferences.putBoolean("search_index", data, true).doOnComplete { this.clearCache() }
    }

    private fun clearCache() {
        application.restartApp()
    }
}
