/*
 * Applies the transform only to a ProgressPersonalization receiver; any other type fails require,
 * and a null result is passed straight back.
 */
package com.evtetec.cuento.entity.layout.viewmodel

import com.evtetec.prism.card.personalization.Personalization
import com.evtetec.prism.card.personalization.ProgressPersonalization

class RemoveProgressUpdateMaybe2(private val generalize: Function1<Personalization, Personalization?>) : Function1<Any, Any?> {
    override operator fun invoke(receiver: Any): Any? {
      require(receiver is ProgressPersonalization)
      return generalize.invoke(receiver)
    }
  }
