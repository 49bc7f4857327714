/*
 * Applies the transform only to a DownloadPersonalization receiver; any other type fails require
 * with IllegalArgumentException, and a null transform result is returned unchanged.
 */
package com.evtetec.cuento.entity.layout.viewmodel

import com.evtetec.prism.card.personalization.DownloadPersonalization
import com.evtetec.prism.card.personalization.Personalization

class DownloadPersonalizationUpdateMaybe2(
      private val generalize: Function1<Personalization, Personalization?>
  ) : Function1<Any, Any?> {
    override operator fun invoke(receiver: Any): Any? {
      require(receiver is DownloadPersonalization)
      return generalize.invoke(receiver)
    }
  }
