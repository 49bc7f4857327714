/*
 * Turns raw browse API cards into the card component data the UI renders. Group cards keep only
 * children with text and pass the group's item width down to each child, and that width sets the
 * column span. Hero cards add detail texts and the widescreen flag instead. Every path except the
 * inline one takes its format from cardFormatOf.
 */
package com.evtetec.torsarex.search

import com.evtetec.api.unison.raw.prinotia.Attributes
import com.evtetec.api.unison.raw.prinotia.Card
import com.evtetec.api.unison.raw.prinotia.DetailTag
import com.evtetec.api.unison.raw.prinotia.ItemWidth
import com.evtetec.model.core.EntityRef
import com.evtetec.model.core.HeroContent
import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.SearchResultsContent
import com.evtetec.model.core.SearchSuggestionContent
import com.evtetec.model.prism.GroupStyle
import com.evtetec.torsarex.prinotia.toCardSectionData
import com.evtetec.torsarex.prinotia.toContentReference
import com.evtetec.torsarex.prinotia.toGroupSectionData
import com.evtetec.torsarex.prinotia.toStyledCardDetail
import com.evtetec.prism.card.CardFormat
import com.evtetec.prism.card.CardStyle
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.ComponentDetail.CardDetail
import prism.PrismContentConfiguration
import app.search2.CustomSearchCard
import ui.card2.toComponentDetail
import java.util.Locale

/**
 * The prefix match is case-sensitive, so "regularWide" gives a card, while "Regular" or a null
 * type (read as empty) gives null.
 */
internal fun Card.toRegularCardDetail(itemWidth: ItemWidth?): ComponentData.CardData<out CardDetail>? {
    return if (type.orEmpty().startsWith("regular")) {
        toItemCardDetail(this, itemWidth)
    } else {
        null
    }
}

internal fun Card.toGroupCardDetail(): ComponentData.CardData<out CardDetail> = ComponentData.CardData(
        detail = toBrowseGroupDetail(),
        format = cardFormatOf(attributes),
        content = content?.toContentReference() ?: EntityRef.UnknownEntityRef,
)

internal fun Card.toBrowseGroupDetail(): CardDetail.GroupCard {
    // Children with null or blank primaryText are dropped before mapping. Each child that remains
    // gets the group's item width, not its own.
    return CardDetail.GroupCard(
            id = id,
            cards = cards
                    ?.asSequence()
                    ?.filter { !it.primaryText.isNullOrBlank() }
                    ?.map { it.toRegularCardDetail(attributes?.itemWidth) }
                    ?.toList().orEmpty(),
            header = toCardSectionData(),
            footer = footer?.toGroupSectionData(),
            prismContentConfiguration = PrismContentConfiguration(GroupStyle.Grid(GroupStyle.Orientation.VERTICAL), null),
    )
}

/**
 * The format is always INLINE, and the reference uses the custom card's own id, with its type
 * picked by contentType.
 */
fun CustomSearchCard.toInlineCardDetail(): ComponentData<out ComponentDetail> = ComponentData.CardData(
        detail = toComponentDetail(),
        format = CardFormat.INLINE,
        content = EntityRef.EntityReference(
                type = contentType.toModelClass(),
                id = id,
        ),
)

private fun toItemCardDetail(card: Card, width: ItemWidth?): ComponentData.CardData<out CardDetail> = ComponentData.CardData(
        detail = card.toCardComponentDetail(width),
        format = cardFormatOf(card.attributes),
        content = card.content?.toContentReference() ?: EntityRef.UnknownEntityRef,
)

private fun Card.toCardComponentDetail(width: ItemWidth? = null, heroContent: Boolean = false): CardDetail.RegularCard {
    val style = CardStyle(
            columnSpanType = width.toColumnSpanType(),
    )
    // Only hero cards get detail texts, and a null detailTags gives an empty list. Regular cards
    // pass null and keep the default aspect ratio.
    val detailTexts = if (heroContent) {
        detailTags?.map { it.toDetailText() }.orEmpty()
    } else {
        null
    }
    return toStyledCardDetail(style, detailTexts, changeWidescreenAspectRatio = heroContent)
}

/**
 * Content is a HeroContent reference rather than the card's own content. No width is passed, so
 * the span falls back to FILL_GRID.
 */
internal fun Card.toHeroCardDetail(): ComponentData.CardData<out CardDetail> = ComponentData.CardData(
        detail = toCardComponentDetail(heroContent = true),
        format = cardFormatOf(attributes),
        content = EntityRef.EntityReference(HeroContent::class.java, ""),
)

/**
 * Locale.ENGLISH keeps the uppercasing from changing with the device locale, so "inline" becomes
 * INLINE. A missing layout gives IMMERSIVE, and a name with no matching constant makes valueOf
 * throw IllegalArgumentException.
 */
private fun cardFormatOf(attributes: Attributes?): CardFormat {
    return attributes?.layout
            ?.uppercase(Locale.ENGLISH)
            ?.let { CardFormat.valueOf(it) }
            ?: CardFormat.IMMERSIVE
}

/**
 * Null parts become empty text: quantity 3 with title "Lessons" gives "3 Lessons", and a missing
 * quantity leaves a leading space.
 */
private fun DetailTag.toDetailText(): String = "${quantity ?: ""} ${title ?: ""}"

/**
 * Width 3 maps to SINGLE_COLUMN and 6 to HALF_GRID. A null width or any other value, such as 12,
 * fills the grid.
 */
private fun ItemWidth?.toColumnSpanType() = when (this?.value?.toInt()) {
    3 -> CardStyle.ColumnSpanType.SINGLE_COLUMN
    6 -> CardStyle.ColumnSpanType.HALF_GRID
    else -> CardStyle.ColumnSpanType.FILL_GRID
}

/**
 * The match is exact, so every other contentType maps to SearchResultsContent.
 */
private fun String.toModelClass(): Class<out Identifiable> {
    return if (this == "searchSuggestion") {
        SearchSuggestionContent::class.java
    } else {
        SearchResultsContent::class.java
    }
}
