/*
 * Applies the transform only to a VisiblePersonalization receiver; any other type fails require,
 * and a null result is passed straight back.
 */
package com.evtetec.cuento.entity.layout.viewmodel

import com.evtetec.prism.card.personalization.Personalization
import com.evtetec.prism.card.personalization.VisiblePersonalization

class RemoveFollowUpdateMaybe2(private val generalize: Function1<Personalization, Personalization?>) : Function1<Any, Any?> {
    override operator fun invoke(receiver: Any): Any? {
      require(receiver is VisiblePersonalization)
      return generalize.invoke(receiver)
    }
  }
