/*
 * Android base over DefaultMviView, shared by the binding and Compose views. stop runs the parent
 * stop first and then the onStopped hook. bindIntents ties an intent Observable to a Lifecycle. On
 * ON_CREATE it passes the stream to internalAddIntentSource and keeps the returned Disposable. On
 * ON_DESTROY it disposes that Disposable and removes its own observer.
 */
package com.evtetec.mvi.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.evtetec.mvi.DefaultMviView
import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.ViewState
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

sealed class AndroidMviView<Intent : MviIntent, State : ViewState>(
    exceptionHandler: (Throwable) -> Unit
) : DefaultMviView<Intent, State>(exceptionHandler) {

    open fun onStopped() {}

    override fun stop() {
        super.stop()
        onStopped()
    }

    // Binds an intent-emitting Rx2 Observable to a lifecycle
    fun Observable<out Intent>.bindIntents(lifecycle: Lifecycle): LifecycleEventObserver {
        val observer = object : LifecycleEventObserver {

            private var disposable: Disposable? = null

            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_CREATE -> disposable = this@bindIntents.internalAddIntentSource()
                    Lifecycle.Event.ON_DESTROY -> {
                        disposable?.dispose()
                        lifecycle.removeObserver(this)
                    }
                    else -> { /* NO-OP */
                    }
                }
            }
        }
        // A newly added observer is brought up to the lifecycle's current state, so ON_CREATE
        // still reaches it when it is bound after creation.
        lifecycle.addObserver(observer)
        return observer
    }
}
