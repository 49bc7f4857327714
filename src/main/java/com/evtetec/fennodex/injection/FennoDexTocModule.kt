/*
 * Wires the table-of-contents list. An item presenter that uses the thumbnail image loader is
 * wrapped in a by-class adapter set, and CardAdapter pairs that set with a card event subject.
 */
package com.evtetec.fennodex.injection

import com.evtetec.fennodex.view.adapter.FennoDexTableOfContentsItemAdapter
import io.reactivex.subjects.PublishSubject
import cards.BindablePresenter
import app.bradaro.model.IssuePageContentData
import app.adapters.AdaptersByClass
import ui.cards.CardAdapter
import pinwheel.CardEvent

class FennoDexTocModule {
    /**
     * JvmSuppressWildcards keeps the generic type in the JVM signature free of wildcards.
     */
    fun provideTocPageItemAdapter(fennoDexDependencies: FennoDexDependencies):
        BindablePresenter<@JvmSuppressWildcards IssuePageContentData> =
        FennoDexTableOfContentsItemAdapter(fennoDexDependencies.thumbnailImageLoader)

    fun provideTocPageEventAdapter(
        delegate: AdaptersByClass,
        pinwheelCardEventPublishSubject: PublishSubject<CardEvent>
    ): CardAdapter = CardAdapter(delegate, pinwheelCardEventPublishSubject)

    /**
     * Each call creates a fresh subject, and events reach only subscribers that hold that same
     * instance.
     */
    fun providePinwheelCardEventSubject(): PublishSubject<CardEvent> =
        PublishSubject.create()

    fun provideTocPageDelegate(
        tocPageItemAdapter: BindablePresenter<IssuePageContentData>
    ): AdaptersByClass = AdaptersByClass(
        listOf(tocPageItemAdapter)
    )
}
