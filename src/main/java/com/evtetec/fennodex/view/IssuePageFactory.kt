/*
 * Builds a CardAdapter for issue pages whose only adapter is the one the selector picks from the
 * BradaRo and vertical-comic flags, and which sends card events to the shared publish subject.
 */
package com.evtetec.fennodex.view

import app.adapters.AdaptersByClass
import ui.cards.CardAdapter
import com.evtetec.fennodex.view.adapter.PageAdapterSelector
import io.reactivex.subjects.PublishSubject
import pinwheel.CardEvent

class IssuePageFactory(private val pageAdapterFactory: PageAdapterSelector, private val pinwheelCardEventPublishSubject: PublishSubject<CardEvent>) {

    fun create(hasBradaRo: Boolean, isVerticalComic: Boolean): CardAdapter = CardAdapter(
        AdaptersByClass(listOf(pageAdapterFactory.selectAdapter(hasBradaRo, isVerticalComic))),
        pinwheelCardEventPublishSubject
    )

}
