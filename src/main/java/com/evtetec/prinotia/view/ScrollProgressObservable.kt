/*
 * Turns RecyclerView scroll callbacks into an Observable: each subscription registers its own
 * listener, which maps the view on every scroll and forwards the value until disposed.
 */
package com.evtetec.prinotia.view

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Emits the result of [onScrollChanged] for the [recyclerView] each time it scrolls.
 */
class ScrollProgressObservable<T : Any>(
    private val recyclerView: RecyclerView,
    private val onScrollChanged: (RecyclerView) -> T
) : Observable<T>() {

    /**
     * RestrictedApi is suppressed for the RxBinding internal checkMainThread call.
     */
    @SuppressLint("RestrictedApi")
    override fun subscribeActual(observer: Observer<in T>) {
        // Off the main thread, subscription stops here and no listener is registered.
        if (!com.jakewharton.rxbinding3.internal.checkMainThread(observer)) return

        val scrollObserver = ScrollObserver(recyclerView, observer, onScrollChanged)
        // onSubscribe precedes registration so no onNext can reach the observer first.
        observer.onSubscribe(scrollObserver)
        recyclerView.addOnScrollListener(scrollObserver)
    }

    /**
     * Scroll observer for the scrollProgressEvents RecyclerView extension
     */
    class ScrollObserver<T : Any>(
        private val recyclerView: RecyclerView,
        private val observer: Observer<in T>,
        private val mapper: (RecyclerView) -> T
    ) : RecyclerView.OnScrollListener(), Disposable {

        /**
         * Its onDispose() is the only place the scroll listener is removed from recyclerView.
         */
        private val listener = object : io.reactivex.android.MainThreadDisposable() {
            override fun onDispose() {
                recyclerView.removeOnScrollListener(this@ScrollObserver)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Callbacks arriving after disposal are dropped.
            if (!isDisposed()) {
                // Maps the constructor's recyclerView; the callback argument is ignored.
                observer.onNext(mapper(this.recyclerView))
            }
        }

        override fun dispose() {
            // Repeat calls are harmless; MainThreadDisposable runs onDispose only once.
            listener.dispose()
        }

        override fun isDisposed(): Boolean {
            return listener.isDisposed()
        }
    }
}
