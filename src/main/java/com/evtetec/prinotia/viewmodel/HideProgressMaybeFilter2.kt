package com.evtetec.prinotia.viewmodel

import com.evtetec.prism.card.personalization.HideProgressPersonalization

/**
 * Accepts only [HideProgressPersonalization] values and passes them on to [generalize]; any other value fails the
 * requirement.
 */
internal fun <R : Any> hideProgressMaybeFilter2(generalize: (HideProgressPersonalization) -> R): (Any) -> R = {
    require(it is HideProgressPersonalization)
    generalize(it)
}
