/*
 * Emits at most one intent per subscription, on the first resume event after subscribing. The
 * intent is picked by a flag kept in a ViewModel retained by the owner: the first resume to reach
 * the flag takes initialIntent, and every later one takes reconnectIntent. The flag outlives this
 * object, so a source rebuilt for the same owner gets reconnectIntent.
 */
package com.evtetec.mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.mvi.relay.LifecycleEvent
import com.evtetec.mvi.relay.LifecycleEventRelay
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import java.util.concurrent.atomic.AtomicBoolean
import app.fragment.viewmodel.ViewModelFactoryBuilder

/**
 * Delivers an intent on the first resume signal after subscribing.
 *
 * The first resume seen by the retained state delivers the provided
 * [initialIntent]; any later subscription delivers the [reconnectIntent]
 * on its first resume. A missing intent is skipped.
 */
class AndroidMviCycleConnectOnResumeIntentSource<Intent : MviIntent>(
    viewModelStoreOwner: ViewModelStoreOwner,
    private val lifecycleEventRelay: LifecycleEventRelay,
    private val initialIntent: Intent?,
    private val reconnectIntent: Intent?
) : ObservableSource<Intent> {

    private class RetainedResumeState : ViewModel() {
        /**
         * True until some resume has claimed the initial intent; compareAndSet lets exactly one
         * subscriber flip it.
         */
        val resumeFlag = AtomicBoolean(true)
    }

    /**
     * Looked up at construction, so the owner's ViewModelStore must be usable when this source is
     * created.
     */
    private val retainedState = ViewModelProvider(
        viewModelStoreOwner,
        ViewModelFactoryBuilder()
            .addProvider(RetainedResumeState::class.java) { RetainedResumeState() }
            .build()
    )[RetainedResumeState::class.java]

    override fun subscribe(observer: Observer<in Intent>) {
        // With both intents null, the observer completes at once and no resume events are watched.
        val intentSourceIsEmpty = initialIntent == null && reconnectIntent == null
        if (intentSourceIsEmpty) {
            observer.completeObserver()
            return
        }
        lifecycleEventRelay
            .eventsOf(LifecycleEvent.ResumeEvent::class.java)
            .take(1)
            .flatMapMaybe {
                // The flag flips even when initialIntent is null. For example, with initialIntent
                // null and reconnectIntent set, the first resume emits nothing and completes, and
                // a later subscription's resume emits reconnectIntent.
                val intent = if (retainedState.resumeFlag.compareAndSet(true, false)) {
                    initialIntent
                } else {
                    reconnectIntent
                }
                if (intent == null) {
                    Maybe.empty<Intent>()
                } else {
                    Maybe.just(intent)
                }
            }.subscribe(observer)
    }

    fun toObservable(): Observable<Intent> = mergeSources(this)
}
