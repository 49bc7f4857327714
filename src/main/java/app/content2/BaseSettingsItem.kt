/*
 * Sealed base for settings rows passed on as CardData: every instance reports itself visible,
 * returns a new EmptyIdProvider as its identifiable on each read, and hands both sameness checks
 * to ContentComparator.
 */
package app.content2

import app.content5.CardData
import app.content5.ContentComparator
import app.content5.ContentItem
import app.content5.Identifiable

sealed class BaseSettingsItem(
    private val itemTitle: String?,
    private val itemSubTitle: String? = null
) : CardData {
    private val visible = true
    override val identifiable: Identifiable
        get() = EmptyIdProvider()
    override val isVisible: Boolean
        get() = visible

    override fun isSameAs(other: CardData): Boolean = ContentComparator.isSame(this, other)

    override fun isSameAs(other: ContentItem): Boolean = ContentComparator.isSame(this, other)

    open val title: String? get() = itemTitle
    open val subTitle: String? get() = itemSubTitle

    class EmptyIdProvider : Identifiable {
        override val id: String
            get() = ""
    }
}
