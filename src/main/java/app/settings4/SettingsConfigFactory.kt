package app.settings4

import app.android.StringResources
import app.settings.SettingsConfiguration
import com.evtetec.settings.adapter.StyledTextAdapter

class SettingsConfigFactory {
    /**
     * Log-out needs no restart and purchases are offered. Styled text draws on the given string
     * resources.
     */
    fun createSettingsConfiguration(stringHelper: StringResources): SettingsConfiguration {
        val textStyles = listOf(
                StyledTextAdapter(stringHelper)
        )

        return SettingsConfiguration(
                isRestartOnLogOut = false,
                isPurchaseEnabled = true,
                brandSpecificItemAdapters = textStyles)
    }
}
