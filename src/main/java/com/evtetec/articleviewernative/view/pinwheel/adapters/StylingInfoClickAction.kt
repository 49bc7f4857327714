/*
 * Turns a styled-text click into a card event. Invoking it casts the item's content to
 * ContentType, which throws ClassCastException if it is not one, builds an event from that and the
 * style's URL, and publishes the event's cardEvent.
 */
package com.evtetec.articleviewernative.view.pinwheel.adapters

import pinwheel.CardEvent
import com.evtetec.model.article.ArticleSection
import com.evtetec.model.core.TextStyle
import io.reactivex.subjects.PublishSubject
import itemdata.ContentType
import itemdata.ItemData

/** Publishes the card event for the text style's URL when invoked. */
internal class StylingInfoClickAction(
  private val cardEvents: PublishSubject<CardEvent>,
  private val adapter: StylingCapableItemAdapter<ArticleSection>,
  private val data: ItemData<ArticleSection>,
  private val textStyle: TextStyle
) : () -> Unit {
  override fun invoke():Unit =
    cardEvents.onNext(
      adapter.createCardEvent(
        data.content as ContentType, textStyle.url
      ).cardEvent)
}
