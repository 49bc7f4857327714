/*
 * Reduces each ContentFeedResult into the next ContentFeedViewState by returning copies of the
 * current state. Loaded builds a fresh state. Refreshed and Appended combine incoming cards with
 * existing ones by detail id. PlaceholderLoaded and PersonalizationUpdated swap single cards in
 * place. The loading, empty, error and reset results adjust only paging, header sharing and
 * contentState. Completed, Pending, Ignored and Unused return the state unchanged.
 */
package com.evtetec.contentfeed.viewmodel

import com.evtetec.extension.collections.replaceWhere
import com.evtetec.mvi.ViewStateFactory
import com.evtetec.prism.card.CardData
import com.evtetec.prism.card.ComponentDetail

class ContentFeedViewStateFactory : ViewStateFactory<ContentFeedResult, ContentFeedViewState> {
    /**
     * Loaded ignores the current state, so fields it does not pass, such as appBarTitle or effect,
     * fall back to the constructor's values.
     */
    override fun create(
        currentViewState: ContentFeedViewState,
        result: ContentFeedResult
    ): ContentFeedViewState = when (result) {
        is ContentFeedResult.Loaded -> createInitialState(result)
        is ContentFeedResult.Completed -> currentViewState
        ContentFeedResult.Pending -> currentViewState
        is ContentFeedResult.Reset -> resetState(currentViewState)
        is ContentFeedResult.LoadingStarted -> startLoading(currentViewState)
        is ContentFeedResult.LoadingStopped -> stopLoading(currentViewState)
        is ContentFeedResult.EmptyCheck -> updateEmptyState(currentViewState)
        is ContentFeedResult.ErrorOccurred -> applyStateChange(currentViewState, result)
        is ContentFeedResult.Refreshed -> applyUpdate(result, currentViewState)
        is ContentFeedResult.PlaceholderLoaded -> loadPlaceholder(result, currentViewState)
        is ContentFeedResult.Appended -> reduceAppendCards(result, currentViewState)
        is ContentFeedResult.ShowEffect -> currentViewState.copy(effect = ContentFeedEffect.ShowMessage(result.message))
        is ContentFeedResult.DismissEffect -> currentViewState.copy(effect = ContentFeedEffect.Dismiss)
        is ContentFeedResult.AppBarTitleUpdated -> applyMessage(result, currentViewState)
        is ContentFeedResult.Idle -> currentViewState.copy(contentState = ContentState.Idle)
        ContentFeedResult.Ignored -> currentViewState
        is ContentFeedResult.PersonalizationUpdated -> personalizationUpdate(result, currentViewState)
        is ContentFeedResult.Unused -> currentViewState
    }

    // Private State Changers

    private fun reduceAppendCards(
        result: ContentFeedResult.Appended,
        state: ContentFeedViewState
    ): ContentFeedViewState {
        // Existing cards win, so an appended card with a known id is dropped rather than updated:
        // existing [a, b] plus incoming [b', c] gives [a, b, c]. Unlike a refresh, loadMore and
        // timestamp are left untouched.
        val cards = merge(state.cards, result.cards)
        // A null header stays null, so the share url carried by the result is lost in that case.
        return state.copy(
            cards = cards,
            header = state.header?.copy(
                shareUrl = result.shareUrl,
                isShareable = result.shareUrl.hasValue()
            ),
            contentState = ContentState.Loaded
        )
    }

    /**
     * A fresh feed starts with paging enabled and the lead card from the result, and it is stamped
     * with the current time.
     */
    private fun createInitialState(
        result: ContentFeedResult.Loaded
    ): ContentFeedViewState = ContentFeedViewState(
        title = result.title,
        loadMore = LoadMoreState(result.leadCard, true),
        cards = result.cards,
        header = HeaderState(result.shareTitle, result.shareUrl, result.shareUrl.hasValue()),
        contentState = ContentState.Initial,
        timestamp = System.currentTimeMillis()
    )

