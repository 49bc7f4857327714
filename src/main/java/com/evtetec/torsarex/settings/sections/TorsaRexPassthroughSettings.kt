package com.evtetec.torsarex.settings.sections

import com.evtetec.settings.data.EnvironmentSettingsRepository
import com.evtetec.settings.model.SettingsType
import app.settings2.SettingsContent
import app.settings2.SettingsSection
import io.reactivex.Maybe
import io.reactivex.rxkotlin.Observables

/**
 * Debug toggles for passthrough and purchase overrides, read from the environment repository.
 */
class TorsaRexPassthroughSettings(
    private val environmentSettingsRepository: EnvironmentSettingsRepository
) {
    fun create(): Maybe<SettingsSection> {
        // The combined pair is destructured in argument order: passthrough first, packages second.
        // Swapping the sources swaps the values shown by the two toggles.
        return Observables.combineLatest(
            environmentSettingsRepository.observePassthroughEnabled(),
            environmentSettingsRepository.observePackagesEnabled()
        )
            .map { (passthroughOverrideEnabled, packageOverrideEnabled) ->
                SettingsSection(
                    id = "41111",
                    header = "CFA Overrides",
                    content = listOf(
                        SettingsContent(
                            id = "411111",
                            type = SettingsType.Toggle,
                            label = "Passthrough Enabled",
                            value = passthroughOverrideEnabled.toString()
                        ),
                        SettingsContent(
                            id = "411112",
                            type = SettingsType.Toggle,
                            label = "Purchase Override",
                            value = packageOverrideEnabled.toString()
                        )
                    )
                )
            }.toMaybe()
    }
}
