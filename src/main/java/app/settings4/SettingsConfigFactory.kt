package app.settings4

import app.android.StringResources
import app.settings.SettingsConfiguration
import com.evtetec.settings.adapter.StyledTextAdapter

class SettingsConfigFactory {
    /**
     * Breadcrumb title is hidden and the action bar shown. Styled text draws on the given string
     * resources.
     */
    fun createSettingsConfiguration(stringHelper: StringResources): SettingsConfiguration {
        val textStyles = listOf(
                StyledTextAdapter(stringHelper)
        )

        return SettingsConfiguration(
                displayTitleBreadcrumb = false,
                displayActionBar = true,
                textStyles = textStyles)
    }
}
