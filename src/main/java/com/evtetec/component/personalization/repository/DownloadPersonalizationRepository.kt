package com.evtetec.component.personalization.repository

import com.evtetec.model.core.DownloadState
import com.evtetec.model.core.EntityRef.EntityReference
import downloads.DownloadChange

/**
 * For offline downloads, it is the responsibility of the client to decide when to use these APIs.
 * [observeDownloadState] and [downloadStateUpdates] both give [DownloadState] values for a content reference.
 *
 */
interface DownloadPersonalizationRepository {
    /**
     * Emits DownloadChange events. SynchronizedRequestDownloadPersonalizationRepository calls
     * downloadStateUpdates for each Completed event, so the two methods are used together there.
     */
    fun downloadChangeEvents(): io.reactivex.Observable<DownloadChange>

    /**
     * Cancels an ongoing download.
     */
    fun cancelDownload(contentReference: EntityReference<*>?): io.reactivex.Completable

    /**
     * Triggers a download request.
     */
    fun download(contentReference: EntityReference<*>?): io.reactivex.Observable<DownloadState>

    /**
     * Checks and returns the associated [DownloadState] for the given [contentReference].
     */
    fun observeDownloadState(contentReference: EntityReference<*>?): io.reactivex.Maybe<DownloadState>

    /**
     * Returns the states a given [contentReference] passes through during a download.
     */
    fun downloadStateUpdates(contentReference: EntityReference<*>?): io.reactivex.Observable<DownloadState>

    /**
     * Deletes a download.
     */
    fun deleteDownload(contentReference: EntityReference<*>?): io.reactivex.Completable
}
