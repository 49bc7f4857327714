/*
 * Gives CardAdapter a named subclass whose event subject defaults to a fresh PublishSubject and
 * whose diff executor defaults to null, passing all three arguments straight through.
 */
package com.evtetec.library.torsarex.view.pinwheel.adapter

import app.pinwheel.PinwheelAdapter
import ui.cards.CardAdapter
import cards.CardPresenter
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.Executor
import pinwheel.CardEvent

class BackgroundDiffAdapter(
    adapterDelegate: PinwheelAdapter<Class<out CardPresenter<*>>>,
    cardEventsPublisher: PublishSubject<CardEvent> = PublishSubject.create(),
    diffBackgroundThreadExecutor: Executor? = null
) : CardAdapter(adapterDelegate, cardEventsPublisher, diffBackgroundThreadExecutor)
