/*
 * Implements the issue repository by delegating to a download repository, entity readers,
 * persistence DAOs, an image file store and an access history repository. Reads come from the
 * entity readers. Library membership goes through the download repository, keyed by id and the
 * content type "issue". Subscription state comes from the entitlement set. Deletion has two
 * layers: deleteIssue first checks that no print issue download job exists and removes page
 * images, and it calls markRead to remove the issue record only when no downloaded article or
 * print issue still references it.
 */
package com.evtetec.torsarex.repository

import app.data.accesshistory.TypedRepository
import com.evtetec.entitlement.dtci.DtciEntitlement
import com.evtetec.extension.rx.check
import com.evtetec.log.Logger2
import com.evtetec.model.article.persistence.ArticleDownloadEntityReferenceDao
import com.evtetec.model.article.persistence.issueReferenceExists
import com.evtetec.model.core.BookmarkUpdate
import com.evtetec.model.core.ImageAsset
import com.evtetec.model.issue.persistence.IssueDao
import com.evtetec.model.issue.persistence.PrintIssueDao
import com.evtetec.model.issue.persistence.PrintIssueDao2
import com.evtetec.model.issue.persistence.PrintIssueDownloadEntityReferenceDao
import com.evtetec.model.issue.persistence.PrintIssuePageAndPanels
import com.evtetec.model.issue.persistence.PrintIssueAndPrintIssuePages
import com.evtetec.model.issue.persistence.issueReferenceExists
import com.evtetec.model.issue.persistence.printIssueExists
import com.evtetec.torsarex.application.injection.service.TorsaRexAccessHistoryModelType
import com.evtetec.store.EntityReader
import com.evtetec.store.image.ImageFileStore
import download.DownloadRepository
import domain.entitlement.EntitlementSet
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import app.issue.Issue2
import app.issue.IssueRepository
import app.issue.PrintIssue2
import app.permission.IssuePermission

