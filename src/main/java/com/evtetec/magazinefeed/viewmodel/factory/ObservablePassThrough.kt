package com.evtetec.magazinefeed.viewmodel.factory

import com.evtetec.magazinefeed.viewmodel.model.MagazineFeedResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.d0.i_2

/**
 * Returns the given observable unchanged, so its results pass through as they are.
 */
object ObservablePassThrough : i_2<Observable<MagazineFeedResult>, ObservableSource<out MagazineFeedResult>> {
    override fun apply(t: Observable<MagazineFeedResult>) = t
}
