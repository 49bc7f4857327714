/*
 * Settings text row with a SettingsType and DisplayTextPosition; its title may be null and its id
 * returns itemId.
 */
package app.content2

import com.evtetec.settings.data.DisplayTextPosition
import com.evtetec.settings.model.SettingsType

data class AuthenticationTextContent(
    val itemId: String,
    val type: SettingsType,
    override val title: String?,
    val textPosition: DisplayTextPosition
) : BaseSettingsItem(title) {

    override val id: String
        get() = itemId
}
