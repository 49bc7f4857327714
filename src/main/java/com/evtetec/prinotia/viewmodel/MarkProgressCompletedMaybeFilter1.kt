package com.evtetec.prinotia.viewmodel

import com.evtetec.prism.card.personalization.MarkProgressCompletedPersonalization

/**
 * Accepts only [MarkProgressCompletedPersonalization] values and passes them on to [generalize]; any other value
 * fails the requirement.
 */
internal fun <R : Any> markProgressCompletedMaybeFilter1(generalize: (MarkProgressCompletedPersonalization) -> R): (Any) -> R = {
    require(it is MarkProgressCompletedPersonalization)
    generalize(it)
}
