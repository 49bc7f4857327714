/*
 * Builds the card list adapter. AdaptersByClass gets an ArticleCardBinder and a SortItemAdapter,
 * and CardAdapter joins that delegate with a card-event subject.
 */
package com.evtetec.libissuearchive.injection

import app.adapters.AdaptersByClass
import com.solrotix.application.pinwheel.binder.ArticleCardBinder
import io.reactivex.subjects.PublishSubject
import pinwheel.CardEvent
import sortfilter.SortItemAdapter
import ui.cards.CardAdapter

class SyteToPinwheelModule {
    fun provideDefaultAdapterDelegate(): AdaptersByClass {
        return AdaptersByClass(listOf(ArticleCardBinder(), SortItemAdapter()))
    }

    fun provideCardEventSubject(): PublishSubject<CardEvent> = PublishSubject.create()

    fun providePinwheelAdapter(delegate: AdaptersByClass, pinwheelCardEventPublishSubject: PublishSubject<CardEvent>) = CardAdapter(delegate, pinwheelCardEventPublishSubject)
}
