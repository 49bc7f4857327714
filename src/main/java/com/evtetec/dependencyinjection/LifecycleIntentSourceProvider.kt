package com.evtetec.dependencyinjection

import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.createOnResumeIntentSource
import com.evtetec.mvi.relay.LifecycleEventRelay

/**
 * A provider for the intent source of a `ViewModelStoreOwner` that is driven by lifecycle events
 */
interface LifecycleIntentSourceProvider {
    /**
     * Creates the intent source for [viewModelStoreOwner] from the events of [lifecycleEventRelay]
     * @param initialIntent initial intent of the source
     */
    fun <I : MviIntent> create(
        viewModelStoreOwner: ViewModelStoreOwner,
        lifecycleEventRelay: LifecycleEventRelay,
        initialIntent: I
    ): io.reactivex.Observable<I> {
        // Default implementation delegates to createOnResumeIntentSource for the owner,
        // the relay and the initial intent; override create only to build the source differently.
        return createOnResumeIntentSource(
            viewModelStoreOwner,
            lifecycleEventRelay,
            initialIntent
        )
    }
}
