/*
 * Builds the error-screen state shared by two Compose-hosted fragments. The presenter combines an
 * entitlement stream and a connectivity value into a TorsaRexErrorViewState. That state's
 * callbacks push events into a subject the caller supplies, so each host only picks which event
 * types to emit. The two factory functions create those fragments with no arguments.
 */
package com.evtetec.torsarex.error

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava2.subscribeAsState
import app.card2.ComponentAction
import com.evtetec.ConnectivityService
import com.evtetec.entitlement.userIsEntitled as isEntitled
import domain.entitlement.EntitlementSet as EntitlementRepository
import io.reactivex.subjects.Subject

@SuppressLint("ComposableNaming")
@Composable
fun <E : Any> TorsaRexErrorViewPresenter(
    entitlementRepository: EntitlementRepository<*>,
    connectivityService: ConnectivityService,
    events: Subject<E>,
    actionEventFactory: (ComponentAction) -> E,
    retryEvent: E
): TorsaRexErrorViewState {
    // remember keeps one Observable across recompositions, so subscribeAsState does not
    // resubscribe each time. The value stays false until the first emission, which is delivered on
    // the main thread while upstream work runs on the io scheduler.
    val isEntitled by remember {
        entitlementRepository.isEntitled()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
    }.subscribeAsState(false)
    val isConnected = connectivityService.isConnected

    val state = TorsaRexErrorViewState(
        isEntitled = isEntitled,
        isConnected = isConnected,
        onAction = { events.onNext(actionEventFactory(it)) },
        onRetry = { events.onNext(retryEvent) }
    )

    return state
}

fun newTorsaRexFeedErrorViewFragment(): TorsaRexFeedErrorViewFragment = TorsaRexFeedErrorViewFragment()

fun newTorsaRexLayoutErrorViewFragment(): TorsaRexLayoutErrorViewFragment = TorsaRexLayoutErrorViewFragment()
