/*
 * Matches SyteToPinwheelModule, except that the second delegate is a FilterOptionAdapterDelegate
 * instead of a SortItemAdapter, so it needs StringResources.
 */
package com.evtetec.libissuearchive.injection

import app.adapters.AdaptersByClass
import app.android.StringResources
import app.di2.FilterOptionAdapterDelegate
import com.solrotix.application.pinwheel.binder.ArticleCardBinder
import io.reactivex.subjects.PublishSubject
import pinwheel.CardEvent
import ui.cards.CardAdapter

class SyteToStringAdapterModule {

    fun provideAdapterDelegate(stringHelper: StringResources): AdaptersByClass {
        return AdaptersByClass(
            listOf(
                ArticleCardBinder(),
                FilterOptionAdapterDelegate(stringHelper)
            )
        )
    }

    fun providePinwheelAdapter(delegate: AdaptersByClass, pinwheelCardEventPublishSubject: PublishSubject<CardEvent>) = CardAdapter(delegate, pinwheelCardEventPublishSubject)

    /**
     * This returns a new subject per call, so the adapter and any card-event listeners must
     * receive one shared instance to see the same events.
     */
    fun createCardEventSubject(): PublishSubject<CardEvent> = PublishSubject.create()
}