    private fun applyUpdate(
        result: ContentFeedResult.Refreshed,
        state: ContentFeedViewState
    ): ContentFeedViewState {
        val loadMore = state.loadMore.copy(
            leadCard = result.leadCard
        )
        // With replace set, the old cards are discarded. Otherwise the merge keeps already shown
        // versions, so refreshed copies of existing ids are ignored.
        val cards = when {
            result.replace -> result.cards
            else -> merge(state.cards, result.cards)
        }
        return state.copy(
            loadMore = loadMore,
            cards = cards,
            header = state.header?.copy(
                shareUrl = result.shareUrl,
                isShareable = result.shareUrl.hasValue()
            ),
            contentState = ContentState.Loaded,
            timestamp = System.currentTimeMillis()
        )
    }

    private fun loadPlaceholder(
        result: ContentFeedResult.PlaceholderLoaded,
        state: ContentFeedViewState
    ): ContentFeedViewState {
        // Every card whose id matches is swapped for the placeholder result. If no id matches, the
        // list is unchanged and the result card is not added, yet contentState still becomes
        // Loaded.
        val cards =
            state.cards
                .asSequence()
                .map { card ->
                    when (card.detail.id) {
                        result.card.detail.id -> result.card
                        else -> card
                    }
                }
                .toList()
        return state.copy(cards = cards, contentState = ContentState.Loaded)
    }

    private fun personalizationUpdate(
        result: ContentFeedResult.PersonalizationUpdated,
        state: ContentFeedViewState
    ): ContentFeedViewState {
        // Matches on the same detail id as loadPlaceholder, but leaves the replacement to
        // replaceWhere.
        val replacementId = result.card.detail.id
        val cards =
            state.cards
                .replaceWhere(result.card) { card -> card.detail.id == replacementId }
                .toList()
        return state.copy(
            cards = cards,
            contentState = ContentState.Loaded
        )
    }

    private fun applyMessage(
        result: ContentFeedResult.AppBarTitleUpdated,
        state: ContentFeedViewState
    ): ContentFeedViewState {
        // Setting the title also moves contentState to None, which clears any loading, empty or
        // error state.
        return state.copy(
            appBarTitle = result.title,
            contentState = ContentState.None
        )
    }

    /**
     * Reset clears the cards and paging and resets contentState, but keeps the header, effect and
     * timestamp.
     */
    private fun resetState(
        state: ContentFeedViewState
    ): ContentFeedViewState = state.copy(
        loadMore = LoadMoreState(),
        cards = emptyList(),
        appBarTitle = null,
        contentState = ContentState.None
    )

    /**
     * Starting a load re-enables paging even if an earlier stop had turned it off.
     */
    private fun startLoading(
        state: ContentFeedViewState
    ): ContentFeedViewState = state.copy(
        loadMore = state.loadMore.copy(canLoadMore = true),
        contentState = ContentState.Loading
    )

    /**
     * Stopping marks the feed Loaded and blocks further paging until the next start.
     */
    private fun stopLoading(
        state: ContentFeedViewState
    ): ContentFeedViewState = state.copy(
        loadMore = state.loadMore.copy(canLoadMore = false),
        contentState = ContentState.Loaded
    )

    // Keeps the first card for each id
    private fun merge(
        first: List<CardData<out ComponentDetail>>,
        second: List<CardData<out ComponentDetail>>
    ) = first
        .asSequence()
        .plus(second)
        .distinctBy { it.detail.id }
        .toList()

    /**
     * Sharing follows whether any cards remain, even though the feed is marked Empty: with two
     * cards left, isShareable becomes true.
     */
    private fun updateEmptyState(
        state: ContentFeedViewState
    ): ContentFeedViewState = state.copy(
        header = state.header?.copy(isShareable = state.cards.isNotEmpty()),
        contentState = ContentState.Empty
    )

    /**
     * Errors turn sharing off when a header exists and carry the result's message into the Error
     * state.
     */
    private fun applyStateChange(
        state: ContentFeedViewState,
        result: ContentFeedResult.ErrorOccurred
    ): ContentFeedViewState = state.copy(
        header = state.header?.copy(isShareable = false),
        contentState = ContentState.Error(result.message)
    )

    /**
     * Only null counts as missing, so any non-null url marks the header shareable.
     */
    private fun String?.hasValue() = this != null
}