class TorsaRexIssueRepository(
    private val issueEntityStore: EntityReader<Issue2, String>,
    private val printIssueEntityStore: EntityReader<PrintIssue2, String>,
    private val libraryRepository: DownloadRepository,
    private val entitlementRepository: EntitlementSet<DtciEntitlement>,
    private val printIssueDao: PrintIssueDao2,
    private val issueDao: IssueDao,
    private val printIssueDownloadDao: PrintIssueDao,
    private val printIssueDownloadEntityReferenceDao: PrintIssueDownloadEntityReferenceDao,
    private val articleDownloadEntityReferenceDao: ArticleDownloadEntityReferenceDao,
    private val imageFileStore: ImageFileStore,
    private val accessHistoryRepository: TypedRepository<TorsaRexAccessHistoryModelType>
) : IssueRepository {
    /**
     * Hands back the download repository's downloads stream unchanged, so subscribers see its
     * emissions directly.
     */
    override fun observeEntitlements(): Observable<BookmarkUpdate> {
        return libraryRepository.downloads
    }

    /**
     * The content type "issue" must match the string isOwned filters on, or the enqueued download
     * will not count as owned.
     */
    override fun addToLibrary(issueId: String): Completable {
        return libraryRepository.enqueueDownload(issueId, "issue")
    }

    /**
     * Cancels with the same id and "issue" content type that addToLibrary enqueues.
     */
    override fun removeIssue(issueId: String): Completable {
        return libraryRepository.cancelDownload(issueId, "issue")
    }

    override fun observeIssue(id: String): Single<Issue2> {
        return issueEntityStore.read(id)
    }

    /**
     * The check predicate requires at least one page; for a print issue with an empty page list,
     * the check's message names the id.
     */
    override fun observeIssueSummary(id: String): Single<PrintIssue2> {
        return printIssueEntityStore.read(id).check({ it.pages.isNotEmpty() }) {
            "Print issue with id $id has no pages"
        }
    }

    /**
     * Removes the stored issue record. The check on isBookmarked expects false, then thumbnails
     * are deleted, then the issue row, and the access history call for type ISSUE runs last. For
     * example, an issue referenced only by a print issue download makes isBookmarked true, and the
     * check carries the delete-failed message.
     */
    override fun markRead(id: String): Completable {
        return isBookmarked(id)
            .check({ !it }) { "Delete failed. Issue $id is referenced by downloaded content." }
            .flatMapCompletable {
                // Both thumbnails are deleted before deleteIssue runs, and the cover thumbnail
                // only after the plain one, because andThen subscribes to each step in turn.
                issueDao.findIssueWithThumbnail(id)
                    .flatMapCompletable { article ->
                        deleteThumbnail(article.thumbnail)
                            .andThen(deleteThumbnail(article.coverThumbnail))
                    }
                    .andThen(issueDao.deleteIssue(id))
                    .andThen(
                        accessHistoryRepository.loadByType(id, TorsaRexAccessHistoryModelType.ISSUE)
                    )
            }
    }

    /**
     * A null asset completes at once; otherwise its URL goes to deleteNonEmptyUrl, with a null URL
     * passed as an empty string.
     */
    private fun deleteThumbnail(thumbnail: ImageAsset?): Completable {
        return thumbnail?.run {
            // Reads the URL once so the log line and the deletion use the same value.
            val url = url
            // The debug line is written through doOnSubscribe, so it appears when the deletion is
            // subscribed, not when this Completable is built.
            imageFileStore.deleteNonEmptyUrl(url.orEmpty()).doOnSubscribe {
                Logger2.debug().log("Deleting Thumbnail ${url}")
            }
        } ?: Completable.complete()
    }

    override fun isBookmarked(id: String): Single<Boolean> {
        val isArticleBookmarked = articleDownloadEntityReferenceDao.issueReferenceExists(id)
        val isIssueBookmarked = printIssueDownloadEntityReferenceDao.issueReferenceExists(id)
        // Waits for both lookups and ORs them; for example, article references false and print
        // issue references true gives true.
        return Single.zip(isArticleBookmarked, isIssueBookmarked, { a, b -> a || b })
    }

    override fun isOwned(issueId: String): Single<Boolean> {
        // This requires libraryRepository to be a TorsaRexLibraryRepository; any other
        // implementation throws ClassCastException here.
        return (libraryRepository as TorsaRexLibraryRepository).observeProgress().map { library ->
            library.any {
                // Only entries of content type "issue" count, and any one with a matching id makes
                // the result true; an empty progress list gives false.
                it.contentType == "issue" && it.id == issueId
            }
        }
    }

    override fun isSubscribed(): Single<Boolean> {
        return entitlementRepository.loadedState()
    }

    /**
     * The id is not used; firstOrError takes only the first entitlement emission, fails if the
     * flow completes without one, and always wraps the result as Entitled.
     */
    override fun observeProgress(id: String): Single<IssuePermission> {
        return entitlementRepository.entitlementsFlow().firstOrError()
            .map { entitlements -> IssuePermission.Entitled(entitlements) }
    }

    /**
     * Page images are deleted whether or not the issue is bookmarked; a bookmark only skips the
     * markRead step that removes the issue record.
     */
    override fun deleteIssue(id: String): Completable {
        return printIssueDownloadDao.printIssueExists(id)
            .check({ !it }) { "Delete failed. Download job with state $it exists for Issue $id" }
            .flatMapCompletable { _ ->
                isBookmarked(id).flatMapCompletable {
                    // The issue is kept while downloaded content still references it.
                    if (it) {
                        Completable.complete()
                    } else {
                        // markRead is only reached when no references remain, so its own
                        // reference check cannot fail here.
                        markRead(id)
                    }
                }.andThen(printIssueDao.findPages(id)).flatMapObservable { printIssueWithPages: PrintIssueAndPrintIssuePages ->
                    val pageStream = Observable.fromIterable<PrintIssuePageAndPanels>(printIssueWithPages.pages)
                    // Each page becomes one item, so the next step deletes one image per page; a
                    // page list with no entries emits nothing and the chain moves straight on.
                    pageStream
                }.flatMapCompletable { printIssuePageAndPanels: PrintIssuePageAndPanels ->
                    val imageDeletion = imageFileStore.deleteNonEmptyUrl(printIssuePageAndPanels.page.image.url ?: "")
                    // flatMapCompletable subscribes to these deletions concurrently, so page
                    // images are not removed in page order; the access history call for
                    // PRINT_ISSUE runs only after all of them complete.
                    imageDeletion
                }.andThen(printIssueDao.findPrintIssueById(id))
                    .andThen(
                        accessHistoryRepository.loadByType(
                            id,
                            TorsaRexAccessHistoryModelType.PRINT_ISSUE
                        )
                    )
            }
    }
}
