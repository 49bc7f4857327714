/*
 * Builds a section with two override toggles, fed by the passthrough and packages flags from the
 * environment repository.
 */
package com.evtetec.torsarex.settings.sections

import com.evtetec.settings.data.EnvironmentSettingsRepository
import com.evtetec.settings.model.SettingsType
import app.settings2.SettingsContent
import app.settings2.SettingsSection
import io.reactivex.Maybe
import io.reactivex.rxkotlin.Singles

class TorsaRexPassthroughSettings(
    private val environmentSettingsRepository: EnvironmentSettingsRepository
) {
    fun create(): Maybe<SettingsSection> {
        // Singles.zip pairs the two reads in argument order, and the destructuring takes them in
        // that same order. The first value feeds "Passthrough Enabled" and the second, from
        // observePackagesEnabled, feeds "Purchase Override", so reordering the arguments swaps the
        // toggles. Each flag is turned into a string with toString, and if either read fails, no
        // section is emitted.
        return Singles.zip(
            environmentSettingsRepository.observePassthroughEnabled(),
            environmentSettingsRepository.observePackagesEnabled()
        )
            .map { (passthroughOverrideEnabled, packageOverrideEnabled) ->
                SettingsSection(
                    id = "41111",
                    title = "CFA Overrides",
                    content = listOf(
                        SettingsContent(
                            id = "411111",
                            type = SettingsType.Toggle,
                            title = "Passthrough Enabled",
                            defaultValue = passthroughOverrideEnabled.toString()
                        ),
                        SettingsContent(
                            id = "411112",
                            type = SettingsType.Toggle,
                            title = "Purchase Override",
                            defaultValue = packageOverrideEnabled.toString()
                        )
                    )
                )
            }.toMaybe()
    }
}
