/*
 * Represents a settings entry that carries an optional CommerceContainer and has no title, passing
 * null to BaseSettingsItem.
 */
package app.content2

import container.CommerceContainer
import com.evtetec.settings.model.SettingsType

data class PaywallContent (
    private val itemId: String,
    private val type: SettingsType,
    val commerceContainer: CommerceContainer?
) : BaseSettingsItem(null) {

    override val id: String get() = itemId
}
