/*
 * Builds a one-entry section with a single toggle whose state is the value observed from the OneId
 * test URL settings.
 */
package com.evtetec.torsarex.settings.sections

import com.evtetec.settings.model.SettingsType
import app.content2.OneIdTestUrlSettings
import app.settings2.SettingsContent
import app.settings2.SettingsSection
import io.reactivex.Maybe

class TorsaRexOneIdImplementationSettings(
    private val oneIdTestUrlSettingsPreferenceRepository: OneIdTestUrlSettings,
) {
    fun create(): Maybe<SettingsSection> {
        // The toggle state is stored as a string, so the observed value goes through toString. For
        // example, true becomes "true".
        return oneIdTestUrlSettingsPreferenceRepository.observeOneIdTestUrl()
            .map { oneIdEnabled ->
                SettingsSection(
                    id = "8111",
                    title = "OneId Implementation",
                    content = listOf(
                        SettingsContent(
                            id = "81111",
                            type = SettingsType.Toggle,
                            title = "OneId V4 URL",
                            defaultValue = oneIdEnabled.toString()
                        )
                    ),
                    description = "OneId V4 URL"
                )
            }.toMaybe()
    }
}
