package com.evtetec.cuento.entity.layout.viewmodel

import com.evtetec.prism.card.personalization.DownloadPersonalization

/** Accepts any personalization, requiring a [DownloadPersonalization] before handing it to [generalize]. */
class DownloadPersonalizationUpdate1(val generalize: (DownloadPersonalization) -> Any?) :
    (Any) -> Any? {

    override fun invoke(personalization: Any): Any? {
        // A mismatched type throws IllegalArgumentException here, so generalize only ever receives
        // the required type.
        require(personalization is DownloadPersonalization)
        return generalize(personalization)
    }
}
