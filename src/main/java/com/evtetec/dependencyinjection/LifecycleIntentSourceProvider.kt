package com.evtetec.dependencyinjection

import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.createOnResumeIntentSource
import com.evtetec.mvi.relay.LifecycleEventRelay

/**
 * A provider for the intent source of a `ViewModelStoreOwner` that is driven by lifecycle events
 */
interface LifecycleIntentSourceProvider<I : MviIntent> {
    /**
     * Creates the intent source for [viewModelStoreOwner] from the events of [lifecycleEventRelay]
     * @param initialIntent initial intent of the source
     */
    fun create(
        viewModelStoreOwner: ViewModelStoreOwner,
        lifecycleEventRelay: LifecycleEventRelay,
        initialIntent: I
    ): io.reactivex.Observable<I> {
        // Default implementation delegates to the owner's createOnResumeIntentSource extension
        // with the relay and initial intent; override create only to build the source differently.
        return viewModelStoreOwner.createOnResumeIntentSource(
            lifecycleEventRelay,
            initialIntent
        )
    }
}
