/*
 * Represents a settings entry that may lead to a nested SettingsPage. Its title and subtitle are
 * passed on to BaseSettingsItem, and page may be null.
 */
package app.content2

import app.settings2.SettingsPage
import com.evtetec.settings.model.SettingsType

data class PageContent (
    private val type: SettingsType,
    private val itemId: String,
    override val title: String,
    override val subTitle: String?,
    val page: SettingsPage?

) : BaseSettingsItem(title, subTitle) {

    override val id: String get() = itemId
}
