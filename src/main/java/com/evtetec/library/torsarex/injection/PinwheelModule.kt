/*
 * Builds the pinwheel list pieces: a registry of only the checkable-item and action-button
 * adapters, a BackgroundDiffAdapter over that registry, a fresh CardEvent subject, and a
 * pre-inflation plan of six checkable views and one action-button view.
 */
package com.evtetec.library.torsarex.injection

import app.adapters.AdaptersByClass
import app.ui.recyclerdecor.PreInflation
import com.evtetec.library.torsarex.view.pinwheel.adapter.ActionButtonAdapter
import com.evtetec.library.torsarex.view.pinwheel.adapter.BackgroundDiffAdapter
import com.evtetec.library.torsarex.view.pinwheel.adapter.CheckableItemAdapter
import io.reactivex.subjects.PublishSubject
import pinwheel.CardEvent

class PinwheelModule {

    fun createPinwheelDelegate(): AdaptersByClass = AdaptersByClass(
            listOf(
                    CheckableItemAdapter(),
                    ActionButtonAdapter()
            ))

    fun createPinwheelAdapter(delegate: AdaptersByClass, pinwheelCardEventPublishSubject: PublishSubject<CardEvent>)
            : BackgroundDiffAdapter = BackgroundDiffAdapter(delegate, pinwheelCardEventPublishSubject)

    /**
     * Each call makes a new subject, so the adapter and its listeners must share the same returned
     * instance; a PublishSubject does not replay, so subscribers see only events sent after they
     * subscribe.
     */
    fun createPinwheelCardEventSubject(): PublishSubject<CardEvent> = PublishSubject.create()

    // Number of views to inflate ahead of time per adapter.
    fun createPinwheelPreInflateViews(): PreInflation = PreInflation(listOf(
            CheckableItemAdapter::class.java to 6,
            ActionButtonAdapter::class.java to 1))

}
