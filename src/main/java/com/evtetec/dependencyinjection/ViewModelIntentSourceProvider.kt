package com.evtetec.dependencyinjection

import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.createMviCycleConnectIntentSource

/**
 * A provider for the intent source of a `ViewModelStoreOwner`
 */
interface ViewModelIntentSourceProvider {
    /**
     * Creates the intent source for [viewModelStoreOwner]
     * @param initialIntent initial intent of the source
     */
    fun <I : MviIntent> create(viewModelStoreOwner: ViewModelStoreOwner, initialIntent: I): io.reactivex.Observable<I> {
        // Default implementation delegates to createMviCycleConnectIntentSource; unlike the
        // lifecycle variant, no event relay is involved.
        return createMviCycleConnectIntentSource(viewModelStoreOwner, initialIntent)
    }
}
