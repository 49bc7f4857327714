package com.evtetec.dependencyinjection

import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.createMviCycleConnectIntentSource
import io.reactivex.Observable

/**
 * A factory to create an intent source for an MviCycle component from an initial intent and a
 * reconnect intent.
 */
interface IntentSourceFactory<I : MviIntent> {
    /**
     * This default delegates with both intents and the store owner. Implementers get it unless
     * they override it.
     */
    fun createIntentSource(
        viewModelStoreOwner: ViewModelStoreOwner,
        initialIntent: I,
        reconnectIntent: I
    ): Observable<I> {
        return createMviCycleConnectIntentSource<I>(viewModelStoreOwner, initialIntent, reconnectIntent)
    }
}
