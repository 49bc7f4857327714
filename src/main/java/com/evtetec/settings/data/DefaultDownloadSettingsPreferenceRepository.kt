/*
 * Stores one DownloadPreference as its enum constant name in a PreferenceStore and reads it back,
 * with RxJava Single for reads and Completable for writes. A read takes the string under the
 * mobile data key, wraps it with toSingle, and maps it back through valueOf. Any error on that
 * path becomes NO_DATA.
 */
package com.evtetec.settings.data

import android.app.Application
import app.android.PreferenceStore
import app.content2.DownloadPreferenceStore
import io.reactivex.Completable
import io.reactivex.Single

class DefaultDownloadSettingsPreferenceRepository(application: Application) : DownloadPreferenceStore {
    private val sharedPreferenceDownloadSettings = "sharedPreferenceDownloadSettings"
    private val mobileDataDownloadSettingsKey = "mobileDataDownloadSettings"
    private val magazineDownloadSettingsKey = "magazineDownloadSettings"

    private val preferences = PreferenceStore(application, sharedPreferenceDownloadSettings)

    /**
     * valueOf throws IllegalArgumentException for a string that is not a constant name, and
     * getDownloadPreference turns that error into NO_DATA.
     */
    private fun mapToDownloadPreference(dataSaved: String) = DownloadPreference.valueOf(dataSaved)
    private fun onErrorReturnDownloadPreference(throwable: Throwable) = DownloadPreference.NO_DATA

    override fun getDownloadPreference(): Single<DownloadPreference> {
        // The default is the constant name "NO_DATA", not NO_DATA's value, so a missing key maps
        // back through valueOf to NO_DATA.
        val restored = DownloadPreference.NO_DATA.name
        return preferences.getString(mobileDataDownloadSettingsKey, restored).toSingle().map(this::mapToDownloadPreference)
            .onErrorReturn(this::onErrorReturnDownloadPreference)
    }

    /**
     * This writes the magazine key, while getDownloadPreference reads only the mobile data key.
     */
    override fun setDownloadPreference(data: DownloadPreference): Completable {
        return preferences.putString(magazineDownloadSettingsKey, data.name)
    }

    override fun saveDownloadPreference(data: DownloadPreference): Completable {
        // Writes the constant name, for example "ALWAYS_ALLOW", which is the form valueOf in
        // getDownloadPreference expects.
        return preferences.putString(mobileDataDownloadSettingsKey, data.name)
    }


}
