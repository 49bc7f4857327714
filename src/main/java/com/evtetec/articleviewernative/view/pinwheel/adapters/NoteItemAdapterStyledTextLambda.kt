/*
 * A callback that holds its inputs for a note's styled text. When called, it asks the adapter for
 * a card event builder for the content and target, builds the event and sends it to subscribers.
 */
package com.evtetec.articleviewernative.view.pinwheel.adapters

import com.evtetec.articleviewernative.view.item.StyledItemContent
import com.evtetec.articleviewernative.view.item.StyledItemData
import com.evtetec.model.article.ArticleElement
import io.reactivex.subjects.PublishSubject

class NoteItemAdapterStyledTextLambda(
    private val articleElement: ArticleElement,
    private val adapter: StylingCapableItemAdapter,
    private val styledItemData: StyledItemData,
    private val cardEvent: PublishSubject<Any>) : () -> Unit {

    // Publishes the card event for the styled text element.
    override fun invoke() {
        // The content must be a StyledItemContent, or this cast throws a ClassCastException.
        cardEvent.onNext(adapter.cardEventBuilder(styledItemData.content as StyledItemContent, articleElement.target).build())
    }

}
