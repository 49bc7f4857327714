package com.evtetec.prinotia.viewmodel

import com.evtetec.prism.card.personalization.DownloadPersonalization

/**
 * Accepts only [DownloadPersonalization] values and passes them on to [generalize]; any other value fails the
 * requirement.
 */
internal fun <R : Any> downloadPersonalizationUpdateMaybeFilter2(generalize: (DownloadPersonalization) -> R): (Any) -> R = {
    require(it is DownloadPersonalization)
    generalize(it)
}
