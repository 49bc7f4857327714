/*
 * Defines the input to catalog resolution: a component detail with personalization and associated
 * string maps, either as a standard component or as a card that also carries a format and the
 * content it shows.
 */
package com.evtetec.prism.card

import com.evtetec.model.core.EntityRef
import com.evtetec.prism.card.ComponentDetail.CardDetail
import com.evtetec.prism.card.personalization.EmptyPersonalization
import com.evtetec.prism.card.personalization.Personalization
import app.card2.CardStateSource

sealed class ComponentData<DetailType : ComponentDetail> {
    abstract val detail: DetailType
    abstract val personalization: Personalization
    abstract val associatedData: Map<String, Map<String, String>>

    data class StandardData<DetailType : ComponentDetail.Standard>(
        override val detail: DetailType,
        override val personalization: Personalization = EmptyPersonalization,
        override val associatedData: Map<String, Map<String, String>> = emptyMap(),
    ) : ComponentData<DetailType>()

    /**
     * Besides the detail class, findLayout uses format and the content's type; content also serves
     * as the card's state.
     */
    data class CardData<DetailType : CardDetail>(
        override val detail: DetailType,
        val format: CardFormat,
        val content: EntityRef<*>,
        override val personalization: Personalization = EmptyPersonalization,
        override val associatedData: Map<String, Map<String, String>> = emptyMap(),
    ) : ComponentData<DetailType>(), CardStateSource {
        /** A card's state is the content it shows. */
        override val state: EntityRef<*> get() = content
    }
}
