/*
 * Creates the kill-switch preference store and reads its flag as a Single.
 */
package app.killswitch

import android.app.Application
import app.android.PreferenceStore
import io.reactivex.Single

class KillSwitchModule {

    fun createPreferenceRepository(application: Application): PreferenceStore {
        return PreferenceStore(application, "kill_telx_name")
    }

    fun provideTelxKillSwitch(preferenceRepository: PreferenceStore): Single<Boolean> {
        // The default argument is parseBoolean of the TelxKillSwitch system property, so an unset
        // property gives false.
        return preferenceRepository.getBoolean("kill_telx_key", java.lang.Boolean.parseBoolean(System.getProperty("TelxKillSwitch", "false")))
    }
}
