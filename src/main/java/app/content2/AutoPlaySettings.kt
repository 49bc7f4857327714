/*
 * Persists the auto-play flag as one boolean key in a preference store built from the Application.
 */
package app.content2

import android.app.Application
import app.android.PreferenceStore
import io.reactivex.Completable

class AutoPlaySettings(
    application: Application
) {

    private val preferences = PreferenceStore(application, "sharedPreferenceAutoPlaySettings")

    /**
     * Returns the store's Completable with nothing chained.
     */
    fun setAutoPlayEnabled(value: Boolean): Completable {
        return preferences.putBoolean(
            "settingsAutoPlay",
            value
        )
    }
}
