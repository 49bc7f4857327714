/*
 * Ties an MviCycle to an Android lifecycle: ON_CREATE starts the cycle, ON_DESTROY stops it, and
 * ON_RESUME and ON_PAUSE are pushed into a relay that the cycle reads as its suspended flag.
 * Intents given to sendIntent go straight to the cycle. The relay keeps its latest value, so start
 * reads whatever pause state arrived before it and then follows later changes.
 */
package com.evtetec.mvi

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class AndroidMviCycle<Intent : MviIntent, ViewState : com.evtetec.mvi.ViewState>(
    private val cycle: MviCycle<Intent, ViewState>,
    private val viewExceptionHandler: (Throwable) -> Unit,
    private val viewModelExceptionHandler: (Throwable) -> Unit,
    private val additionalIntentSources: Collection<Observable<Intent>>
) : LifecycleEventObserver {

    private val disposables = CompositeDisposable()
    /**
     * Holds the latest paused value; it is empty until the first ON_RESUME or ON_PAUSE, and start
     * treats empty as paused.
     */
    private val paused = BehaviorRelay.create<Boolean>()

    fun sendIntent(intent: Intent) {
        cycle.submitIntent(intent)
    }

    private fun start() {
        // Assume if there is no paused event, the host is in a paused state unless
        // it has been specifically told not to be paused.
        val initiallyPaused = paused.value != false
        cycle.start(
            viewExceptionHandler = viewExceptionHandler,
            viewModelExceptionHandler = viewModelExceptionHandler,
            initiallySuspended = initiallyPaused,
            cycleSuspendedUpdates = paused.hide(),
            additionalSources = additionalIntentSources
        )
    }

    private fun destroy() {
        disposables.dispose()
        cycle.stop()
    }

    /**
     * For example, ON_CREATE with no earlier event starts the cycle suspended, and the following
     * ON_RESUME emits false to resume it; every other event is ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> start()
            Lifecycle.Event.ON_DESTROY -> destroy()
            Lifecycle.Event.ON_RESUME -> paused.accept(false)
            Lifecycle.Event.ON_PAUSE -> paused.accept(true)
            else -> Unit
        }
    }
}
