/*
 * Adds each disposable it receives to the shared bag, and once that bag is disposed, any later
 * addition is disposed at once.
 */
package com.evtetec.prinotia.viewmodel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

internal class DisposableBagAdder(private val bag: CompositeDisposable) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        bag.add(disposable)
    }
}
