/*
 * Base for repositories that keep boolean settings in a named preference store. Subclasses read
 * through getBoolean and write through setBoolean.
 */
package app.content2

import android.app.Application
import app.android.PreferenceStore
import app.android.restartApp
import io.reactivex.Completable
import io.reactivex.Single

open class PreferenceRepository(private val application: Application, sharedPreferencesName: String) {
    private val preferences: PreferenceStore

    init {
        preferences = PreferenceStore(application, sharedPreferencesName)
    }

    /**
     * Each write that completes restarts the app; a write that fails does not.
     */
    protected fun setBoolean(key: String, value: Boolean): Completable {
        return preferences.putBoolean(key, value, true).doOnComplete { this.clearCache() }
    }

    /**
     * A read never restarts the app, and defaultValue is passed straight through to the store.
     */
    protected fun getBoolean(key: String, defaultValue: Boolean): Single<Boolean> {
        return preferences.getBoolean(key, defaultValue)
    }

    private fun clearCache() {
        application.restartApp()
    }
}
