/*
 * Runs one model-view-intent loop: intents from the view, from submitIntent and from extra sources
 * are merged into the view model, while the view model's state and side-effect pairs, joined with
 * a suspension flag, are folded by scan into what to render and what to route. Both subscriptions
 * share one CompositeDisposable that start fills and stop clears, and the started flag makes
 * repeated start or stop calls do nothing.
 */
package com.evtetec.mvi

import com.evtetec.extension.rx.combineLatest
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class MviCycle<I : MviIntent, S : ViewState>(
    private val view: MviController<I, S>,
    private val viewModel: MviViewModel<I, S>,
    private val router: MviRenderer,
    private val breadCrumber: (String) -> Unit,
    private val options: MviCycleOptions
) {
    /**
     * Serialized so submitIntent may be called from several threads; a PublishSubject keeps
     * nothing, so intents submitted while the cycle is stopped are lost.
     */
    private val intents = PublishSubject.create<I>().toSerialized()
    /**
     * Cleared rather than disposed, so the next start can add subscriptions to it again.
     */
    private val disposables = CompositeDisposable()
    private var started = false

    interface SideEffectFilter {
        object AcceptAllSideEffects : SideEffectFilter {
            override fun accepts(sideEffect: SideEffect) = true
        }
        fun accepts(sideEffect: SideEffect): Boolean
    }

    private fun bindIntentSources(
        viewExceptionHandler: (Throwable) -> Unit,
        additionalSources: Collection<@JvmWildcard Observable<I>>
    ) {
        // An error from any merged source ends all intent delivery and is passed to
        // viewExceptionHandler.
        Observable.merge<I>(view.intents, intents, Observable.merge(additionalSources))
            .subscribe(
                { viewModel.process(it) },
                { viewExceptionHandler(it) }
            ).also { it.addTo(disposables) }
    }

    private fun bindStateSources(
        initiallySuspended: Boolean,
        cycleSuspendedUpdates: Observable<Boolean>,
        viewModelExceptionHandler: (Throwable) -> Unit,
        viewExceptionHandler: (Throwable) -> Unit
    ) {
        // startWith plus distinctUntilChanged means that initiallySuspended false followed by
        // updates false, true yields just false, true. scan emits its seed first, and the seed
        // renders nothing.
        viewModel.states
            .combineLatest(cycleSuspendedUpdates.startWith(initiallySuspended).distinctUntilChanged(), ::combineState)
            .scan(StateAccumulation<S>(null, false, null)) { accumulation, item ->
                val shouldRender = shouldRender(accumulation, item)
                // A skipped state leaves the last rendered one in place, so later comparisons run
                // against it: A is rendered, B is skipped while suspended, then B arrives
                // unsuspended, differs from A and renders.
                val viewState = selectState(accumulation, item, shouldRender)
                val suspended = item.isSuspended
                val sideEffect = selectSideEffect(accumulation, item)
                StateAccumulation(viewState, shouldRender, sideEffect, suspended)
            }
            .subscribe(
                { accumulation ->
                    renderState(accumulation.viewState, accumulation.shouldRender, viewExceptionHandler)
                    dispatchSideEffect(accumulation.sideEffect)
                },
                { viewModelExceptionHandler(it) },
                {
                    // The state stream must not complete, so completion is reported like a
                    // failure.
                    viewModelExceptionHandler(
                        IllegalStateException(
                            "Unexpected completion of ViewModel: ${viewModel.javaClass.canonicalName}"
                        )
                    )
                }
            ).also { it.addTo(disposables) }
    }

    private fun combineState(
        pair: Pair<S, SideEffect?>,
        suspended: Boolean
    ): StateEmission<S> {
        val (viewState, sideEffect) = pair
        return StateEmission(viewState, sideEffect, suspended)
    }

    // A side effect is dropped when the suspension state just changed, or while suspended unless the filter accepts it.
    private fun selectSideEffect(
        previous: StateAccumulation<S>,
        emission: StateEmission<S>
    ): SideEffect? {
        val sideEffect = emission.sideEffect ?: return null
        // Example: previous false and emission true with a side effect returns null before the
        // filter is asked. A null previous flag skips this check.
        if (previous.suspended != null && previous.suspended != emission.isSuspended) return null
        if (emission.isSuspended &&
            !options.sideEffectWhileSuspendedFilter.accepts(sideEffect)
        ) {
            return null
        }
        return sideEffect
    }

    private fun selectState(
        previous: StateAccumulation<S>,
        emission: StateEmission<S>,
        shouldRender: Boolean
    ): S? = if (shouldRender) emission.viewState else previous.viewState

    /**
     * Equality uses equals, so re-emitting an equal state draws nothing. With
     * renderOnSuspendedState false, a suspended emission never renders.
     */
    private fun shouldRender(
        previous: StateAccumulation<S>,
        emission: StateEmission<S>
    ): Boolean =
        (options.renderOnSuspendedState || !emission.isSuspended) &&
        previous.viewState != emission.viewState

    private fun dispatchSideEffect(sideEffect: SideEffect?) {
        sideEffect ?: return
        router.render(sideEffect)
    }

    private fun renderState(
        state: S?,
        shouldRender: Boolean,
        viewExceptionHandler: (Throwable) -> Unit
    ) {
        if (shouldRender && state != null) {
            // A thrown Exception goes to viewExceptionHandler instead of ending the state
            // subscription.
            try { view.renderState(state) } catch (exception: Exception) { viewExceptionHandler(exception) }
        }
    }

    fun start(
        viewExceptionHandler: (Throwable) -> Unit,
        viewModelExceptionHandler: (Throwable) -> Unit,
        initiallySuspended: Boolean,
        cycleSuspendedUpdates: Observable<Boolean>,
        additionalSources: Collection<@JvmWildcard Observable<I>>
    ) {
        if (started) return
        started = true
        disposables.clear()
        bindIntentSources(viewExceptionHandler, additionalSources)
        bindStateSources(
            initiallySuspended = initiallySuspended,
            cycleSuspendedUpdates = cycleSuspendedUpdates,
            viewModelExceptionHandler = viewModelExceptionHandler,
            viewExceptionHandler = viewExceptionHandler
        )
        breadCrumber("MviCycle started")
    }

    fun stop() {
        if (!started) return
        started = false
        // Subscriptions end before the view and view model stop, so nothing reaches a stopping
        // view.
        disposables.clear()
        view.stop()
        viewModel.stop()
        breadCrumber("MviCycle stopped")
    }

    fun submitIntent(intent: I) {
        intents.onNext(intent)
    }
}
