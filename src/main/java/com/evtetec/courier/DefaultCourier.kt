/*
 * Queues events, attaches a context reduced from reactive, builder and constant parts, and
 * forwards them to the parent courier. Each dispatch or send call curries the reducer with a
 * freshly built builder context and the constant context, then pushes an entry onto a serialized
 * subject. One subscription made in the constructor pairs each entry with a reactive context
 * value, applies the curried reducer and forwards the event with the resulting chain. Failures at
 * each step are forwarded as ProblemEvents instead of being thrown.
 */
package com.evtetec.courier

import com.evtetec.extension.rx.onErrorComplete
import com.evtetec.extension.rx.zipWithLatestFrom
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.TelxEvent
import com.evtetec.telx.TelxFatalErrorEvent
import galteno.ProblemEvent
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicBoolean
import optional.Optional
import optional.emptyOptional

sealed class DefaultCourier<R : Any, B : Any, C> :
        SendingCourier {

    private val builderContext: () -> B

    private val constantContext: C
    private val reducer: (R, B, C) -> Any

    /**
     * Set on the first signal from the reactive context stream. Until then, fatal error events
     * skip the queue.
     */
    private val started = AtomicBoolean(false)
    /**
     * Serialized so that dispatch and send may call onNext from several threads.
     */
    private val eventSubject = PublishSubject.create<CourierQueueEntry<R>>().toSerialized()

    private val subscription: Disposable

    protected constructor(
            parent: Courier,
            reactiveContext: Observable<out R>,
            builderContext: () -> B,
            constantContext: C,
            reducer: (R, B, C) -> Any
    )
            : super(parent) {

        this.builderContext = builderContext
        this.constantContext = constantContext
        this.reducer = reducer

        // BUFFER keeps every queued entry. A reactive source that emits nothing yields one empty
        // Optional, which reduces to Unit.
        subscription = eventSubject
                .serialize()
                .toFlowable(BackpressureStrategy.BUFFER)
                .zipWithLatestFrom(reactiveContext
                .onErrorComplete {
                    // Errors from the reactive source are reported through send, which routes a
                    // ProblemEvent through this same courier.
                    send(ProblemEvent("Error from reactive context source.", it))
                }
                .map { Optional(it) }
                .defaultIfEmpty(emptyOptional())
                .doOnEach { started.compareAndSet(false, true) })
                .subscribe(
                        {
                            // Example: an entry with chain X and context c becomes
                            // X.append(reducer(c)). With no chain and no context, it becomes
                            // TelxContextChain(Unit).
                            val (queueEntry, optionalContext) = it
                            // A missing context or a null result reduces to Unit
                            val chain = (optionalContext.value?.let { context ->
                                try {
                                    (queueEntry.curriedReducer)(context)
                                } catch (e: Throwable) {
                                    // A throwing reducer is reported with a bare Unit chain, and
                                    // the event still goes out with Unit as its context.
                                    forward(ProblemEvent("Error reducing context in courier.", e), TelxContextChain(Unit)
                                    )

                                    Unit
                                }
                            } ?: Unit).let { queueEntry.telxContextChain?.append(it) ?: TelxContextChain(it) }
                            forward(queueEntry.telxEvent, chain)
                        },
                        {
                            forward(ProblemEvent("Fatal error processing events in courier.", it), TelxContextChain(Unit)
                            )
                        }
                )
    }

    override fun dispatch(event: TelxEvent, contextChain: TelxContextChain) {
        // Before the context stream has signalled, a fatal error event is forwarded at once with
        // its chain unchanged instead of being queued.
        if (event is TelxFatalErrorEvent && !started.get()) {
            forward(event, contextChain)
        } else {
            eventSubject.onNext(createQueueEntry(event, contextChain))
        }
    }

    override fun send(event: TelxEvent) {
        if (event is TelxFatalErrorEvent && !started.get()) {
            forward(event, TelxContextChain(Unit))
        } else {
            // A null chain makes the processed event start a new chain from the reduced context.
            eventSubject.onNext(createQueueEntry(event, null))
        }
    }

    private fun createQueueEntry(event: TelxEvent, contextChain: TelxContextChain?): CourierQueueEntry<R> {
        // The builder context is evaluated here, on the caller's thread, so it reflects state at
        // dispatch time rather than at processing time.
        val curriedReducer: (R) -> Any = try {
            val builderContext = builderContext();
            { reactiveContext: R -> reducer(reactiveContext, builderContext, constantContext) }
        } catch (e: Throwable) {
            // If building fails, the problem is forwarded immediately and this entry's reducer
            // yields Unit, but the event is still queued.
            forward(
                    ProblemEvent("Error producing context in courier.", e),
                    TelxContextChain(Unit));

            { _ -> Unit }
        }
        return CourierQueueEntry(event, contextChain, curriedReducer)
    }
}
