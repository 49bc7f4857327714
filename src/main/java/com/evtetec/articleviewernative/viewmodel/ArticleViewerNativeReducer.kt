/*
 * Turns each ArticleViewerAction result into the next ArticleViewerNativeViewState by copying the
 * current state. ErrorState is the exception: it builds a fresh state instead. Small private
 * helpers change the content, video, garrazo, toolbar, scroll and paywall-modal parts, and most of
 * them also clear the saved scroll position. After every branch the result is checked against the
 * configuration's garrazo flag, so the configuration passed in decides whether a garrazo state can
 * be produced at all.
 */
package com.evtetec.articleviewernative.viewmodel

import android.os.Parcelable
import article.ArticleViewerConfiguration
import com.evtetec.model.article.ArticleSection
import com.evtetec.mvi.Reducer

class ArticleViewerNativeReducer(
    private val articleViewerConfiguration: ArticleViewerConfiguration
) : Reducer<ArticleViewerAction, ArticleViewerNativeViewState> {
    /**
     * The final require throws IllegalArgumentException when a branch leaves garrazo shown while
     * the configuration disables it; startGarrazo avoids this for ShowGarrazoBottomSheet.
     */
    override fun reduce(
        currentViewState: ArticleViewerNativeViewState,
        result: ArticleViewerAction
    ): ArticleViewerNativeViewState {
        // Finish keeps every part except the content, which becomes Idle. ErrorState starts over
        // instead: the toolbar is rebuilt from the article id, and the scroll and paywall flags
        // fall back to their defaults.
        var revisedViewState = when (result) {
            is ArticleViewerAction.Finish -> currentViewState.copy(
                contentState = ArticleViewState.Idle
            )

            is ArticleViewerAction.ErrorState -> ArticleViewerNativeViewState(
                articleId = result.articleId,
                contentState = ArticleViewState.ArticleError(
                    result.articleId,
                    result.message
                ),
                videoState = VideoState(),
                garrazoState = GarrazoState()
            )

            is ArticleViewerAction.ShowArticle -> {
                // Resets video and garrazo and takes the toolbar flags from the action. The
                // saved scroll position is kept.
                currentViewState.copy(
                    contentState = ArticleViewState.ShowArticle(
                        result.article,
                        result.preview
                    ),
                    videoState = VideoState(),
                    garrazoState = GarrazoState(),
                    toolbarState = currentViewState.toolbarState.copy(
                        bookmarkState = result.bookmarkState,
                        downloadState = result.downloadState,
                        showEntitledActions = result.userIsEntitled
                    ),
                    displayPaywallModal = result.displayPaywall
                )
            }

            is ArticleViewerAction.Download -> {
                // Download, Load and Back differ only in the download state they write, and all
                // three clear the saved scroll position through withToolbarState.
                currentViewState.withToolbarState(result.downloadState)
            }

            is ArticleViewerAction.Load -> {
                currentViewState.withToolbarState(DownloadState.CAN_BE_DOWNLOADED)
            }

            is ArticleViewerAction.Back -> {
                currentViewState.withToolbarState(DownloadState.ERROR)
            }

            is ArticleViewerAction.SaveScrollState -> {
                // A null scroll state from the action keeps the position already saved, so a save
                // can never erase it.
                currentViewState.withScrollState(result.scrollState)
            }

            is ArticleViewerAction.EnableVideoPresentation -> {
                // Video changes apply only while an article is shown; in any other content state
                // the action is ignored.
                currentViewState.updateVideoPlayer(true, result.playerId)
            }

            is ArticleViewerAction.DisableVideoPresentation -> {
                currentViewState.updateVideoPlayer(false, result.playerId)
            }

            is ArticleViewerAction.Bookmarked -> currentViewState.withBookmarkState(
                BookmarkState.BOOKMARKED
            )

            is ArticleViewerAction.NotBookmarked -> currentViewState.withBookmarkState(
                BookmarkState.NOT_BOOKMARKED
            )

            is ArticleViewerAction.Dismiss -> currentViewState.withBookmarkProcessing(
                BookmarkProcessingState.PROCESSING
            )

            is ArticleViewerAction.Refresh -> currentViewState.withBookmarkProcessing(
                BookmarkProcessingState.NONE
            )

            is ArticleViewerAction.ShowGarrazoBottomSheet -> {
                // Showing the sheet also drops the saved scroll position.
                currentViewState.startGarrazo(result.uuid)
            }

            is ArticleViewerAction.Resume -> {
                // Hides garrazo and drops the saved scroll position.
                currentViewState.copy(
                    garrazoState = GarrazoState(false),
                    scrollState = null
                )
            }

            is ArticleViewerAction.Reload -> {
                // Shows the paywall modal when the meter count is missing or negative. With no
                // metered paywall section the count becomes -1, giving true; remaining 2 or 0
                // gives false; remaining -1 gives true.
                currentViewState.copy(displayPaywallModal = (currentViewState.getMeterRemaining() ?: -1) < 0)
            }

            is ArticleViewerAction.Paywall -> {
                // This only hides the modal; the paywall screen itself comes from the side-effect
                // mapper, which handles the same action.
                currentViewState.copy(displayPaywallModal = false)
            }

            is ArticleViewerAction.Initialize -> {
                // Once the paywall sections are removed, getMeterRemaining returns null for this
                // article, so a later Reload sets displayPaywallModal to true.
                currentViewState.removeMeterSections()
            }

            is ArticleViewerAction.ReturnFromImage -> {
                currentViewState.hidePaywallModal(result)
            }

            else -> {
                // Actions not listed here, such as Share or OpenImage, leave the state as it is
                // and are handled only by the side-effect mapper.
                currentViewState
            }
        }

        // Garrazo may only be shown when it is enabled.
        require(
            articleViewerConfiguration.garrazoEnabled || !revisedViewState.garrazoState.show
        )

        return revisedViewState
    }

    /**
     * Drops every PaywallSection from the shown article and keeps the other sections in order;
     * other content states are returned unchanged.
     */
    private fun ArticleViewerNativeViewState.removeMeterSections(): ArticleViewerNativeViewState {
        return when (val state = contentState) {
            is ArticleViewState.ShowArticle -> {
                val article = state.nativeArticleModel
                val sections =
                    article.sections.filterNot { it is ArticleSection.PaywallSection }

                copy(
                    contentState = state.copy(
                        nativeArticleModel = article.copy(sections = sections)
                    )
                )
            }

            else -> this
        }
    }

    private fun ArticleViewerNativeViewState.startGarrazo(
        uuid: String
    ): ArticleViewerNativeViewState {
        // When garrazo is disabled, the action is ignored rather than producing a state that
        // would fail the require check in reduce.
        return if (articleViewerConfiguration.garrazoEnabled) {
            copy(
                garrazoState = GarrazoState(true, uuid),
                scrollState = null
            )
        } else {
            this
        }
    }

    /**
     * Passing scrollState explicitly keeps the saved position, whereas the bookmark and download
     * helpers clear it.
     */
    private fun ArticleViewerNativeViewState.updateVideoPlayer(
        show: Boolean,
        playerId: String
    ): ArticleViewerNativeViewState {
        return when (contentState) {
            is ArticleViewState.ShowArticle -> copy(
                videoState = VideoState(
                    playerId,
                    show
                ),
                scrollState = scrollState
            )

            else -> this
        }
    }

    private fun ArticleViewerNativeViewState.hidePaywallModal(
        result: ArticleViewerAction.ReturnFromImage
    ): ArticleViewerNativeViewState {
        // takeIf yields null when the user is not logged in, so the elvis falls back to the
        // unchanged state.
        return takeIf { result.isLoggedIn }?.copy(displayPaywallModal = false)
            ?: this
    }

    /**
     * Dismiss marks the bookmark as processing and Refresh clears that mark; both drop the saved
     * scroll position.
     */
    private fun ArticleViewerNativeViewState.withBookmarkProcessing(state: BookmarkProcessingState): ArticleViewerNativeViewState {
        return copy(
            toolbarState = toolbarState.copy(
                bookmarkProcessingState = state
            ), scrollState = null
        )
    }

    /**
     * Setting a final bookmark state also resets processing to NONE, so a processing mark set by
     * Dismiss ends when Bookmarked or NotBookmarked arrives.
     */
    private fun ArticleViewerNativeViewState.withBookmarkState(state: BookmarkState): ArticleViewerNativeViewState {
        return copy(
            toolbarState = toolbarState.copy(bookmarkState = state, bookmarkProcessingState = BookmarkProcessingState.NONE),
            scrollState = null
        )
    }

    private fun ArticleViewerNativeViewState.withToolbarState(state: DownloadState): ArticleViewerNativeViewState {
        return copy(
            toolbarState = toolbarState.copy(downloadState = state),
            scrollState = null
        )
    }

    private fun ArticleViewerNativeViewState.withScrollState(state: Parcelable?): ArticleViewerNativeViewState {
        return copy(
            scrollState = state ?: scrollState
        )
    }
}
