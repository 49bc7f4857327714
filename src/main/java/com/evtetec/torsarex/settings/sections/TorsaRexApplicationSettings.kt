/*
 * Turns the stored download preference into a cellular settings section made of a download options
 * page entry and a clear cache action. create reads the preference once and replaces NO_DATA with
 * ASK_IF_OVER_SIZE, so that both the page entry's subtitle and the nested option list show a value
 * the user can actually pick. downloadOptionsSection builds the page's inner option list from that
 * same value, and buildClearCacheSection adds an action entry that holds no state.
 */
package com.evtetec.torsarex.settings.sections

import com.evtetec.extension.rx.justMaybe
import com.evtetec.settings.data.DownloadPreference
import com.evtetec.settings.model.SettingsType
import com.natgeomobile.ngmagazine.R
import app.content2.DownloadPreferenceStore
import app.settings2.SettingsContent
import app.content2.SettingsOption
import app.settings2.SettingsPage
import app.settings2.SettingsSection
import io.reactivex.Maybe
import app.android.StringResources

/**
 * Holds no state of its own; every call to create reads the preference store again.
 */
class TorsaRexApplicationSettings(
    private val downloadSettingsPreferenceRepository: DownloadPreferenceStore,
    private val stringHelper: StringResources
) {
    /**
     * The first map normalizes the stored value and the second builds the section tree from it.
     * The chain ends in toMaybe, so callers get a Maybe.
     */
    fun create(): Maybe<SettingsSection> {
        return downloadSettingsPreferenceRepository.getDownloadPreference()
            .map { preference ->
                if (preference == DownloadPreference.NO_DATA) {
                    DownloadPreference.ASK_IF_OVER_SIZE
                } else {
                    preference
                }
            }
            .map { currentDownloadPreference ->
                SettingsSection(
                    id = "11",
                    title = stringHelper.getString(R.string.cellular_section_tile),
                    content = listOf(
                        SettingsContent(
                            id = "111",
                            type = SettingsType.Page,
                            title = stringHelper.getString(R.string.download_options_title),
                            subTitle = currentDownloadPreference.value,
                            page = SettingsPage(
                                type = SettingsType.Page,
                                id = "1110",
                                title = stringHelper.getString(R.string.download_options_title),
                                sections = listOf(downloadOptionsSection(currentDownloadPreference).justMaybe())
                            )
                        ),
                        buildClearCacheSection()
                    ),
                    description = stringHelper.getString(R.string.cellular_section_description)
                )
            }
            .toMaybe()
    }

    /**
     * This entry is only a trigger. It has no value, options or page, and showChevron false leaves
     * it without a chevron.
     */
    private fun buildClearCacheSection(): SettingsContent {
    return SettingsContent(
            id = "111222",
            type = SettingsType.Actionable,
            title = stringHelper.getString(R.string.clear_cache),
            subTitle = stringHelper.getString(R.string.clear_cache_description),
            showChevron = false
        )
    }

    /**
     * There are exactly two options, ALWAYS_ALLOW and ASK_IF_OVER_SIZE, and defaultValue picks one
     * of them by its value string. When called from create, the NO_DATA mapping ensures the
     * default is not NO_DATA. The title is empty, and the description reuses the cellular section
     * text.
     */
    private fun downloadOptionsSection(currentDownloadPreference: DownloadPreference): SettingsSection = SettingsSection(
        id = "11101",
        title = "",
        content = listOf(
            SettingsContent(
                id = "111010",
                type = SettingsType.Options,
                title = stringHelper.getString(R.string.download_options_title),
                defaultValue = currentDownloadPreference.value,
                options = listOf(
                    SettingsOption(
                        optionId = "1110101",
                        value = DownloadPreference.ALWAYS_ALLOW.value,
                        label = stringHelper.getString(R.string.download_always)
                    ),
                    SettingsOption(
                        optionId = "1110102",
                        value = DownloadPreference.ASK_IF_OVER_SIZE.value,
                        label = stringHelper.getString(R.string.download_ask_over_size)
                    )
                )
            )
        ),
        description = stringHelper.getString(R.string.cellular_section_description)
    )

}
