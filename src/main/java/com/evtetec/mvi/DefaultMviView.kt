package com.evtetec.mvi

import com.evtetec.extension.rx.onErrorComplete
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

/**
 * The default [MviController] implementation providing convenience methods to
 * manage the view's intent source list.
 *
 * Until [MviController.stop] is called, any new intents registered will be
 * delivered.
 *
 * Errors from [intentSources] go to the exception handler and complete that source.
 */
abstract class DefaultMviView<Intent : MviIntent, in ViewState : com.evtetec.mvi.ViewState>(
    private val exceptionHandler: (Throwable) -> Unit
) : MviController<Intent, ViewState> {

    protected abstract val intentSources: List<Observable<out Intent>>

    private val disposables = CompositeDisposable()
    /**
     * Serialized so produceIntent may be called from several threads without overlapping onNext
     * calls.
     */
    private val intentSubject = PublishSubject.create<Intent>().toSerialized()

    /**
     * Rebuilt on each access, so every subscriber subscribes to the sources again. The subject
     * does not replay, so intents produced before subscribing are lost.
     */
    final override val intents: Observable<Intent>
        get() = Observable.merge(intentSources.map { it.onErrorComplete(exceptionHandler) })
            .mergeWith(intentSubject)

    fun Observable<out Intent>.addIntentSource() {
        internalAddIntentSource()
    }

    protected fun Disposable.track() {
        disposables.add(this)
    }

    /**
     * The subscription is tracked so that stop() disposes it.
     */
    protected fun Observable<out Intent>.internalAddIntentSource(): Disposable =
        subscribe(::produceIntent).also { it.track() }

    fun produceIntent(
        intent: Intent
    ) {
        intentSubject.onNext(intent)
    }

    override fun stop() {
        // clear() rather than dispose(), so the container still accepts subscriptions afterwards.
        disposables.clear()
    }
}
