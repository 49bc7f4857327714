/*
 * Wraps a CompositeDisposable as a function, so each Disposable passed in is added to it.
 */
package com.evtetec.prinotia.viewmodel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

internal class DisposableAdder(private val disposables: CompositeDisposable) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        disposables.add(disposable)
    }
}
