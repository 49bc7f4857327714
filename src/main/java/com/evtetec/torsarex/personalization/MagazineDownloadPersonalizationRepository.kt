/*
 * Every per-reference call first looks up the issue through IssueRepository to learn whether it is
 * digital, then runs the matching operation on the digital DownloadService or the print
 * ContentSource. A null reference yields an ErrorFactory error instead. The lookup is repeated on
 * each call and the route is chosen when the returned stream runs, so nothing is cached between
 * calls. Change events from both services are converted to DownloadChange and merged into one
 * stream.
 */
package com.evtetec.torsarex.personalization

import com.evtetec.component.personalization.repository.DownloadPersonalizationRepository
import com.evtetec.model.core.NavigationItem
import com.evtetec.model.core.DownloadState
import com.evtetec.model.core.EntityRef.EntityReference
import com.evtetec.model.core.getEntityId
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import app.issue.ContentSource
import app.issue.DownloadService
import app.issue.IssueRepository
import downloads.DownloadChange
import zl.ErrorFactory

// Routes each call to the digital or the print download service, depending on whether the issue is available digitally.
class MagazineDownloadPersonalizationRepository(
    private val issueRepository: IssueRepository,
    private val printIssueDownloadService: ContentSource,
    private val digitalIssueDownloadService: DownloadService
) : DownloadPersonalizationRepository {

    /**
     * If observeIssue fails, the error flows into the caller's stream and neither download service
     * is called.
     */
    private fun fetchIssueDigitalStatus(id: String): Single<Boolean> = issueRepository.observeIssue(id).map { it.isDigital() }

    /**
     * Keeps the entity and maps each change kind to the event of the same kind; a cancelled
     * download counts as removed.
     */
    private fun asDownloadEvent(downloadChange: NavigationItem): DownloadChange = when (downloadChange) {
        is NavigationItem.Added -> DownloadChange.Added(downloadChange.entity)
        is NavigationItem.Cancelled -> DownloadChange.Removed(downloadChange.entity)
        is NavigationItem.Removed -> DownloadChange.Removed(downloadChange.entity)
    }

    /**
     * Both sources are subscribed together and their events interleave; an error from either ends
     * the merged stream.
     */
    override fun downloadChangeEvents(): Observable<DownloadChange> {
        // Print changes are only forwarded for issues that are not available digitally.
        val printIssueService = printIssueDownloadService.observeContent()
            .flatMap { downloadChange ->
                fetchIssueDigitalStatus(downloadChange.entity.id).toObservable()
                    .filter { isDigital -> !isDigital }
                    .flatMap { Observable.just(asDownloadEvent(downloadChange)) }
            }

        // Digital changes pass through without a digital-status lookup.
        val digitalIssueService = digitalIssueDownloadService.observeDownloads().map { downloadChange ->
            asDownloadEvent(downloadChange)
        }
        return printIssueService.mergeWith(digitalIssueService)
    }

    override fun cancelDownload(contentReference: EntityReference<*>?): Completable {
        // When the reference is null, id is null too, so the let block is skipped and the error
        // completable is returned.
        val id = contentReference?.getEntityId()

        return id?.let {
            fetchIssueDigitalStatus(it).flatMapCompletable { isDigitalAvailable ->
                if (isDigitalAvailable) digitalIssueDownloadService.cancelDownload(it) else printIssueDownloadService.cancelDownload(it)
            }
        } ?: ErrorFactory.completable("Unable to cancel download $contentReference")
    }

    override fun download(contentReference: EntityReference<*>?): Observable<DownloadState> {
        val id = contentReference?.getEntityId()

        return id?.let {
            // The digital service's startDownload is a Completable, so andThen subscribes to
            // getDownloadState only after the start completes; if the start fails, no states are
            // emitted. The print service's startDownload already emits states itself.
            fetchIssueDigitalStatus(it).flatMapObservable { isDigitalAvailable ->
                if (isDigitalAvailable) digitalIssueDownloadService.startDownload(it).andThen(digitalIssueDownloadService.getDownloadState(it)) else printIssueDownloadService.startDownload(it)
            }
        } ?: ErrorFactory.observable("Unable to download $contentReference")
    }

    override fun observeDownloadState(contentReference: EntityReference<*>?): Maybe<DownloadState> {
        val id = contentReference?.getEntityId()

        return id?.let {
            // The digital path reports state through observeDownloadProgress, the print path
            // through observeDownloadState; both yield at most one DownloadState.
            fetchIssueDigitalStatus(it).flatMapMaybe { isDigitalAvailable ->
                if (isDigitalAvailable) digitalIssueDownloadService.observeDownloadProgress(it) else printIssueDownloadService.observeDownloadState(it)
            }
        } ?: ErrorFactory.maybe("Unable to fetch download status $contentReference")
    }

    override fun downloadStateUpdates(contentReference: EntityReference<*>?): Observable<DownloadState> {
        val id = contentReference?.getEntityId()

        return id?.let {
            // Unlike observeDownloadState above, this path uses getDownloadState on both services,
            // giving a stream of updates rather than a single value.
            fetchIssueDigitalStatus(it).flatMapObservable { isDigitalAvailable ->
                if (isDigitalAvailable) digitalIssueDownloadService.getDownloadState(it) else printIssueDownloadService.getDownloadState(it)
            }
        } ?: ErrorFactory.observable("Unable to fetch download status updates $contentReference")
    }

    override fun deleteDownload(contentReference: EntityReference<*>?): Completable {
        val id = contentReference?.getEntityId()

        return id?.let {
            // The digital path deletes through cancelDownload.
            fetchIssueDigitalStatus(it).flatMapCompletable { isDigitalAvailable ->
                if (isDigitalAvailable) digitalIssueDownloadService.cancelDownload(it) else printIssueDownloadService.deleteDownload(it)
            }
        } ?: ErrorFactory.completable("Unable to delete download $contentReference")
    }
}
