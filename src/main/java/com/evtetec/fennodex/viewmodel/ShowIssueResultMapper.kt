/*
 * Identity mapping: returns the given intent Observable itself as the ObservableSource, with no
 * operators applied.
 */
package com.evtetec.fennodex.viewmodel

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object ShowIssueResultMapper : Function1<Observable<FennoDexIntent>, ObservableSource<out FennoDexIntent>> {
    override fun invoke(p1: Observable<FennoDexIntent>) = p1
}
