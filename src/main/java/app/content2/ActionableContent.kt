/*
 * Settings row data with an id, title and optional subtitle, tagged with an Actionable
 * identifiable.
 */
package app.content2

import app.content5.Actionable
import app.content5.Identifiable

data class ActionableContent(
    override val id: String,
    override val title: String,
    override val subTitle: String?
) : BaseSettingsItem(title, subTitle) {

    override val identifiable: Identifiable = Actionable()

}
