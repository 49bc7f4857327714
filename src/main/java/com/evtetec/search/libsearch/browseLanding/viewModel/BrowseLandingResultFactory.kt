/*
 * Turns each browse landing intent into a stream of results. Load and reload intents fetch the
 * landing from the repository. They emit ShowEmpty first, then either LoadContent or
 * ErrorOccurred, which comes after the failure is reported through the courier. Every other intent
 * maps to exactly one result that carries its payload.
 */
package com.evtetec.search.libsearch.browseLanding.viewModel

import app.browse.BrowseLandingSource
import com.evtetec.courier.SendingCourier
import com.evtetec.mvi.MviProcessor
import com.evtetec.search.libsearch.browseLanding.view.BrowseLandingIntent
import galteno.ProblemEvent
import notification.ErrorNotification
import io.reactivex.Observable
import io.reactivex.ObservableTransformer

class BrowseLandingResultFactory(
   private val courier: SendingCourier,
   private val repository: BrowseLandingSource
) : MviProcessor<BrowseLandingIntent, BrowseLandingResult> {

    // Reports the failure through the courier and turns it into an ErrorOccurred result.
    private val errorHandlingTransformer = ObservableTransformer<BrowseLandingResult, BrowseLandingResult> {
        it.doOnError {
            courier.send(ProblemEvent(it))
            courier.send(ErrorNotification)
        }.onErrorResumeNext(
            Observable.just(BrowseLandingResult.ErrorOccurred)
        )
    }

    /**
     * Being a getter, each read builds a new chain and calls getLanding again. startWith puts
     * ShowEmpty ahead of the fetched result, so a reload briefly shows the empty mode before
     * content or the error result arrives.
     */
    private val loadContent : Observable<BrowseLandingResult>
        get() = repository.getLanding().map<BrowseLandingResult> {
            BrowseLandingResult.LoadContent(it.data)
        }.toObservable().compose(
            errorHandlingTransformer
        ).startWith(
            Observable.just(BrowseLandingResult.ShowEmpty)
        )

    override fun process(intent: BrowseLandingIntent): Observable<BrowseLandingResult> {
        return when (intent) {
            // NoOpIntent triggers a full load, the same as ReloadIntent.
            BrowseLandingIntent.NoOpIntent, BrowseLandingIntent.ReloadIntent -> loadContent
            BrowseLandingIntent.DismissIntent -> Observable.just(BrowseLandingResult.Reinitialize)
            BrowseLandingIntent.SearchTappedIntent -> Observable.just(BrowseLandingResult.Retry)
            is BrowseLandingIntent.SaveScrollState -> Observable.just(BrowseLandingResult.SaveScrollState(intent.scrollState))
            is BrowseLandingIntent.NavigateToEntity -> Observable.just(BrowseLandingResult.NavigateToEntity(intent.cardAction))
        }
    }
}
