/*
 * Builds a toggle entry for the settings screen as a SettingsContent of type Toggle, with the
 * boolean state turned into text.
 */
package app.content2

import app.settings2.SettingsContent
import com.evtetec.settings.model.SettingsType

object ToggleSettingFactory {
    @JvmStatic
    fun createToggle(id: String, toggleValue: Boolean, title: String): SettingsContent {
        // The state is stored as defaultValue in string form, so true becomes "true" and false
        // becomes "false".
        return SettingsContent(
            id = id,
            type = SettingsType.Toggle,
            title = title,
            defaultValue = toggleValue.toString()
        )
    }
}
