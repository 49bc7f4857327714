package com.evtetec.cuento.entity.layout.viewmodel

import com.evtetec.prism.card.personalization.VisiblePersonalization

/** Accepts any personalization, requiring a [VisiblePersonalization] before handing it to [generalize]. */
class FollowPersonalizationMaybe1(val generalize: (VisiblePersonalization) -> Any?) :
    (Any) -> Any? {

    override fun invoke(personalization: Any): Any? {
        // A mismatched type throws IllegalArgumentException here, so generalize only ever receives
        // the required type.
        require(personalization is VisiblePersonalization)
        return generalize(personalization)
    }
}
