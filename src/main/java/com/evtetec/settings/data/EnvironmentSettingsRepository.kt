/*
 * Reads and writes environment settings: a host preference plus packages and passthrough flags,
 * kept in a PreferenceStore. Each read returns a Single that falls back to a default when an error
 * occurs, and each write returns a Completable. Saving the environment calls restartApp on the
 * application once the write completes, and the other two writes do not.
 */
package com.evtetec.settings.data

import android.app.Application
import app.android.PreferenceStore
import app.android.restartApp
import io.reactivex.Completable
import io.reactivex.Single
import java.util.NoSuchElementException

class EnvironmentSettingsRepository(
        private val application: Application,
        private val debugHostPreference: HostPreference = HostPreference.PROD) {

    /**
     * This is the same store name DefaultDownloadSettingsPreferenceRepository uses, so both
     * classes open a PreferenceStore of that name, each with its own keys.
     */
    private val sharedPreferenceDownloadSettings = "sharedPreferenceDownloadSettings"

    private val environmentKey = "environment"
    private val packagesKey = "packages"
    private val passThroughKey = "passthrough"

    private val preferences = PreferenceStore(application, sharedPreferenceDownloadSettings)

    /**
     * Runs only from saveEnvironment, after its write has completed.
     */
    private fun clearPreferences() {
        application.restartApp()
    }

    /**
     * valueOf throws for a stored string that is not a constant name, and host() catches that
     * error.
     */
    private fun mapToHostPreference(dataSaved: String) = HostPreference.valueOf(dataSaved)

    private fun fallbackToHostPreference(hostPreference: HostPreference, throwable: Throwable) = hostPreference

    private fun falseOnPackagesError(throwable: Throwable) = false

    private fun falseOnPassthroughError(throwable: Throwable) = false

    /**
     * Matches on value, not on name: "dtciqa" gives QA. Any string that no constant's value equals
     * throws NoSuchElementException instead of returning a default.
     */
    fun hostPreferenceFromValue(value: String): HostPreference {
        for (e in HostPreference.values()) {
            if (e.value == value) return e
        }
        throw NoSuchElementException("Array contains no element matching the predicate.")
    }

    fun host(): Single<HostPreference> {
        // The stored host defaults to and falls back on debugHostPreference.
        val hostPreference = debugHostPreference
        return preferences.getString(environmentKey, hostPreference.name)
                .toSingle()
                .map(this::mapToHostPreference)
                .onErrorReturn { this.fallbackToHostPreference(hostPreference, it) }
    }

    /**
     * The stored host, as ConfigurationModule maps it to the configuration host.
     */
    fun observeEnvironment(): Single<HostPreference> = host()

    /**
     * Gives false both when the key is absent and when the read fails.
     */
    fun observePackagesEnabled(): Single<Boolean> {
        return preferences.getBoolean(packagesKey, false)
                .onErrorReturn(this::falseOnPackagesError)
    }

    fun observePassthroughEnabled(): Single<Boolean> {
        return preferences.getBoolean(passThroughKey, false)
                .onErrorReturn(this::falseOnPassthroughError)
    }

    fun saveEnvironment(data: HostPreference): Completable {
        return preferences.putString(environmentKey, data.name, true)
                .doOnComplete { clearPreferences() }
    }


    fun savePackagesEnabled(data: Boolean): Completable {
        return preferences.putBoolean(packagesKey, data)
    }

    fun savePassthroughEnabled(data: Boolean): Completable {
        return preferences.putBoolean(passThroughKey, data)
    }

}
