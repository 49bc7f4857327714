/*
 * Returns its Observable unchanged, so flatMapObservable can flatten a Single that already holds
 * an Observable of results.
 */
package com.evtetec.magazinefeed.viewmodel.factory

import com.evtetec.magazinefeed.viewmodel.model.MagazineFeedResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

object ObservablePassThrough : Function<Observable<MagazineFeedResult>, ObservableSource<out MagazineFeedResult>> {
    override fun apply(t: Observable<MagazineFeedResult>) = t
}
