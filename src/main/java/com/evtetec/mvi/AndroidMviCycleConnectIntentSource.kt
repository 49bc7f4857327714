/*
 * Builds intent streams for an MVI cycle. The first factory returns the stream of an
 * IntentSourceViewModel kept in the owner's ViewModelStore. The second wraps the on-resume source.
 * Two internal helpers complete an observer without emitting and wrap a single source as an
 * Observable.
 */
package com.evtetec.mvi

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.mvi.relay.LifecycleEventRelay
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.internal.disposables.EmptyDisposable
import app.fragment.viewmodel.ViewModelFactoryBuilder

/**
 * Needed because the view model comes back with an unchecked generic type, and its stream is cast
 * to Observable<Intent>.
 */
@Suppress("UNCHECKED_CAST")
fun <Intent : MviIntent> createMviCycleConnectIntentSource(
    viewModelStoreOwner: ViewModelStoreOwner,
    initialIntent: Intent? = null,
    reconnectIntent: Intent? = null
): Observable<Intent> {
    return ViewModelProvider(
        viewModelStoreOwner,
        ViewModelFactoryBuilder()
            .addProvider(IntentSourceViewModel::class.java) {
                // ViewModelProvider runs this lambda only when the owner's store holds no
                // IntentSourceViewModel yet. Once one exists, the intents passed by later calls
                // are ignored.
                IntentSourceViewModel<Intent>(initialIntent, reconnectIntent)
            }
            .build()
    )[IntentSourceViewModel::class.java].asObservable() as Observable<Intent>
}

fun <Intent : MviIntent> createOnResumeIntentSource(
    viewModelStoreOwner: ViewModelStoreOwner,
    lifecycleEventRelay: LifecycleEventRelay,
    initialIntent: Intent? = null,
    reconnectIntent: Intent? = null
): Observable<Intent> {
    // A new on-resume source is built on each call, but its resume flag lives in the owner's store
    // and is shared between these sources.
    return AndroidMviCycleConnectOnResumeIntentSource(
        viewModelStoreOwner = viewModelStoreOwner,
        lifecycleEventRelay = lifecycleEventRelay,
        initialIntent = initialIntent,
        reconnectIntent = reconnectIntent
    ).toObservable()
}

// Completes the observer right away without emitting anything.
internal fun <I> Observer<in I>.completeObserver() {
    // Calls onSubscribe with an empty disposable, then onComplete.
    EmptyDisposable.complete(this)
}

// Wraps a single source as an Observable.
internal fun <T> mergeSources(source: ObservableSource<T>): Observable<T> =
    Observable.merge(listOf(source))
