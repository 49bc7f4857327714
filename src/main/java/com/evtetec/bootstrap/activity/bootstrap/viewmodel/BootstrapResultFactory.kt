/*
 * Turns bootstrap intents into results, and only Initialize does real work. That work first asks
 * the version check service for a navigation function. If it yields none or fails, the boot
 * sequence completes and the launch strategy picks the source: the deeplink resolver for a
 * DeepLink URI, or the launch result source for Default. That source gives a function without an
 * Activity parameter, so it is wrapped to ignore the Activity passed in. An empty or failed
 * outcome falls back to a function that calls defaultNavigation, and the chain ends in one
 * BootstrapProcessComplete.
 */
package com.evtetec.bootstrap.activity.bootstrap.viewmodel

import android.app.Activity
import bootstrap.LaunchResultSource
import com.evtetec.courier.SendingCourier
import com.evtetec.mvi.MviProcessor
import events.BootstrapStarted
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * defaultNavigation is not called while the chain runs, only when the fallback function is later
 * invoked with an Activity.
 */
class BootstrapResultFactory(
    private val applicationVersionCheckService: ApplicationVersionCheckService,
    private val bootSequence: Completable,
    private val bootstrapNavigationFactory: LaunchResultSource,
    private val deeplinkNavigationFunctionFactory: DeeplinkResolver,
    private val defaultNavigation: () -> Unit,
    private val courier: SendingCourier
) : MviProcessor<BootstrapIntent, BootstrapResult> {

    /**
     * Start and Stop emit one marker result at once, and this class sets no scheduler for the
     * Initialize chain.
     */
    override fun process(intent: BootstrapIntent): Observable<BootstrapResult> {
        return when (intent) {
            is BootstrapIntent.Initialize -> observeBootstrap(intent)
            BootstrapIntent.Start -> Observable.just(BootstrapResult.Started)
            BootstrapIntent.Stop -> Observable.just(BootstrapResult.Ignored)
        }
    }

    /**
     * Converting the Single gives an Observable that emits one result and then completes.
     */
    private fun observeBootstrap(action: BootstrapIntent.Initialize): Observable<BootstrapResult> =
        bootSequenceWithNavigationResult(action).toObservable()

    // Falls back to the boot sequence's navigation, then to the default navigation.
    private fun bootSequenceWithNavigationResult(intent: BootstrapIntent.Initialize): Single<BootstrapResult> {
        // A failed version check is treated as empty, so the boot sequence runs at most once.
        return applicationVersionCheckService.getNavigationFunction()
            .onErrorComplete()
            .switchIfEmpty(executeBootstrapAndNavigation(intent))
            .toSingle { defaultNavigation() }
            .onErrorReturnItem { defaultNavigation() }
            .map<BootstrapResult> { result ->
                BootstrapResult.BootstrapProcessComplete(result)
            }
    }

    // Deferred so the navigation source is only built on subscription.
    private fun executeBootstrapAndNavigation(intent: BootstrapIntent.Initialize): Maybe<(Activity) -> Unit> =
        Maybe.defer { bootSequence.andThen(toNavigationFunction(intent.strategy)) }
            .map<(Activity) -> Unit> { navigationFunction -> { navigationFunction() } }

    /**
     * For Default, andThen subscribes to the launch result source only after bootSequence
     * completes, and BootstrapStarted is sent at that point. If the boot fails, no event is sent
     * and the fallback navigation is used. An empty deeplink resolution also ends in the fallback.
     */
    private fun toNavigationFunction(strategy: LaunchStrategy): Maybe<() -> Unit> = when (strategy) {
        is LaunchStrategy.DeepLink -> deeplinkNavigationFunctionFactory.resolveDeeplink(strategy.uri)
        // Reports the bootstrap start to the courier.
        LaunchStrategy.Default -> bootstrapNavigationFactory.create().doOnSubscribe { courier.send(BootstrapStarted) }.toMaybe()
    }
}
