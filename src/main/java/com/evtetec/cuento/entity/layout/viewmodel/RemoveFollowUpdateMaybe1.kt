/*
 * Requires the untyped receiver to be a VisiblePersonalization, throwing IllegalArgumentException
 * otherwise, then returns the transform's possibly null result.
 */
package com.evtetec.cuento.entity.layout.viewmodel

import com.evtetec.prism.card.personalization.Personalization
import com.evtetec.prism.card.personalization.VisiblePersonalization

class RemoveFollowUpdateMaybe1(private val generalize: Function1<Personalization, Personalization?>) : Function1<Any, Any?> {
    override operator fun invoke(receiver: Any): Any? {
      require(receiver is VisiblePersonalization)
      return generalize.invoke(receiver)
    }
}
