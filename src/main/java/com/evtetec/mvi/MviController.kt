/*
 * Contract for the view side: renders states, exposes intents and stops.
 */
package com.evtetec.mvi

import io.reactivex.Observable

interface MviController<out I : MviIntent, in S : ViewState> {
    fun renderState(viewState: S)
    val intents: Observable<out I>
    fun stop()
}
