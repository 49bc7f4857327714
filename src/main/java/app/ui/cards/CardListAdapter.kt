/*
 * Gives the base card adapter another type, forwarding all three constructor arguments unchanged;
 * omitted arguments become a fresh event subject and a null executor.
 */
package app.ui.cards

import app.pinwheel.PinwheelAdapter
import cards.CardPresenter
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.Executor
import pinwheel.CardEvent
import ui.cards.CardAdapter

class CardListAdapter(
    adapterDelegate: PinwheelAdapter<
            Class<out CardPresenter<*>>>,
    cardEventsPublisher: PublishSubject<CardEvent> = PublishSubject.create(),
    diffBackgroundThreadExecutor: Executor? = null
) : CardAdapter(adapterDelegate, cardEventsPublisher, diffBackgroundThreadExecutor)
