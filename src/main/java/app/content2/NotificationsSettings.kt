/*
 * Persists the notifications flag as one boolean key in a preference store built from the
 * Application.
 */
package app.content2

import android.app.Application
import app.android.PreferenceStore
import io.reactivex.Completable

class NotificationsSettings(
    application: Application
) {

    private val preferences = PreferenceStore(application, "sharedPreferenceNotifications")

    /**
     * Returns the store's Completable with nothing chained.
     */
    fun setNotificationsEnabled(value: Boolean): Completable {
        return preferences.putBoolean(
            "settingsNotifications",
            value
        )
    }
}
