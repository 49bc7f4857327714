/*
 * Applies the transform only to a BookmarkPersonalization receiver; any other type fails require,
 * and a null result is passed straight back.
 */
package com.evtetec.cuento.entity.layout.viewmodel

import com.evtetec.prism.card.personalization.BookmarkPersonalization
import com.evtetec.prism.card.personalization.Personalization

class RemoveBookmarkUpdateMaybe2(private val generalize: Function1<Personalization, Personalization?>) : Function1<Any, Any?> {
    override operator fun invoke(receiver: Any): Any? {
      require(receiver is BookmarkPersonalization)
      return generalize.invoke(receiver)
    }
  }
