/*
 * Builds a section of six compose toggles from feature flag reads. Single.zip waits until all six
 * reads succeed and then passes their Booleans, in argument order, to composeSectionFor, so the
 * position of each argument decides which label it ends up under. Because every value is a
 * Boolean, swapping two arguments still compiles but mislabels the toggles.
 */
package com.evtetec.torsarex.settings.sections

import com.natgeomobile.ngmagazine.R
import app.content2.ComposeFeatureFlags
import app.content2.ToggleSettingFactory
import app.settings2.SettingsSection
import io.reactivex.Maybe
import io.reactivex.Single
import app.android.StringResources

class TorsaRexComposeSettingsSection (
    private val composeSettingsPreferenceRepository: ComposeFeatureFlags,
    private val stringHelper: StringResources
) {
    fun create(): Maybe<SettingsSection> {
        // The lambda receives the zip arguments by position. For example, the fourth value, from
        // getAlmeTroEnabled, binds to search and appears under the compose_search label. If any
        // read fails, the whole zip fails.
        return Single.zip(
            composeSettingsPreferenceRepository.getEverything(),
            composeSettingsPreferenceRepository.getAlmeTro(),
            composeSettingsPreferenceRepository.getBrowseLanding(),
            composeSettingsPreferenceRepository.getAlmeTroEnabled(),
            composeSettingsPreferenceRepository.getLibrary(),
            composeSettingsPreferenceRepository.getTopic()
        ) { everything, almeTro, browse, search, library, topic ->
            composeSectionFor(everything, almeTro, browse, search, library, topic)
        }.toMaybe()
    }

    /**
     * Each toggle gets a fixed id that is distinct within this section, plus its flag value. The
     * ids are not in numeric order, so list order alone sets the toggle order.
     */
    private fun composeSectionFor(
        everything: Boolean,
        almeTro: Boolean,
        browse: Boolean,
        search: Boolean,
        library: Boolean,
        topic: Boolean,
    ): SettingsSection {
        return SettingsSection(
            id = "121111",
            title = stringHelper.getString(R.string.compose_title),
            content = listOf(
                ToggleSettingFactory.createToggle("1211111", everything, stringHelper.getString(R.string.compose_everything)),
                ToggleSettingFactory.createToggle("1211118", almeTro, stringHelper.getString(R.string.compose_magazine_details)),
                ToggleSettingFactory.createToggle("1211114", browse, stringHelper.getString(R.string.compose_browse)),
                ToggleSettingFactory.createToggle("1211119", search, stringHelper.getString(R.string.compose_search)),
                ToggleSettingFactory.createToggle("12111110", library, stringHelper.getString(R.string.tab_library)),
                ToggleSettingFactory.createToggle("12111111", topic, stringHelper.getString(R.string.compose_topic))
            )
        )
    }
}
