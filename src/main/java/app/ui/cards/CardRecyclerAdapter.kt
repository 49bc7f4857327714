/*
 * Adds a card adapter type whose constructor only forwards the Pinwheel delegate, card event
 * subject and optional diff executor to the shared base adapter.
 */
package app.ui.cards

import app.pinwheel.PinwheelAdapter
import cards.CardPresenter
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.Executor
import pinwheel.CardEvent
import ui.cards.CardAdapter

class CardRecyclerAdapter(
    adapterDelegate: PinwheelAdapter<Class<out CardPresenter<*>>>,
    cardEventsPublisher: PublishSubject<CardEvent> = PublishSubject.create(),
    diffBackgroundThreadExecutor: Executor? = null
) : CardAdapter(adapterDelegate, cardEventsPublisher, diffBackgroundThreadExecutor)
