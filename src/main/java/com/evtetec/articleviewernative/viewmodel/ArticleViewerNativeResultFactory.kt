/*
 * Turns each viewer intent into an Observable of viewer results for an MVI pipeline. Loading an
 * article zips four lookups (article, bookmark state, download state, entitlement) into one
 * ShowArticle result. Along the way it sends editorial telemetry, and it can then stream live
 * download progress. A 403 on load is mapped to preview or paywall results. Bookmark, download,
 * removal and paywall intents each wrap one repository call, send a courier event on subscription
 * and replace failures with a fallback result. Two pieces of mutable state are shared across
 * calls: downloadInProgress gates Download intents, and articleIdAndTitle is filled by a
 * successful load and read by StartVideo.
 */
package com.evtetec.articleviewernative.viewmodel

import article.ArticleEditorialEvent
import article.DeleteArticleBookmarkEvent
import article.DownloadArticleEvent
import article.PageViewProgressDetails
import article.RemoveArticleDownloadEvent
import article.SaveArticleEvent
import article.StopArticleDownloadEvent
import android.net.Uri
import article.model.Article2
import article.model.ArticleRepository
import article.model.DownloadRepository
import com.evtetec.articleviewernative.data.pathToSlug
import com.evtetec.articleviewernative.data.urlToPath
import com.evtetec.articleviewernative.telemetry.Editorial
import com.evtetec.articleviewernative.telemetry.LeadType
import com.evtetec.articleviewernative.view.ArticleViewerAction as ArticleViewerNativeIntent
import com.evtetec.courier.SendingCourier
import com.evtetec.extension.rx.justFlowable
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.log.Logger
import com.evtetec.model.article.ArticleSection
import com.evtetec.model.core.Access
import com.evtetec.model.core.FeatureContext
import com.evtetec.model.core.Metadata
import com.evtetec.model.core.Taxonomy2
import com.evtetec.mvi.MviProcessor
import com.evtetec.articleviewernative.viewmodel.ArticleViewerAction as ArticleViewerNativeResult
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import com.evtetec.telx.event.ErrorEvent
import retrofit2.HttpException
import article.ArticleSupplier
import article.ArticleViewerConfiguration
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import com.evtetec.model.core.DownloadState as CoreDownloadState

/**
 * process is the single entry point. On the load, bookmark, download, stop and removal paths,
 * every error is replaced by a result through onErrorReturn or onErrorResumeNext, so those streams
 * end normally instead of failing.
 */
