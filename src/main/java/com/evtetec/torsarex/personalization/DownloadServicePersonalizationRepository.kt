/*
 * Adapts a PrintIssueRepository to the DownloadPersonalizationRepository interface by forwarding
 * each call, keyed by the reference's id, to the matching method of the wrapped repository. A null
 * reference never reaches the repository; the method instead returns an ErrorFactory error whose
 * message names the call and embeds the reference. No change events are produced by this adapter.
 */
package com.evtetec.torsarex.personalization

import com.evtetec.component.personalization.repository.DownloadPersonalizationRepository
import com.evtetec.model.core.DownloadState
import com.evtetec.model.core.EntityRef.EntityReference
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import app.issue.PrintIssueRepository
import downloads.DownloadChange
import zl.ErrorFactory

class DownloadServicePersonalizationRepository(
    private val downloadService: PrintIssueRepository,
) : DownloadPersonalizationRepository {

    /**
     * Completes at once without emitting, so anything merging or subscribing to this stream sees
     * no download changes from this repository.
     */
    override fun downloadChangeEvents(): Observable<DownloadChange> = Observable.empty<DownloadChange>()

    override fun cancelDownload(contentReference: EntityReference<*>?): Completable {
        return contentReference?.let { downloadService.cancelDownload(it.id) }
            ?: ErrorFactory.completable("Unable to cancel download $contentReference")
    }

    override fun download(contentReference: EntityReference<*>?): Observable<DownloadState> {
        return contentReference?.let { downloadService.startDownload(it.id) }
            ?: ErrorFactory.observable("Unable to download $contentReference")
    }

    override fun observeDownloadState(contentReference: EntityReference<*>?): Maybe<DownloadState> {
        // The one-shot Maybe comes from observeDownloadState, while the continuous stream in
        // downloadStateUpdates below comes from getDownloadState.
        return contentReference?.let { downloadService.observeDownloadState(it.id) }
            ?: ErrorFactory.maybe("Unable to fetch download status $contentReference")
    }

    override fun downloadStateUpdates(contentReference: EntityReference<*>?): Observable<DownloadState> {
        return contentReference?.let { downloadService.getDownloadState(it.id) }
            ?: ErrorFactory.observable("Unable to fetch download status updates $contentReference")
    }

    override fun deleteDownload(contentReference: EntityReference<*>?): Completable {
        return contentReference?.let { downloadService.deleteDownload(it.id) }
            ?: ErrorFactory.completable("Unable to delete download $contentReference")
    }
}
