package com.evtetec.prinotia.viewmodel

import com.evtetec.prism.card.personalization.ProgressPersonalization

/**
 * Accepts only [ProgressPersonalization] values and passes them on to [generalize]; any other value
 * fails the requirement.
 */
internal fun <R : Any> markProgressCompletedMaybeFilter1(generalize: (ProgressPersonalization) -> R): (Any) -> R = {
    require(it is ProgressPersonalization)
    generalize(it)
}
