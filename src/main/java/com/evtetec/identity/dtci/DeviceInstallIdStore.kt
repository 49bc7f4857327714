/*
 * Supplies an identifier for this install, kept in SharedPreferences. A random UUID is created and
 * saved the first time none is stored.
 */
package com.evtetec.identity.dtci

import android.content.SharedPreferences
import auth.DeviceInstallIdProvider
import java.util.UUID

class DeviceInstallIdStore(private val sharedPreferences: SharedPreferences) :
    DeviceInstallIdProvider {
    companion object {
        const val DEVICE_INSTALL_ID = "DEVICE_INSTALL_ID"
    }

    private fun generateInstallId() =
        UUID.randomUUID().toString().also { deviceInstallId ->
            sharedPreferences.edit()
                .putString(DEVICE_INSTALL_ID, deviceInstallId)
                .apply()
        }

    /**
     * Once the first read has saved a UUID, later reads return that stored value instead of
     * generating a new one.
     */
    override val deviceInstallId: String
        get() = sharedPreferences.getString(DEVICE_INSTALL_ID, null) ?: generateInstallId()
}
