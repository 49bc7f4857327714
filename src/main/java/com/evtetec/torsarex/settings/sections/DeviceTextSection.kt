/*
 * Supplies a settings section holding a single DeviceTextSettings entry that points at an
 * accessibility-settings URI, with its section title taken from string resources.
 */
package com.evtetec.torsarex.settings.sections

import com.evtetec.settings.model.SettingsType
import com.natgeomobile.ngmagazine.R
import io.reactivex.Maybe
import app.android.StringResources
import app.settings2.SettingsContent
import app.settings2.SettingsSection

class DeviceTextSection(private val stringHelper: StringResources) {

    /**
     * Each read rebuilds the Maybe and repeats the resource lookup; the Maybe always emits exactly
     * one section.
     */
    val section: Maybe<SettingsSection>
        get() = Maybe.just(
            SettingsSection(
                id = "12",
                title = stringHelper.getString(R.string.device_text_section_title),
                content = listOf(
                    SettingsContent(
                        id = "122",
                        type = SettingsType.DeviceTextSettings,
                        title = "",
                        url = "example://accessibilitySettings"
                    )
                )
            )
        )
}
