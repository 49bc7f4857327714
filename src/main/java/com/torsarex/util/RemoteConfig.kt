/*
 * Configures Firebase Remote Config and reads the support-link settings from it as JSON.
 */
package com.torsarex.util

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.torsarex.R
import com.torsarex.model.setting.SettingModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RemoteConfig(private val moshi: Moshi) {

    private val configBuilder = FirebaseRemoteConfigSettings.Builder()
    private var fireBaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    private var settingsList: List<SettingModel>? = null

    fun getSettingsList(): List<SettingModel> {
        // Parses the settingsSupportLinks string on each call and overwrites the cached field; a
        // null parse result becomes an empty list.
        settingsList = moshi.adapter<List<SettingModel>>(Types.newParameterizedType(List::class.java, SettingModel::class.java)).fromJson(fireBaseRemoteConfig.getString("settingsSupportLinks"))
        return settingsList ?: listOf()
    }

    fun setup() {
        fireBaseRemoteConfig.apply {
            // The returned tasks are not awaited, so values read right after setup may still be
            // the defaults.
            setConfigSettingsAsync(configBuilder.build())
            setDefaultsAsync(R.xml.remote_config_defaults)
            fetchAndActivate()
        }
    }
}
