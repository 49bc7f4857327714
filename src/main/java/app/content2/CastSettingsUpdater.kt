/*
 * Stores the cast-enabled flag in its own preference store and restarts the application through
 * restartApp once that write completes.
 */
package app.content2

import android.app.Application
import app.android.PreferenceStore
import app.android.restartApp
import io.reactivex.Completable

class CastSettingsUpdater(
        private val application: Application
) {
        private val settingsRepository = PreferenceStore(application, "sharedPreferenceCastSettings")

        fun setCastEnabled(value: Boolean): Completable {
            // The doOnComplete callback runs only when the write completes, so a write that errors
            // skips the restart and the app keeps running.
            return settingsRepository.putBoolean("settingsCastEnabled", value, true).doOnComplete {
                syncCastSettings()
            }
        }

        private fun syncCastSettings() {
            application.restartApp()
        }
}
