/*
 * Base for player views: subclasses attach to a MediaPlayer with bind, switch visibility with show
 * and hide, and register Rx subscriptions through either addDisposable form so that dispose ends
 * them all. dispose clears the shared CompositeDisposable rather than disposing it, so the view
 * can still accept new subscriptions afterwards.
 */
package com.evtetec.media.controls

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.player2.MediaPlayer

abstract class PlayerView {
    private val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

    private var active = true

    open fun dispose() {
        compositeDisposable.clear()
    }

    abstract fun bind(player: MediaPlayer)
    abstract fun show()
    abstract fun hide()

    /**
     * The extension compiles to the same JVM signature as addDisposable(Disposable) below, so it
     * needs its own JVM name to avoid a clash.
     */
    @JvmName("addThisDisposable")
    protected fun Disposable.addDisposable() = compositeDisposable.add(this)

    protected fun addDisposable(disposable: Disposable) = compositeDisposable.add(disposable)
}
