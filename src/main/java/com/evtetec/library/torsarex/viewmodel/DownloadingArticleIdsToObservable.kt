/*
 * Turns the list of ids into an Observable that emits each id in order and then completes, and
 * that emits nothing for an empty list.
 */
package com.evtetec.library.torsarex.viewmodel

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object DownloadingArticleIdsToObservable : (List<String>) -> ObservableSource<out String> {
    override fun invoke(downloadedIds: List<String>) : ObservableSource<out String> {
        return Observable.fromIterable(downloadedIds)
    }
}
