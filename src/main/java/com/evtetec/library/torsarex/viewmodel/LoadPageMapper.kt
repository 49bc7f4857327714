package com.evtetec.library.torsarex.viewmodel

import app.page.Page2
import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * Re-emits the load action and adds the active downloads for the configured page.
 */
internal class LoadPageMapper(
    private val page: Page2,
    private val factory: LibraryResultFactory
) : (LibraryAction.LoadLibraryItems) -> ObservableSource<out LibraryAction> {
    override fun invoke(it: LibraryAction.LoadLibraryItems): ObservableSource<out LibraryAction> {
        // The load action itself is forwarded so the library list is rendered.
        val libraryResult = Observable.just(it)
        // A missing entry for the page gives null; an entry of any other type throws.
        val library = it.data[page]
        val downloadingResult = library?.let { state -> factory.toActiveDownloads(state) }
        return Observable.merge(libraryResult, downloadingResult ?: Observable.empty())
    }
}
