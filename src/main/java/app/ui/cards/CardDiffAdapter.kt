/*
 * Declares a card adapter type that hands its delegate, event subject and diff executor straight
 * to the base adapter, defaulting to a new subject and no executor.
 */
package app.ui.cards

import app.pinwheel.PinwheelAdapter
import cards.CardPresenter
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.Executor
import pinwheel.CardEvent
import ui.cards.CardAdapter

class CardDiffAdapter(
    adapterDelegate: PinwheelAdapter<
            Class<out CardPresenter<*>>>,
    cardEventsPublisher: PublishSubject<CardEvent> = PublishSubject.create(),
    diffBackgroundThreadExecutor: Executor? = null
) : CardAdapter(adapterDelegate, cardEventsPublisher, diffBackgroundThreadExecutor)
