/*
 * Settings row data with an id, title and optional subtitle, tagged with a LinkSubscription
 * identifiable.
 */
package app.content2

import app.content5.Identifiable
import app.content5.LinkSubscription

data class LinkPrintSubscriptionContent(
    override val id: String,
    override val title: String,
    override val subTitle: String?
) : BaseSettingsItem(title, subTitle) {

    override val identifiable: Identifiable = LinkSubscription()
}
