/*
 * Wraps a personalization transform in a personalization-update feed action tied to the action
 * given at construction, so each emitted transform becomes one update.
 */
package com.evtetec.prinotia.viewmodel

import com.evtetec.prism.card.personalization.Personalization
import personalization.PersonalizationAction

internal class PersonalizationUpdateMapper(
    private val action: PersonalizationAction
) : ((Personalization) -> Personalization) -> FeedAction {

    override fun invoke(it: (Personalization) -> Personalization): FeedAction =
        FeedAction.PersonalizationUpdate(
            action = action,
            updateFunction = it
        )

}
