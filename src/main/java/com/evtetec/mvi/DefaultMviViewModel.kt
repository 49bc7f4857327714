/*
 * Runs a one-way loop: intents passed to process go through a serialized subject, are turned into
 * results by the processor and folded by the reducer into a view state paired with an optional
 * side effect. Each pair is pushed into a view-state subject that states exposes, and breadCrumber
 * sees every intent, result, state and side effect on the way. The pipeline is subscribed in the
 * constructor, so work starts at once and runs until stop disposes it.
 */
package com.evtetec.mvi

import com.evtetec.extension.rx.mapIndexed
import com.evtetec.extension.rx.safeFlatMap
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

class DefaultMviViewModel<I : MviIntent, R : MviResult, S : ViewState>(
    resultFactory: MviProcessor<in I, R>,
    viewStateFactory: Reducer<in R, S>,
    sideEffectFactory: SideEffectMapper<in R, in S> = NoOpSideEffectMapper(),
    defaultViewState: S,
    exceptionHandler: (Throwable) -> Unit,
    breadCrumber: (Any) -> Unit,
    viewStateEmissionStrategy: ViewStateEmissionStrategy = ViewStateEmissionStrategy.EmitLatestFirst,
    viewStateScheduler: io.reactivex.Scheduler? = null
) : MviViewModel<I, S> {

    /**
     * EmitLatestFirst replays the current state to each new subscriber; EmitNewOnly sends only
     * states produced after subscribing.
     */
    enum class ViewStateEmissionStrategy {
        EmitNewOnly, EmitLatestFirst
    }

    /**
     * Serializes onNext calls made by process from different threads so the upstream operators get
     * them in sequence.
     */
    private val intents: Subject<I> = PublishSubject.create<I>().toSerialized()
    private val viewStates: Subject<Pair<S, SideEffect?>>
    private val subscription: io.reactivex.disposables.Disposable
    private val replaysLatest = viewStateEmissionStrategy == ViewStateEmissionStrategy.EmitLatestFirst

    init {
        viewStates =
            when (viewStateEmissionStrategy) {
                // Seeded with the default state, so a subscriber gets a state immediately even
                // before any intent arrives.
                ViewStateEmissionStrategy.EmitLatestFirst -> BehaviorSubject.createDefault<Pair<S, SideEffect?>>(
                    defaultViewState to null
                )
                ViewStateEmissionStrategy.EmitNewOnly -> PublishSubject.create<Pair<S, SideEffect?>>()
            }.toSerialized()

        // Process intent objects
        val baseResult = intents.doOnNext(breadCrumber)
            .safeFlatMap({ intent ->
                resultFactory.process(intent)
            }, exceptionHandler)
            .doOnNext(breadCrumber)
            .let { upstream ->
                if (viewStateScheduler != null) {
                    // When a scheduler is given, reducing, side-effect creation and delivery to
                    // viewStates all run on it.
                    upstream.observeOn(viewStateScheduler)
                } else upstream
            }
            .scan<Pair<S, SideEffect?>>(defaultViewState to null) { (previous, _), result ->
                try {
                    // The reducer always gets the state left by the previous step, starting from
                    // defaultViewState.
                    val viewState = viewStateFactory.reduce(previous, result)
                    viewState to sideEffectFactory.createSideEffect(
                        result = result,
                        currentViewState = previous,
                        nextViewState = viewState
                    )
                } catch (e: Throwable) {
                    // A throwing reducer or side-effect mapper keeps the previous state and drops
                    // the side effect instead of ending the stream.
                    exceptionHandler.invoke(e)
                    previous to null
                }
            }
            .doOnNext { (state, sideEffect) ->
                breadCrumber.invoke(state)
                sideEffect?.let { breadCrumber.invoke(it) }
            }

        // SafeObserver forwards the pipeline's output into viewStates, which is also what states
        // reads from.
        subscription = baseResult
            .subscribeWith(io.reactivex.observers.SafeObserver(viewStates))
    }

    // Feed an intent into the processing pipeline
    override fun process(intent: I) {
        intents.onNext(intent)
    }

    // A stream that emits all of the state changes
    override val states: io.reactivex.Observable<Pair<S, SideEffect?>>
        get() = viewStates.hide()
            .mapIndexed { index, value ->
                if (index == 0 && replaysLatest) value.copy(
                    second = null
                ) else value
            }

    override fun stop() {
        // After this, process still accepts intents, but no new states are produced.
        subscription.dispose()
    }
}
