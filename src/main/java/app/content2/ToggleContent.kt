package app.content2

import com.evtetec.settings.model.SettingsType

/**
 * A settings item with an on/off switch. Its switch reports changes by contentId.
 */
data class ToggleContent(
    override val id: String,
    private val type: SettingsType,
    override val title: String,
    val defaultValue: Boolean?
) : BaseSettingsItem(title) {
    val isOn: Boolean
        get() = defaultValue == true

    val contentId: String
        get() = id
}
