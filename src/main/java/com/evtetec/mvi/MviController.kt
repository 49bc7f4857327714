package com.evtetec.mvi

import io.reactivex.Observable

/**
 * Renders each state it is given and supplies the intents that drive the cycle.
 */
interface MviController<out I : MviIntent, in S : ViewState> {
    fun render(viewState: S)
    fun getIntents(): Observable<out I>
    fun stop()
}
