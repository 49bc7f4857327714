/*
 * Contract for the model: processes intents, emits states with side effects, stops.
 */
package com.evtetec.mvi

import io.reactivex.Observable

interface MviViewModel<in I : MviIntent, out S : ViewState> {
    val states: Observable<Pair<@UnsafeVariance S, SideEffect?>>
    fun process(intent: I)
    fun stop()
}
