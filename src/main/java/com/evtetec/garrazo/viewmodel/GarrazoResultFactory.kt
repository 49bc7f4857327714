/*
 * Turns each GarrazoIntent into a stream of GarrazoResult values. Initialize fetches from the
 * repository with the intent's uid and the origin type and id, emitting Loading and then
 * Initialize. Any failure is sent through the courier and becomes LoadError. Navigate and Dismiss
 * each map straight to a single result.
 */
package com.evtetec.garrazo.viewmodel

import com.evtetec.courier.SendingCourier
import com.evtetec.extension.rx.justObservable
import com.evtetec.mvi.MviProcessor
import com.evtetec.garrazo.view.GarrazoIntent
import events.GoFurtherEvent
import galteno.ProblemEvent
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import repository.RecirculationRepository
import repository.RecirculationResponse
import com.evtetec.model.core.NavigationTarget

/**
 * This result factory takes an intention and processes it into a result.
 * @param garrazoRepository garrazo repository
 * @param courier message courier
 */
class GarrazoResultFactory(
    private val garrazoRepository: RecirculationRepository,
    private val courier: SendingCourier,
    private val originType: String?,
    private val originId: String?
) : MviProcessor<GarrazoIntent, GarrazoResult> {

    /**
     * Handle exceptions with this transformer.
     * Turns them into a LoadError state.
     */
    private val errorHandlingTransformer = ObservableTransformer { upstream: Observable<GarrazoResult> ->
        upstream.doOnError { courier.send(ProblemEvent(it)) }
            .onErrorResumeNext(Observable.just(GarrazoResult.LoadError))
    }

    /**
     * On success the stream emits Loading, then Initialize. On failure it emits Loading, sends a
     * ProblemEvent, then emits LoadError and completes normally instead of erroring.
     */
    private fun handleInitialize(
        intent: GarrazoIntent.Initialize
    ): Observable<GarrazoResult> {
        // The GoFurtherEvent is sent before mapping, with an empty string when the response title
        // is null.
        return garrazoRepository.fetch(intent.uid, originType, originId)
            .doOnSuccess { courier.send(GoFurtherEvent(it.title.orEmpty())) }
            .flatMapObservable { toGarrazoResult(it).justObservable() }
            .startWith(GarrazoResult.Loading.justObservable())
            .compose(errorHandlingTransformer)
    }

    /**
     * Wraps the response URL in a FeedTarget and passes the title through, null included.
     */
    private fun toGarrazoResult(it: RecirculationResponse): GarrazoResult =
        GarrazoResult.Initialize(NavigationTarget.FeedTarget(it.url), it.title)

    override fun process(intent: GarrazoIntent): Observable<GarrazoResult> {
        return when (intent) {
            is GarrazoIntent.Initialize -> handleInitialize(intent)
            is GarrazoIntent.Navigate -> Observable.just(GarrazoResult.Navigate(intent.url))
            is GarrazoIntent.Dismiss -> Observable.just(GarrazoResult.Close)
        }
    }
}
