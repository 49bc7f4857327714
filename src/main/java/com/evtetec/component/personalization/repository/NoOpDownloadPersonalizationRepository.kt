/*
 * Provides a DownloadPersonalizationRepository that does no download work: each of the six
 * overrides ignores its arguments and returns the Empty helper for its reactive type, whether
 * completable, observable or maybe.
 */
package com.evtetec.component.personalization.repository

import com.evtetec.model.core.DownloadState
import com.evtetec.model.core.EntityRef.EntityReference
import downloads.DownloadChange
import reactive.Empty

/**
 * A DownloadPersonalizationRepository that does nothing.
 *
 * Useful for when a download personalization repository wants to be instantiated but is not
 * necessary.
 */
class NoOpDownloadPersonalizationRepository : DownloadPersonalizationRepository {
    override fun cancelDownload(contentReference: EntityReference<*>?): io.reactivex.Completable = Empty.completable()

    override fun downloadChangeEvents(): io.reactivex.Observable<DownloadChange> = Empty.observable()

    /**
     * A null contentReference is accepted here since it is never read, whereas the synchronized
     * decorator's locking calls requireNotNull on it and would throw.
     */
    override fun download(contentReference: EntityReference<*>?): io.reactivex.Observable<DownloadState> = Empty.observable()

    override fun observeDownloadState(contentReference: EntityReference<*>?): io.reactivex.Maybe<DownloadState> = Empty.maybe()

    override fun downloadStateUpdates(contentReference: EntityReference<*>?): io.reactivex.Observable<DownloadState> = Empty.observable()

    override fun deleteDownload(contentReference: EntityReference<*>?): io.reactivex.Completable = Empty.completable()
}
