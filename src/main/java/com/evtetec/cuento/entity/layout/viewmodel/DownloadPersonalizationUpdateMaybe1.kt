/*
 * Checks that the untyped receiver is a DownloadPersonalization, throwing IllegalArgumentException
 * otherwise, then returns the transform's result for it, which may be null.
 */
package com.evtetec.cuento.entity.layout.viewmodel

import com.evtetec.prism.card.personalization.DownloadPersonalization
import com.evtetec.prism.card.personalization.Personalization

class DownloadPersonalizationUpdateMaybe1(private val generalize: Function1<Personalization, Personalization?>) : Function1<Any, Any?> {
    override operator fun invoke(receiver: Any): Any? {
      require(receiver is DownloadPersonalization)
      return generalize.invoke(receiver)
    }
}
