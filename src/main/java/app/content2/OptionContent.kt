/*
 * Represents one settings entry with an id, type and title, plus an optional default key and
 * option list exposed through getters; the title is passed on to BaseSettingsItem.
 */
package app.content2

import com.evtetec.settings.model.SettingsType

data class OptionContent(
    private val itemId: String,
    private val settingId: String? = null,
    private val description: String? = null,
    private val type: SettingsType,
    override val title: String,
    private val defaultKey: String? = null,
    private val settingsOptions: MutableList<SettingsOption>? = null
) : BaseSettingsItem(title) {

    override val id: String get() = itemId

    fun getDefaultKey(): String? = defaultKey

    /**
     * Returns the held list itself, so a caller that changes it changes this item's options.
     */
    fun getSettingsOptions(): MutableList<SettingsOption>? = settingsOptions
}
