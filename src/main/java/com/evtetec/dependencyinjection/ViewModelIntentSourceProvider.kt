package com.evtetec.dependencyinjection

import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.createMviCycleConnectIntentSource

/**
 * A provider for the intent source of a `ViewModelStoreOwner`
 */
interface ViewModelIntentSourceProvider<I : MviIntent> {
    /**
     * Creates the intent source for [viewModelStoreOwner]
     * @param initialIntent initial intent of the source
     */
    fun create(viewModelStoreOwner: ViewModelStoreOwner, initialIntent: I): io.reactivex.Observable<I> {
        // Default implementation delegates to createMviCycleConnectIntentSource; unlike the
        // lifecycle variant, no event relay is involved.
        return viewModelStoreOwner.createMviCycleConnectIntentSource(initialIntent)
    }
}