class ArticleViewerNativeResultFactory constructor(
    private val oneIdRepository: OneIdRepository,
    private val articleRepository: ArticleRepository,
    private val downloadService: DownloadRepository,
    private val courier: SendingCourier,
    private val featureContextBuilder: FeatureContext.FeatureContextBuilder,
    private val articleNativeContextBuilder: PageViewProgressDetails.Builder,
    private val articleViewerConfiguration: ArticleViewerConfiguration,
    private val bannerDismissAction: ArticleSupplier,
) : MviProcessor<ArticleViewerNativeIntent, ArticleViewerNativeResult> {

    // Set while a download is being observed, so a second download is not started.
    private val downloadInProgress = AtomicBoolean(false)
    /**
     * Written only by handleArticleLoaded inside the load's zip combiner and read only by
     * StartVideo. A StartVideo before any successful load therefore carries this initial pair.
     */
    private var articleIdAndTitle = "" to ""

    /**
     * Queued and executing downloads both count as in progress, and a paused, incomplete download
     * is offered for download again; for example INCOMPLETE_PAUSED becomes CAN_BE_DOWNLOADED. The
     * when is used as an expression, so any new core state has to be mapped here for this to
     * compile.
     */
    private fun convertDownloadState(state: CoreDownloadState) = when (state) {
        CoreDownloadState.QUEUED -> DownloadState.DOWNLOAD_IN_PROGRESS
        CoreDownloadState.INCOMPLETE_EXECUTING -> DownloadState.DOWNLOAD_IN_PROGRESS
        CoreDownloadState.INCOMPLETE_PAUSED -> DownloadState.CAN_BE_DOWNLOADED
        CoreDownloadState.COMPLETE_SUCCESS -> DownloadState.DOWNLOAD_COMPLETE
        CoreDownloadState.COMPLETE_ERROR -> DownloadState.ERROR
    }

    /**
     * Runs as a side effect inside the zip combiner of showArticleResult, before the ShowArticle
     * result is built. It updates the shared builders and the stored id and title, and it sends
     * the editorial event.
     */
    private fun handleArticleLoaded(article: Article2) {
        val csTitle = article.title
        articleIdAndTitle = article.id to csTitle
        var taxonomy: List<Taxonomy2> = listOf()
        var isMagazine = false
        // A video lead wins when both lead sections are present. With neither, leadType keeps
        // whatever an earlier load set, because the builder instance is shared.
        if (article.sections.any { it is ArticleSection.LeadVideoSection }) {
            articleNativeContextBuilder.leadType = LeadType.VIDEO
        } else if (article.sections.any { it is ArticleSection.LeadPhoto }) {
            articleNativeContextBuilder.leadType = LeadType.IMAGE
        }

        with(article.metadata) {
            taxonomy = this.taxonomy
            // The type match ignores case, but the title must equal "magazine" exactly, so a
            // category titled "Magazine" counts as ARTICLE. find and firstOrNull pick the same
            // first category entry, so one entry drives both the magazine flag and the page name.
            isMagazine = taxonomy.find { t -> t.type.equals("category", true) }?.title == "magazine"
            taxonomy.firstOrNull { t -> t.type.equals("category", true) }
                ?.let { t -> featureContextBuilder.setPageName("${t.title}:article".lowercase(Locale.getDefault())) }
            val editorialType = if (isMagazine) Editorial.MAGAZINE else Editorial.ARTICLE
            // The slug comes from the published URL and is empty when there is no published URL or
            // pathToSlug returns null.
            courier.send(ArticleEditorialEvent(editorialType.type, getArticleSlug(this)))
        }
    }

    /**
     * Runs likeArticle and sends DeleteArticleBookmarkEvent when it is subscribed, then emits
     * NotBookmarked. Through prependLoading the intent yields Dismiss then NotBookmarked, or
     * Dismiss then Refresh on failure.
     */
    private fun removeBookmark(articleId: String, partOfAMagazine: Boolean): Observable<ArticleViewerNativeResult> {
        val changeBookmarkObservable = articleRepository.likeArticle(articleId)
            .doOnSubscribe { courier.send(DeleteArticleBookmarkEvent(partOfAMagazine)) }
            .andThen(justFlowable<ArticleViewerNativeResult>(ArticleViewerNativeResult.NotBookmarked(articleId)))
        return prependLoading(changeBookmarkObservable)
    }

    /**
     * Same shape as removeBookmark, using saveArticle, SaveArticleEvent and Bookmarked.
     */
    private fun addBookmark(articleId: String, partOfAMagazine: Boolean): Observable<ArticleViewerNativeResult> {
        val changeBookmarkObservable = articleRepository.saveArticle(articleId)
            .doOnSubscribe { courier.send(SaveArticleEvent(partOfAMagazine)) }
            .andThen(justFlowable<ArticleViewerNativeResult>(ArticleViewerNativeResult.Bookmarked(articleId)))
        return prependLoading(changeBookmarkObservable)
    }

    /**
     * concatWith subscribes the bookmark call only after Dismiss has been emitted. Any error from
     * the call is replaced by Refresh and the stream completes, so a failed save yields Dismiss
     * then Refresh.
     */
    private fun prependLoading(changeBookmarkObservable: Observable<ArticleViewerNativeResult>): Observable<ArticleViewerNativeResult> {
        return Observable.just<ArticleViewerNativeResult>(ArticleViewerNativeResult.Dismiss)
            .concatWith(changeBookmarkObservable)
            .onErrorReturn { ArticleViewerNativeResult.Refresh }
    }

    /**
     * Reads only the first emitted OneId state. An empty state stream makes firstOrError fail, and
     * that error, like any other, turns into false.
     */
    private fun isLoggedIn() = oneIdRepository.state.firstOrError()
        .map {
            it.profile
        }.map {
            it.isLoggedIn
        }.onErrorReturnItem(false)

    /**
     * For a METERED article, unsaveArticle must complete before ShowArticle is emitted. Its
     * failure reaches the onErrorResumeNext of the load. All other access levels complete at once.
     */
    private fun fetchArticleIfMetered(
        showArticleResult: ArticleViewerNativeResult.ShowArticle,
        articleId: String,
    ): Completable {
        return if (showArticleResult.article.metadata.access == Access.METERED) {
            articleRepository.unsaveArticle(articleId)
        } else {
            Completable.complete()
        }
    }

    /**
     * While a download is being observed, a repeated Download intent produces no results.
     * DownloadArticleEvent is sent on subscription and each state emission is converted. The flag
     * is cleared on completion or error, and an error is reported as Download(ERROR).
     */
    private fun downloadArticle(articleId: String, partOfAMagazine: Boolean): Observable<ArticleViewerNativeResult> {
        if (downloadInProgress.get()) {
            return Observable.empty()
        }

        downloadInProgress.set(true)
        return downloadService.observeDownloadState(articleId)
            .map<ArticleViewerNativeResult> {
                ArticleViewerNativeResult.Download(convertDownloadState(it))
            }
            .doOnSubscribe {
                courier.send(DownloadArticleEvent(partOfAMagazine))
            }
            .doOnTerminate { downloadInProgress.set(false) }
            .onErrorReturn { ArticleViewerNativeResult.Download(DownloadState.ERROR) }
    }

    /**
     * A failed lookup counts as not saved: error, then false, then NOT_BOOKMARKED. This lookup
     * therefore never fails the zip in showArticleResult.
     */
    private fun fetchBookmarkState(articleId: String): Single<BookmarkState> {
        return articleRepository.isArticleSaved(articleId)
            .onErrorReturn(::onBookmarkFetchError)
            .map { if (it) BookmarkState.BOOKMARKED else BookmarkState.NOT_BOOKMARKED }
    }

    private fun onBookmarkFetchError(it: Throwable) = false

    /**
     * When the repository holds no state for the article, the result is CAN_BE_DOWNLOADED. Errors
     * are not caught here, so they fail the zip and the load goes to handleError.
     */
    private fun fetchDownloadState(articleId: String): Single<DownloadState> {
        return downloadService.getDownloadState(articleId)
            .map { convertDownloadState(it) }
            .defaultIfEmpty(DownloadState.CAN_BE_DOWNLOADED)
            .toSingle()
    }

    /**
     * A failed entitlement lookup yields false, so it never blocks the article load.
     */
    private fun checkEntitlement(): Single<Boolean> {
        return articleRepository.hasArticles()
            .onErrorReturn(::onEntitlementError)
    }

    private fun onEntitlementError(it: Throwable) = false

    /**
     * Only a retrofit HttpException with code 403 matches. Other status codes and non-HTTP errors
     * end in ErrorState.
     */
    private fun isForbiddenError(throwable: Throwable) =
        throwable is HttpException && throwable.code() == 403

    private fun getArticleSlug(metadata: Metadata): String {
        val path = metadata.published?.let { url -> urlToPath(url) }
        return pathToSlug(path) ?: ""
    }

    /**
     * The string is passed to Uri.parse as is and wrapped in OpenDeeplink.
     */
    private fun openDeepLink(uri: String): Observable<ArticleViewerNativeResult> {
        return justFlowable(ArticleViewerNativeResult.OpenDeeplink(Uri.parse(uri)))
    }

    /**
     * The article id may be null and is passed through unchanged. A failed login lookup gives
     * loggedIn false.
     */
    private fun openPaywall(articleId: String?): Observable<ArticleViewerNativeResult> {
        return isLoggedIn()
            .flatMapObservable<ArticleViewerNativeResult> { loggedIn ->
                justFlowable(
                    ArticleViewerNativeResult.Paywall(articleId, loggedIn)
                )
            }
    }

    private fun handleError(
        throwable: Throwable,
        fromPaywall: Boolean,
        articleId: String,
    ): ObservableSource<out ArticleViewerNativeResult> {
        // Only a 403 on a load not coming from the paywall is recovered through mapError. Any
        // other error, or a 403 after ReinitializeFromPaywall, becomes ErrorState, with a generic
        // message when the throwable has none.
        if (isForbiddenError(throwable) && !fromPaywall) {
            // The access level of the article from mapError picks the result. METERED and
            // REQUIRES_LOGIN both show the paywall over it, and every article shown here is a
            // preview.
            return articleRepository.mapError(throwable).flatMapObservable<ArticleViewerNativeResult> { article ->
                justFlowable(
                    when (article.metadata.access) {
                        Access.UNGATED, Access.METERED -> ArticleViewerNativeResult.ShowArticle(
                            article = article,
                            preview = true,
                            displayPaywall = article.metadata.access == Access.METERED
                        )
                        // For this access level no article is shown; only the id is passed to the
                        // premium paywall.
                        Access.REQUIRES_ENTITLEMENTS -> ArticleViewerNativeResult.OpenPremiumPaywall(
                            article.id
                        )
                        Access.REQUIRES_LOGIN -> ArticleViewerNativeResult.ShowArticle(
                            article = article,
                            preview = true,
                            displayPaywall = true,
                        )
                    }
                )
            }.onErrorReturn { error ->
                Logger.get().error(error, "article errorBody")
                // A failing mapError is logged and ends the viewer with Finish. A mapped stream
                // that completes without an article also ends in Finish through switchIfEmpty.
                ArticleViewerNativeResult.Finish
            }.switchIfEmpty(justFlowable(ArticleViewerNativeResult.Finish))
        }
        // For example, a throwable with a null message and id "42" gives ErrorState("42", "Error
        // requesting article with '42'").
        return justFlowable(
            ArticleViewerNativeResult.ErrorState(articleId, throwable.message ?: "Error requesting article with '$articleId'")
        )
    }

    /**
     * Completes bannerDismissAction first and then emits Initialize. An error from the action
     * propagates without a fallback.
     */
    private fun dismissBanner(): Observable<ArticleViewerNativeResult> {
        return bannerDismissAction().andThen(
            Observable.just<ArticleViewerNativeResult>(ArticleViewerNativeResult.Initialize)
        )
    }

    /**
     * DOWNLOAD_REMOVING is emitted before the delete starts. A failed delete leaves the article
     * downloaded (DOWNLOAD_COMPLETE) instead of downloadable.
     */
    private fun removeDownload(articleId: String, partOfAMagazine: Boolean): Observable<ArticleViewerNativeResult> {
        return downloadService.deleteDownload(articleId)
            .doOnSubscribe { courier.send(RemoveArticleDownloadEvent(partOfAMagazine)) }
            .andThen(justFlowable<ArticleViewerNativeResult>(ArticleViewerNativeResult.Download(DownloadState.CAN_BE_DOWNLOADED)))
            .onErrorReturn { ArticleViewerNativeResult.Download(DownloadState.DOWNLOAD_COMPLETE) }
            .startWith(Observable.just(ArticleViewerNativeResult.Download(DownloadState.DOWNLOAD_REMOVING)))
    }

    /**
     * Used for the Resume intent. It re-reads login state so the screen can react to a sign-in
     * that happened while it was away.
     */
    private fun returnFromImage(): Observable<ArticleViewerNativeResult> {
        return isLoggedIn()
            .flatMapObservable<ArticleViewerNativeResult> {
                justFlowable(ArticleViewerNativeResult.ReturnFromImage(isLoggedIn = it))
            }
    }

    /**
     * A logged-in user gets a full reload with fromPaywall false, so a 403 can still be recovered
     * through mapError. Otherwise a Reload result is emitted.
     */
    private fun returnFromPaywall(
        intent: ArticleViewerNativeIntent.ReturnFromPaywall
    ): Observable<ArticleViewerNativeResult> {
        return isLoggedIn()
            .flatMapObservable<ArticleViewerNativeResult> { loggedIn ->
                if (loggedIn) {
                    showArticleResult(intent.articleId, false)
                } else {
                    justFlowable(ArticleViewerNativeResult.Reload)
                }
            }
    }

    /**
     * The stream emits Finish, then ShowArticle once all lookups succeed, then download progress
     * when a download was already running. Any failure sends an ErrorEvent and is replaced by the
     * results of handleError.
     */
    private fun showArticleResult(
        articleId: String,
        fromPaywall: Boolean
    ): Observable<ArticleViewerNativeResult> {
        // Emitted before any lookup is subscribed, so every load starts with Finish, including
        // Retry and returns from the paywall.
        val clearWhilePublished = Observable.just<ArticleViewerNativeResult>(ArticleViewerNativeResult.Finish)

        val articleObservable = articleRepository.getArticle(articleId)
        val bookmarkStateSingle = fetchBookmarkState(articleId)
        val downloadStateSingle = fetchDownloadState(articleId)
        val entitlementCheck = checkEntitlement()
        // Zip waits for all four sources and fails on the first error. Bookmark and entitlement
        // errors are already replaced, so only article and download-state errors reach this point.
        val showArticleWithStateSingle: Single<ArticleViewerNativeResult.ShowArticle> = Single.zip(
            articleObservable, bookmarkStateSingle, downloadStateSingle, entitlementCheck,
            { doc, bookmarkState, downloadState, hasArticles ->
                handleArticleLoaded(doc)
                ArticleViewerNativeResult.ShowArticle(doc, bookmarkState, hasArticles, downloadState)
            })
        return clearWhilePublished.concatWith(showArticleWithStateSingle.flatMapObservable { showArticleResult ->
            val fetch = fetchArticleIfMetered(showArticleResult, articleId)
                .andThen(Observable.just<ArticleViewerNativeResult>(showArticleResult))
            val downloadObs: Observable<ArticleViewerNativeResult> =
                if (showArticleResult.downloadState == DownloadState.DOWNLOAD_IN_PROGRESS) {
                    // A download already running when the article opens is observed here. The flag
                    // is set so a Download intent is ignored meanwhile, and doFinally
                    // clears it on completion, error or disposal.
                    downloadInProgress.set(true)
                    downloadService.observeDownloadProgress(articleId)
                        .map<ArticleViewerNativeResult> { ArticleViewerNativeResult.Download(convertDownloadState(it)) }
                        .doFinally { downloadInProgress.set(false) }
                } else {
                    Observable.empty()
                }
            // ShowArticle is emitted, after the metered unsave, before progress observation
            // starts. The screen therefore has the article before any Download results arrive.
            fetch.concatWith(downloadObs)
        }
        ).onErrorResumeNext { throwable: Throwable ->
            courier.send(ErrorEvent(throwable))
            // The ErrorEvent is sent for every load failure, including a 403 that handleError
            // later turns into a preview.
            handleError(throwable, fromPaywall, articleId)
        }
    }

    private fun showSignIn(articleId: String): Observable<ArticleViewerNativeResult> {
        // When garrazo is disabled, this intent produces no result.
        return if (articleViewerConfiguration.garrazoEnabled) {
            justFlowable(ArticleViewerNativeResult.ShowGarrazoBottomSheet(articleId))
        } else {
            Observable.empty()
        }
    }

    /**
     * A position of 0 or below gives "article:hero", and any later position gives
     * "article:inline"; for example 3 gives "article:inline".
     */
    private fun getPositionTag(position: Int): String {
        return if (position > 0) "article:inline" else "article:hero"
    }

    private fun stopDownload(articleId: String, partOfAMagazine: Boolean): Observable<ArticleViewerNativeResult> {
        // On success the flag is cleared and the article is offered as downloadable again. On
        // error the flag is set back to true and DOWNLOAD_IN_PROGRESS is reported, so later
        // Download intents stay ignored.
        return downloadService.requestDownload(articleId)
            .doOnSubscribe { courier.send(StopArticleDownloadEvent(partOfAMagazine)) }
            .andThen(Observable.fromCallable<ArticleViewerNativeResult> {
                // fromCallable defers clearing the flag until requestDownload has completed, so a
                // failure never clears it.
                downloadInProgress.set(false)
                ArticleViewerNativeResult.Download(DownloadState.CAN_BE_DOWNLOADED)
            })
            .onErrorReturn {
                downloadInProgress.set(true)
                ArticleViewerNativeResult.Download(DownloadState.DOWNLOAD_IN_PROGRESS)
            }
    }

    /**
     * Each intent maps to its own stream. Initialize and Retry load without the paywall flag,
     * while ReinitializeFromPaywall sets it, which turns off 403 recovery.
     */
    override fun process(intent: ArticleViewerNativeIntent): Observable<ArticleViewerNativeResult> {
        // Close emits nothing. StartVideo takes the id and title from the last successful load,
        // not from the intent.
        return when (intent) {
            is ArticleViewerNativeIntent.Initialize -> showArticleResult(intent.articleId, false)
            is ArticleViewerNativeIntent.Download -> downloadArticle(intent.articleId, intent.partOfAMagazine)
            is ArticleViewerNativeIntent.StopDownload -> stopDownload(intent.articleId, intent.partOfAMagazine)
            is ArticleViewerNativeIntent.RemoveDownload -> removeDownload(intent.articleId, intent.partOfAMagazine)
            is ArticleViewerNativeIntent.EnableVideoPresentationMode -> justFlowable(
                ArticleViewerNativeResult.EnableVideoPresentation(intent.playerId)
            )
            is ArticleViewerNativeIntent.OpenImage -> justFlowable(
                ArticleViewerNativeResult.OpenImage(intent.imageId, intent.type)
            )
            is ArticleViewerNativeIntent.OpenLink -> openDeepLink(intent.uri)
            is ArticleViewerNativeIntent.OpenPaywall -> openPaywall(intent.articleId)
            is ArticleViewerNativeIntent.ReturnFromPaywall -> returnFromPaywall(intent)
            is ArticleViewerNativeIntent.Back -> justFlowable(ArticleViewerNativeResult.Back)
            is ArticleViewerNativeIntent.Resume -> returnFromImage()
            is ArticleViewerNativeIntent.Share -> justFlowable(ArticleViewerNativeResult.Share(intent.shareContent, intent.contentId, intent.title, intent.requestCode))
            is ArticleViewerNativeIntent.DisableVideoPresentationMode -> justFlowable(ArticleViewerNativeResult.DisableVideoPresentation(intent.playerId))
            is ArticleViewerNativeIntent.SaveScrollState -> justFlowable(ArticleViewerNativeResult.SaveScrollState(intent.scrollState))
            is ArticleViewerNativeIntent.Close -> Observable.empty()
            is ArticleViewerNativeIntent.Bookmark -> addBookmark(intent.articleId, intent.partOfAMagazine)
            is ArticleViewerNativeIntent.DeleteBookmark -> removeBookmark(intent.articleId, intent.partOfAMagazine)
            is ArticleViewerNativeIntent.ShowGarrazoBottomSheet -> showSignIn(intent.uuid)
            is ArticleViewerNativeIntent.Pause -> justFlowable(ArticleViewerNativeResult.Pause)
            is ArticleViewerNativeIntent.StartVideo -> justFlowable(
                ArticleViewerNativeResult.StartVideo(
                    articleIdAndTitle.first,
                    articleIdAndTitle.second,
                    intent.videoPosition,
                    getPositionTag(intent.videoPosition)
                )
            )
            is ArticleViewerNativeIntent.Retry -> showArticleResult(intent.articleId, false)
            is ArticleViewerNativeIntent.ReinitializeFromPaywall -> showArticleResult(intent.articleId, true)
            is ArticleViewerNativeIntent.Reload -> justFlowable(ArticleViewerNativeResult.Reload)
        }
    }

}
