/*
 * Settings row that carries its deep link inside a Navigation identifiable.
 */
package app.content2

import app.content5.Identifiable
import app.content5.Navigation

data class NavigationContent(
    override val id: String,
    override val title: String,
    override val subTitle: String?,
    val deepLink: String,
    val chevron: Boolean
) : BaseSettingsItem(title, subTitle) {

    override val identifiable: Identifiable = Navigation(deepLink = deepLink)
    /**
     * Visibility comes from chevron, not from deepLink.
     */
    override val isVisible = chevron

}
