/*
 * Builds a transform that marks a component's progress as hidden, once the card action source
 * completes getCardAction for that component. The transform is built only when the component's
 * personalization, with the default applied, is a HideProgressPersonalization.
 */
package com.evtetec.component.personalization.repository

import com.evtetec.extension.rx.andThenJust
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.personalization.HideProgressPersonalization
import com.evtetec.prism.card.personalization.Personalization
import com.evtetec.prism.card.personalization.withHideProgress
import com.evtetec.prism.card.withDefaultPersonalization
import io.reactivex.Completable
import io.reactivex.Maybe
import reactive.maybeError
import util.castOrNull

class HideProgressPersonalizationActions(
    private val personalizationRepository: CardActionSource,
    private val defaultPersonalizationFactory: Personalization.Factory
) {

    fun <Detail : ComponentDetail, Data : ComponentData<Detail>> hideProgress(
        componentData: Data
    ): Maybe<(Personalization) -> Personalization> =
        hideProgressRequest(componentData, personalizationRepository::getCardAction)

    private fun <Detail : ComponentDetail, Data : ComponentData<Detail>> hideProgressRequest(
        componentData: Data,
        hideProgressAction: (Data) -> Completable
    ): Maybe<(Personalization) -> Personalization> {
        // If the cast gives null, the result is an error Maybe and hideProgressAction is never
        // invoked. There is no current-state check, so the action runs even when progress is
        // already hidden.
        return componentData.withDefaultPersonalization(defaultPersonalizationFactory).castOrNull(HideProgressPersonalization::class.java)?.let {
            hideProgressAction(componentData).andThenJust {
                // require throws IllegalArgumentException if the transform is applied to another
                // personalization kind. Otherwise the transform sets hide progress to true.
                require(it is HideProgressPersonalization)
                it.withHideProgress(true)
            }
        } ?: maybeError("Cannot set hide progress state to true for $componentData")
    }
}
