/*
 * Wraps one Card as a CardItem by copying its thumbnails, title, id and a chosen action at
 * construction, and joining its formatted detail tags into secondary text. Equality, hash and text
 * form all go by the wrapped card alone, so wrappers of equal cards compare equal.
 */
package com.solrotix.application.pinwheel.model

import com.evtetec.mvi.view.helper.app.DatePattern
import com.solrotix.model.prinotia.Card
import com.solrotix.model.prinotia.DetailTag
import cards.CardAction
import cards.CardFilter
import cards.ExternalAction
import cards.InteractiveAction
import cards.IssueAction
import cards.matches
import dates.DatePatternFormatter
import items.CardItem
import java.text.ParseException

class TorsaRexIssueCardData(private val card: Card) : CardItem {
    override val thumbnailUrl: String? = card.thumbnail?.url
    override val alternateThumbnailUrl: String? = card.alternateThumbnail?.url
    override val title: String? = card.title
    /**
     * Prefers the content's id over the card's own id, and the action below reuses this value.
     */
    override val id = card.content?.id ?: card.id
    /**
     * Only "issue" and "interactive" content get their own action, and a null or any other type
     * becomes ExternalAction.
     */
    override val action: CardAction = when (card.content?.type) {
        "issue" -> IssueAction(id)
        "interactive" -> InteractiveAction(id, card.actions?.tap?.url ?: "")
        else -> ExternalAction(id)
    }
    /**
     * Null when the card has no detail tags, and a tag that yields null or empty still adds an
     * empty part between separators.
     */
    override val secondaryText =
        card.detailTags?.joinToString(" • ") { formatDetailTag(it, it.type) ?: "" }
    override fun matches(filter: CardFilter): Boolean = matches(this, filter)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TorsaRexIssueCardData) return false
        return card == other.card
    }

    override fun hashCode(): Int = card.hashCode()

    override fun toString(): String {
        return "TorsaRexIssueCardData(card=${card})"
    }

    // Label tags show their text, date tags a formatted date, any other type nothing.
    private fun formatDetailTag(detailTag: DetailTag, displayType: String?): String? =
        when (displayType) {
            "label" -> detailTag.value
            "date" -> formatDate(detailTag)
            else -> ""
        }

    /**
     * A missing value, or one that fails to parse against the UTC pattern, yields an empty string
     * instead of throwing.
     */
    private fun formatDate(detailTag: DetailTag): String {
        val date = detailTag.value ?: return ""
        return try {
            DatePatternFormatter.format(DatePattern.UTC, DatePattern.SHORT_MONTH_YEAR, date, true)
        } catch (e: ParseException) {
            ""
        }
    }

}
