package com.evtetec.prinotia.viewmodel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

internal class DisposableAdder(private val disposables: CompositeDisposable) : (Disposable) -> Unit {
    /**
     * If the composite is already disposed, RxJava disposes p1 immediately.
     */
    override fun invoke(p1: Disposable) {
        disposables.add(p1)
    }
}
