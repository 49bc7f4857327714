/*
 * Adapts the print and digital issue download services to the personalization download repository.
 * Change events from both services are merged into one stream. Every per-reference operation goes
 * through handleContentReference, which sends a non-null reference's id to the digital issue
 * service and turns a null reference into an error stream built by ErrorStreams. Nothing is
 * cached, so each call returns a new stream from the services.
 */
package com.evtetec.torsarex.personalization

import com.evtetec.component.personalization.DownloadChangeEvent
import com.evtetec.component.personalization.repository.DownloadPersonalizationRepository
import com.evtetec.model.core.ContentReference
import com.evtetec.model.core.DownloadChange
import com.evtetec.model.core.DownloadState
import com.evtetec.model.issue.DigitalIssueDownloadService
import com.evtetec.model.issue.PrintIssueDownloadService
import com.evtetec.throwable.ErrorStreams
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

/**
 * Only downloadChanges reads printIssueDownloadService; all other methods use the digital service.
 */
class AlmeTroEntityDownloadPersonalizationRepository(
    private val printIssueDownloadService: PrintIssueDownloadService,
    private val digitalIssueDownloadService: DigitalIssueDownloadService
) : DownloadPersonalizationRepository {

    override fun downloadChanges(): Observable<DownloadChangeEvent> {
        // mergeWith interleaves both sources in arrival order; in RxJava the merged stream fails
        // as soon as either source fails and completes only after both complete.
        return printIssueDownloadService.downloadChanges()
            .mergeWith(digitalIssueDownloadService.downloadChanges())
            .map {
                // Each DownloadChange is rewrapped as the matching DownloadChangeEvent with the
                // same id, so subscribers never see the service's change types.
                when (it) {
                    is DownloadChange.Deleted -> DownloadChangeEvent.Deleted(it.id())
                    is DownloadChange.Updated -> DownloadChangeEvent.Updated(it.id())
                    is DownloadChange.Canceled -> DownloadChangeEvent.Canceled(it.id())
                }
            }
    }

    override fun downloadState(contentReference: ContentReference.Entity<*>?): Maybe<DownloadState> {
        // The $it in every error message is always the null reference, so this one reads "Unable
        // to fetch download status null".
        return contentReference.handleContentReference(
            digitalIssueAction = { digitalIssueDownloadService.status(it) },
            errorAction = { ErrorStreams.maybeError("Unable to fetch download status $it") }
        )
    }

    override fun cancelDownload(contentReference: ContentReference.Entity<*>?): Completable {
        return contentReference.handleContentReference(
            digitalIssueAction = { digitalIssueDownloadService.cancelDownload(it) },
            errorAction = { ErrorStreams.completableError("Unable to cancel download $it") }
        )
    }

    override fun downloadStateUpdates(contentReference: ContentReference.Entity<*>?): Observable<DownloadState> {
        return contentReference.handleContentReference(
            digitalIssueAction = { digitalIssueDownloadService.statusUpdates(it) },
            errorAction = { ErrorStreams.observableError("Unable to fetch download status updates $it") }
        )
    }

    override fun download(contentReference: ContentReference.Entity<*>?): Observable<DownloadState> {
        return contentReference.handleContentReference(
            digitalIssueAction = { digitalIssueDownloadService.download(it) },
            errorAction = { ErrorStreams.observableError("Unable to download $it") }
        )
    }

    override fun deleteDownload(contentReference: ContentReference.Entity<*>?): Completable {
        return contentReference.handleContentReference(
            digitalIssueAction = { digitalIssueDownloadService.deleteDownload(it) },
            errorAction = { ErrorStreams.completableError("Unable to delete download $it") }
        )
    }

    // Runs digitalIssueAction with the reference's id, or errorAction when there is no reference.
    private fun <T> ContentReference.Entity<*>?.handleContentReference(
        digitalIssueAction: (String) -> T,
        errorAction: (ContentReference.Entity<*>?) -> T
    ): T {
        return when {
            // The service method runs here when the repository method is called, not at
            // subscription; the null check smart-casts this so id can be read.
            this != null -> digitalIssueAction(this.id)
            else -> errorAction(this)
        }
    }
}
