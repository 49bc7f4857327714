/*
 * Emits each downloaded print issue id in list order and then completes; an empty list completes
 * at once.
 */
package com.evtetec.library.torsarex.viewmodel

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object DownloadedPrintIssueIdsToObservable : (List<String>) -> ObservableSource<out String> {
    override fun invoke(downloadedIds: List<String>): ObservableSource<out String>
            = Observable.fromIterable(downloadedIds)
}
