/*
 * Builds a section for picking the host environment. The top entry shows the current environment
 * as its subtitle and opens a page whose only section lists QA, SB and PROD. The outer section and
 * the inner option list each call observeEnvironment on their own, so the inner list does not
 * reuse the value that the outer map received.
 */
package com.evtetec.torsarex.settings.sections

import com.evtetec.settings.data.EnvironmentSettingsRepository
import com.evtetec.settings.data.HostPreference
import com.evtetec.settings.model.SettingsType
import app.settings2.SettingsContent
import app.content2.SettingsOption
import app.settings2.SettingsPage
import app.settings2.SettingsSection
import io.reactivex.Maybe

/**
 * Every section built here uses fixed literal strings for its titles and labels, not string
 * resources.
 */
class TorsaRexHostSettings(
    private val environmentSettingsRepository: EnvironmentSettingsRepository
) {
    fun create(): Maybe<SettingsSection> {
        // The subtitle is the environment value's own value string, which is the same kind of
        // string the host options use as their values.
        return environmentSettingsRepository.observeEnvironment()
            .map { environmentPreference ->
                SettingsSection(
                    id = "21111",
                    title = "environment",
                    content = listOf(
                        SettingsContent(
                            id = "211111",
                            type = SettingsType.Page,
                            title = "environment",
                            subTitle = environmentPreference.value,
                            page = SettingsPage(
                                type = SettingsType.Page,
                                id = "211112",
                                title = "environment",
                                sections = listOf(environments())
                            )
                        )
                    ),
                    description = "environment"
                )
            }
            .toMaybe()
    }

    /**
     * Each call makes a new Maybe from a fresh observeEnvironment call. The preselected option is
     * the one whose HostPreference value equals the environment value. The section id "11101" is
     * the same string used by the download options section in TorsaRexApplicationSettings.
     */
    private fun environments(): Maybe<SettingsSection> {
        // There are three fixed options, each labelled with a short host name and valued with
        // HostPreference's value string.
        return environmentSettingsRepository.observeEnvironment()
            .map { environmentPreference ->
                SettingsSection(
                    id = "11101",
                    title = "",
                    content = listOf(
                        SettingsContent(
                            id = "31111",
                            type = SettingsType.Options,
                            title = "host",
                            defaultValue = environmentPreference.value,
                            options = listOf(
                                SettingsOption(
                                    optionId = "311111",
                                    value = HostPreference.QA.value,
                                    label = "QA"
                                ),
                                SettingsOption(
                                    optionId = "311112",
                                    value = HostPreference.SB.value,
                                    label = "SB"
                                ),
                                SettingsOption(
                                    optionId = "311113",
                                    value = HostPreference.PROD.value,
                                    label = "PROD"
                                )
                            )
                        )
                    ),
                    description = "host"
                )
            }
            .toMaybe()
    }
}
