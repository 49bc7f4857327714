package com.evtetec.dependencyinjection

import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.MviViewBinder
import com.evtetec.mvi.ViewState
import app.event.EventBusSource

/**
 * Returns sources and binders used to drive the [MviViewModel].
 */
abstract class MviComponent<I : MviIntent, S : ViewState> {
    /**
     * Subclasses supply the event bus used for routing.
     */
    abstract fun getRouter(): EventBusSource

    /**
     * Subclasses supply the binder that connects the cycle to the view.
     */
    abstract fun getCycle(): MviViewBinder<I, S>
}
