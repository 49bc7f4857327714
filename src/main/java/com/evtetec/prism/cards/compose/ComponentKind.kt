package com.evtetec.prism.cards.compose

import com.evtetec.prism.card.CardFormat
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail

/**
 * What a binder is registered for: the class of the component's detail and, for the content cards
 * that have several layouts, the format the card is laid out in.
 */
public data class ComponentKind(
    val detail: Class<out ComponentDetail>,
    val format: CardFormat? = null,
)

/**
 * The kind a component is bound by. Regular, enhanced and condensed cards are told apart by their
 * format as well; every other component only by its detail class.
 */
public val ComponentData<*>.detailKind: ComponentKind
    get() = when {
        this is ComponentData.CardData<*> && (
            detail is ComponentDetail.CardDetail.RegularCard ||
                detail is ComponentDetail.CardDetail.EnhancedCard ||
                detail is ComponentDetail.CardDetail.CondensedCard
            ) -> ComponentKind(detail.detailClass, format)

        else -> ComponentKind(detail.detailClass)
    }
