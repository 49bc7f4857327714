/*
 * Turns change notifications from the library, bookmark and download sources into refresh events
 * for one library section. sectionRefreshTrigger picks the streams by section id: the saved
 * section listens to library and bookmark changes, the downloads section listens to the three
 * download streams, and any other id merges both groups. Every emitted change becomes a fresh
 * RefreshEvent, so subscribers learn only that something changed, not what changed.
 */
package com.evtetec.torsarex.prinotia

import com.evtetec.component.personalization.repository.BookmarkPersonalizationRepository
import com.evtetec.component.personalization.repository.DefaultDownloadPersonalizationRepository
import com.evtetec.prinotia.view.RefreshEvent
import com.evtetec.prinotia.view.RefreshTrigger
import com.evtetec.torsarex.personalization.MagazineDownloadPersonalizationRepository
import download.ArticleDownloadService
import library.LibraryRepository
import io.reactivex.Observable

class LibraryRefreshTriggers(
    private val bookmarkPersonalizationRepository: BookmarkPersonalizationRepository,
    private val magazineDownloadPersonalizationRepository: MagazineDownloadPersonalizationRepository,
    private val defaultDownloadPersonalizationRepository: DefaultDownloadPersonalizationRepository,
    private val articleDownloadService: ArticleDownloadService,
    private val libraryRepository: LibraryRepository
) {

    /**
     * The when runs inside the lambda handed to RefreshTrigger, so the streams are chosen and
     * built each time that lambda is invoked, not when this method is called.
     */
    fun sectionRefreshTrigger(sectionId: String): RefreshTrigger = RefreshTrigger {
        // Ids must match exactly. Any other id, including a misspelled one, falls to the merged
        // stream, so that section refreshes on changes from both groups.
        when (sectionId) {
            "cuento-torsarex-library-feed-saved" -> savedSectionLifecycleRefreshEvents()
            "cuento-torsarex-library-feed-downloads" -> downloadSectionLifecycleRefreshEvents()
            else -> allSectionLifecycleRefreshEvents()
        }
    }

    /**
     * An RxJava merge emits whenever either source emits. It completes only after both complete,
     * and an error from either one ends the whole stream.
     */
    private fun allSectionLifecycleRefreshEvents(): Observable<RefreshEvent> = Observable.merge(
        downloadSectionLifecycleRefreshEvents(),
        savedSectionLifecycleRefreshEvents()
    ) // Add other sections here

    /**
     * The map discards each change value, so three bursts of changes give three separate
     * refreshes.
     */
    private fun downloadSectionLifecycleRefreshEvents(): Observable<RefreshEvent> = Observable.merge(
        magazineDownloadPersonalizationRepository.magazineDownloadChanges(),
        defaultDownloadPersonalizationRepository.downloadChanges(),
        articleDownloadService.articleDownloadChanges()
    ).map { RefreshEvent() }

    private fun savedSectionLifecycleRefreshEvents(): Observable<RefreshEvent> = Observable.merge(
        libraryRepository.libraryChanges(), bookmarkPersonalizationRepository.bookmarkChanges()
    ).map { RefreshEvent() }
}
