/*
 * Reduces each FeedAction into the next PrinoTiaViewState. reduce dispatches on the action type to
 * a private handler that returns a copied state, then reports that result to the context builder.
 * The state has two halves. One is a FeedConfiguration with paging, filter, sort, view and layout
 * section. The other is a variant that is idle, an error or ContentLoaded, and most handlers that
 * touch loaded content turn any other variant into ContentError(FEED). Paging runs in a cycle:
 * Loading moves HasNextPage to LoadingNextPage, AppendPage is accepted only for the page id still
 * expected, and PageLoadError goes back to HasNextPage. Component updates walk nested group cards,
 * nodes, flows and list nodes recursively, while personalization progress walks group cards, nodes
 * and flows.
 */
package com.evtetec.prinotia.viewmodel

import card.overflow.ContentAction
import com.evtetec.prinotia.viewmodel.PrinoTiaViewState.ContentState
import com.evtetec.prinotia.viewmodel.ErrorSource.FEED
import com.evtetec.prinotia.viewmodel.ErrorSource.SECTION
import com.evtetec.prinotia.viewmodel.FeedAction.*
import com.evtetec.extension.collections.insertAt
import com.evtetec.extension.collections.removeAt
import com.evtetec.extension.collections.replaceAt
import com.evtetec.extension.collections.singleOrEmptySequence
import com.evtetec.filterMenu.service.toSelectedFilters
import com.evtetec.filterMenu.service.updateSelectionsFromData
import com.evtetec.model.core.DownloadState
import com.evtetec.model.core.EntityRef
import com.evtetec.mvi.Reducer
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.contentInfo
import com.evtetec.prism.card.contentOf
import com.evtetec.prism.card.withPersonalization
import com.evtetec.prism.card.personalization.Personalization
import com.evtetec.prism.card.personalization.downloadStateValue
import com.evtetec.viewMenu.service.toSelectionStates
import com.evtetec.viewMenu.service.updateSelectionsFromData as updateViewSelections
import prinotia.events.PrinoTiaContext
import app.query.LayoutSection
import personalization.ActionLifeCycle
import personalization.PersonalizationAction
import sort.selectOption
import sort.selectOptionById
import card.update.CardUpdate
import util.letIfInstanceOf
import util.nameOf

/**
 * Holds no state of its own besides the context builder. Every transition goes through reduce, and
 * the private helpers return a copied state instead of changing the one they receive.
 */
class PrinoTiaViewStateFactory(
    private val prinoTiaContextBuilder: PrinoTiaContext.PrinoTiaContextBuilder
) : Reducer<FeedAction, PrinoTiaViewState> {

    /**
     * Applies the filter, sort and view choices carried by a feed request. Paging falls back to
     * the plain next-page state of the current page id, so LoadingNextPage("p2") becomes
     * HasNextPage("p2") and a null id becomes NoNextPage. The sort is only re-selected when the
     * request carries one; otherwise the current sort state is kept.
     */
    private fun applyFilterAndView(
        result: FeedRequest.Feed,
        currentViewState: PrinoTiaViewState
    ): PrinoTiaViewState {
        val currentState = currentViewState
        return currentState.copy(
            configuration = currentState.configuration.copy(
                pagingInfo = currentState.configuration.pagingInfo.nextPage.toNextPageState(),
                filterOptionsState = currentState.configuration.filterOptionsState.updateSelectionsFromData(result.selectedFilters),
                sortOptionsState = result.selectedSort?.let { sortChoice ->
                    currentState.configuration.sortOptionsState.selectOption(sortChoice)
                } ?: currentState.configuration.sortOptionsState,
                viewOptionsState = currentState.configuration.viewOptionsState.updateViewSelections(
                    result.selectedViewOptions
                )
            ),
            variant = currentState.variant.let {
                // Only loaded content survives. For example, a FeedRequest.Feed handled while the
                // variant is ContentIdle yields ContentError(FEED).
                when (it) {
                    is ContentState.ContentLoaded -> it
                    else -> ContentState.ContentError(FEED)
                }
            }
        )
    }

    /**
     * Stores a loaded feed, creating the loaded content state when there is none yet.
     * @param result - Loaded feed result to store data in view state.
     */
    private fun handleFeedLoaded(
        result: FeedLoaded,
        currentViewState: PrinoTiaViewState
    ): PrinoTiaViewState {
        // Merging the list with itself drops repeated component ids and keeps the first of each,
        // e.g. ids [a, b, a] become [a, b], so the feed never holds two entries for one id.
        val components = result.components.merge(result.components)
        // Builds a fresh state from the loaded result. Filter and view states are rebuilt from the
        // full option lists rather than from the previous selections, and
        // initialFocusedComponentId is cleared because it is consumed here. The focus lookup below
        // reads the id from currentViewState, so it still sees the old value even though the new
        // configuration drops it.
        return PrinoTiaViewState(
            currentViewState.configuration.copy(
                pagingInfo = result.nextPage.toNextPageState(),
                filterOptionsState = currentViewState.configuration.filterOptions.toSelectedFilters(result.selectedFilters),
                sortOptionsState = currentViewState.configuration.sortOptions.selectOptionById(
                    result.selectedSort ?: ""
                ),
                viewOptionsState = currentViewState.configuration.viewOptions.toSelectionStates(result.selectedViewOptions),
                initialFocusedComponentId = null
            ),
            if (currentViewState.variant !is ContentState.ContentLoaded) {
                // Used on the first load, or on a load after idle or error. Every overlay starts
                // hidden, the subscription set starts empty, and focus goes to the component whose
                // id matches the pending initial focus, if that component is in this page.
                ContentState.ContentLoaded(
                    title = result.title,
                    leadComponent = result.lead,
                    feed = FeedState.FeedLoaded(components, result.totalCount),
                    focusedComponent = components.findFocusedComponent(
                        currentViewState.configuration.initialFocusedComponentId
                    ),
                    lastUpdateTime = System.currentTimeMillis(),
                    toast = null,
                    overflowMenuState = OverflowMenuState.OverflowHidden,
                    downloadDialogState = DownloadDialogState.DownloadDialogHidden,
                    newUpdatesNotificationState = NewUpdatesState.Hidden,
                    activeComponentUpdates = emptySet()
                )
            } else {
                // Already loaded: only title, lead, feed and timestamp change, so focus, menus,
                // dialogs, toast and active subscriptions carry over. The copy compiles because
                // the if above has smart-cast the variant to ContentLoaded.
                currentViewState.variant.copy(
                    title = result.title,
                    leadComponent = result.lead,
                    feed = FeedState.FeedLoaded(components, result.totalCount),
                    lastUpdateTime = System.currentTimeMillis()
                )
            }
        )
    }

    /**
     * Drops pages that arrive for a page id other than the one the paging state still expects. For
     * example, a late result for "p2" after paging moved on to "p3" leaves the state untouched.
     */
    private fun handlePageLoaded(
        result: AppendPage,
        currentViewState: PrinoTiaViewState
    ): PrinoTiaViewState {
        return when {
            currentViewState.isCurrentPage(result.requestPageId) -> appendFeedPage(
                result,
                currentViewState
            )
            else -> currentViewState
        }
    }

    /**
     * Appends a loaded page to the components of the current feed.
     */
    private fun appendFeedPage(
        result: AppendPage,
        currentViewState: PrinoTiaViewState
    ): PrinoTiaViewState {
        val currentState = currentViewState
        // The next page id is only taken from the result when content is loaded. Otherwise paging
        // stops with NoNextPage and the variant below becomes an error.
        val configuration = currentState.configuration.copy(
            pagingInfo = if (currentState.variant is ContentState.ContentLoaded) {
                result.nextPage.toNextPageState()
            } else {
                NextPageState.NoNextPage
            }
        )
        return currentState.copy(
            configuration = configuration,
            variant = currentState.variant.let {
                // New components go after the existing ones, and incoming ids already present are
                // dropped by merge. A feed that is not FeedLoaded is kept as it is, even though
                // paging has moved on.
                when (it) {
                    is ContentState.ContentLoaded -> it.copy(
                        feed = when (val feed = it.feed) {
                            is FeedState.FeedLoaded -> feed.copy(components = feed.components.merge(result.data))
                            else -> feed
                        }
                    )
                    else -> ContentState.ContentError(FEED)
                }
            }
        )
    }

    /**
     * Reacts to the start of a load. A first-page load always moves the variant to ContentIdle
     * with the configuration unchanged. A later-page load is only valid on loaded content with
     * HasNextPage: paging becomes LoadingNextPage with the same id and the content stays. Any
     * other later-page load, for example one arriving while paging is already LoadingNextPage,
     * sets ContentError(FEED). The two copies of this condition must stay identical.
     */
    private fun handleLoadingState(result: Loading, currentViewState: PrinoTiaViewState): PrinoTiaViewState {
        val currentState = currentViewState
        val pagingInfo = currentState.configuration.pagingInfo
        return currentState.copy(
            configuration = when {
                (!result.firstPage &&
                        currentState.variant is ContentState.ContentLoaded &&
                        pagingInfo is NextPageState.HasNextPage) -> currentState.configuration.copy(
                    pagingInfo = NextPageState.LoadingNextPage(pagingInfo.nextPage)
                )
                else -> currentState.configuration
            },
            variant = when {
                // Checked before the later-page case, so a first-page load goes idle whatever the
                // current paging state.
                result.firstPage -> ContentState.ContentIdle
                (!result.firstPage &&
                        currentState.variant is ContentState.ContentLoaded &&
                        pagingInfo is NextPageState.HasNextPage) -> currentViewState.variant
                else -> ContentState.ContentError(FEED)
            }
        )
    }

    /**
     * Restores the next page state after a failed page load and hides the toast.
     */
    private fun handlePageLoadError(currentViewState: PrinoTiaViewState): PrinoTiaViewState {
        // A failed page puts the pending id back into HasNextPage, e.g. LoadingNextPage("p3")
        // becomes HasNextPage("p3"), so the same page can be requested again. The toast is cleared
        // as well.
        val currentState = currentViewState
        val configuration = currentState.configuration.copy(
            pagingInfo = currentState.configuration.pagingInfo.nextPage.toNextPageState()
        )
        return currentState.copy(
            configuration = configuration,
            variant = currentState.variant.let {
                when (it) {
                    is ContentState.ContentLoaded -> it.copy(toast = null)
                    else -> ContentState.ContentError(FEED)
                }
            }
        )
    }

    /**
     * Empties the feed and resets paging before new content is loaded.
     */
    private fun clearFeed(currentViewState: PrinoTiaViewState): PrinoTiaViewState {
        // Paging stops until a new result supplies a page id. On loaded content the lead, feed,
        // focus, option menu and update notice are reset, while title, toast, overflow menu,
        // dialogs and subscriptions stay. Non-loaded content becomes ContentError(FEED).
        val configuration = currentViewState.configuration.copy(pagingInfo = NextPageState.NoNextPage)
        return currentViewState.copy(
            configuration = configuration,
            variant = currentViewState.variant.let {
                when (it) {
                    is ContentState.ContentLoaded -> it.copy(
                        leadComponent = null,
                        feed = FeedState.FeedLoading,
                        focusedComponent = FocusedComponentState.None,
                        optionMenuState = OptionMenuState.Hidden,
                        newUpdatesNotificationState = NewUpdatesState.Hidden
                    )
                    else -> ContentState.ContentError(FEED)
                }
            }
        )
    }

    /**
     * Always ends in ContentError(SECTION). The section id is only filled in from the error's
     * reference when the configuration has no id yet and the reference is an EntityReference, so
     * an id already set is never overwritten.
     */
    private fun handleSectionUpdate(
        result: LayoutSectionError,
        currentViewState: PrinoTiaViewState
    ): PrinoTiaViewState {
        val currentState = currentViewState
        return currentState.copy(
            configuration = if (currentState.configuration.layoutSection.id.isEmpty() &&
                result.layoutSectionContent is EntityRef.EntityReference<*>
            ) {
                currentState.configuration.copy(
                    layoutSection = currentState.configuration.layoutSection.copy(
                        id = result.layoutSectionContent.id
                    )
                )
            } else {
                currentState.configuration
            },
            variant = ContentState.ContentError(SECTION)
        )
    }

    /**
     * Replaces only the layout section of the configuration; the variant is left as it is,
     * whatever its type.
     */
    private fun handleLayoutUpdate(
        result: InitializeConfiguration,
        currentViewState: PrinoTiaViewState
    ): PrinoTiaViewState {
        return currentViewState.copy(
            configuration = currentViewState.configuration.withLayoutSection(result.layoutSection)
        )
    }

    /**
     * Chooses the toast for a personalization action on loaded content. For ContentReferenceSource
     * actions past Start, the toast comes from the download state of a component with the same
     * content reference. All other actions map the lifecycle straight to a PagingEvent. A
     * non-loaded variant becomes ContentError(FEED), and a feed that is not loaded keeps the
     * content as it is.
     */
    private fun handleContentUpdate(
        result: PersonalizationToast,
        viewState: PrinoTiaViewState
    ): PrinoTiaViewState {
        val currentState = viewState
        return currentState.copy(
            variant = currentState.variant.let {
                when (it) {
                    is ContentState.ContentLoaded -> when {
                        // Start is excluded here, so a starting download still gets the plain
                        // PersonalizationStart toast from the lifecycle branch below.
                        result.action is PersonalizationAction.ContentReferenceSource &&
                                result.actionLifeCycle !is ActionLifeCycle.Start -> when (val feed = it.feed) {
                            is FeedState.FeedLoaded -> {
                                // Only top-level components are searched, and the first one with
                                // the same reference is used. A card nested in a group or node is
                                // not found here.
                                val downloadState = feed.components.firstOrNull { componentData ->
                                    componentData.contentInfo() == result.action.contentReference
                                }?.personalization?.downloadStateValue
                                // When no component matches or the chain yields null, the safe
                                // call gives null and the toast is cleared. A download state
                                // without its own mapping keeps the current toast.
                                it.copy(
                                    toast = downloadState?.downloadStateAction(result.action, it.toast)
                                )
                            }
                            else -> it
                        }
                        else -> it.copy(
                            toast = result.actionLifeCycle.toContentAction(result.action)
                        )
                    }
                    else -> ContentState.ContentError(FEED)
                }
            }
        )
    }

    /**
     * Applies download progress to the loaded feed, but only if a reference found by
     * contentReferences matches an action in the map. Otherwise the state is returned unchanged,
     * even for a non-loaded variant. A visible download dialog is hidden when its component
     * matches a ContentReferenceSource action in the map; any other dialog state is kept.
     */
    private fun handlePersonalizationUpdate(
        result: PersonalizationUpdate,
        viewState: PrinoTiaViewState
    ): PrinoTiaViewState {
        val currentState = viewState
        val variant = currentState.variant
        // The check looks at top-level leaves and at the direct children of group cards, nodes and
        // flows, while the update itself recurses deeper. Only a match at these levels lets the
        // update run.
        return if (variant is ContentState.ContentLoaded &&
            variant.feed is FeedState.FeedLoaded &&
            hasMatchingContent(variant.feed, result.progressMap.keys)
        ) {
            val updatedFeedState = applyProgressToFeed(variant, result.progressMap)
            currentState.copy(
                variant = variant.copy(
                    feed = updatedFeedState,
                    downloadDialogState = when (val dialogVisibility = variant.downloadDialogState) {
                        is DownloadDialogState.DownloadDialogVisible -> when (
                            dialogVisibility.componentData.findMatchingAction(result.progressMap)
                        ) {
                            is PersonalizationAction.ContentReferenceSource -> DownloadDialogState.DownloadDialogHidden
                            else -> dialogVisibility
                        }
                        else -> dialogVisibility
                    }
                )
            )
        } else {
            currentState
        }
    }

    /**
     * Opens the download dialog for the given component and closes the overflow menu in the same
     * copy, so this path never leaves both open.
     */
    private fun handleErrorDialog(
        result: DownloadDialogShow,
        currentViewState: PrinoTiaViewState
    ): PrinoTiaViewState {
        val prev = currentViewState
        return prev.copy(
            variant = prev.variant.let {
                when (it) {
                    is ContentState.ContentLoaded -> it.copy(
                        overflowMenuState = OverflowMenuState.OverflowHidden,
                        downloadDialogState = DownloadDialogState.DownloadDialogVisible(result.componentData)
                    )
                    else -> ContentState.ContentError(FEED)
                }
            }
        )
    }

    /**
     * Only the dialog flag changes; the component the dialog held is dropped along with
     * DownloadDialogVisible.
     */
    private fun hideDownloadDialog(currentViewState: PrinoTiaViewState): PrinoTiaViewState {
        return currentViewState.copy(
            variant = currentViewState.variant.let {
                when (it) {
                    is ContentState.ContentLoaded -> it.copy(
                        downloadDialogState = DownloadDialogState.DownloadDialogHidden
                    )
                    else -> ContentState.ContentError(FEED)
                }
            }
        )
    }

    /**
     * Clears the toast on loaded content; any other variant becomes ContentError(FEED).
     */
    private fun dismissToast(currentViewState: PrinoTiaViewState): PrinoTiaViewState {
        return currentViewState.copy(
            variant = currentViewState.variant.let {
                when (it) {
                    is ContentState.ContentLoaded -> it.copy(toast = null)
                    else -> ContentState.ContentError(FEED)
                }
            }
        )
    }

    /**
     * Reached for OverflowMenuHide. resetViewState only hides the overflow menu on loaded content.
     */
    private fun handleRetry(currentViewState: PrinoTiaViewState): PrinoTiaViewState {
        return currentViewState.resetViewState()
    }

    /**
     * Same reset as handleRetry: the overflow menu closes and the rest of the loaded content is
     * left unchanged.
     */
    private fun handleShareIssue(currentViewState: PrinoTiaViewState): PrinoTiaViewState {
        return currentViewState.resetViewState()
    }

    /**
     * The option menu is a single field, so showing the display options replaces any filter, sort
     * or view menu that was open.
     */
    private fun showDisplayOptions(currentViewState: PrinoTiaViewState): PrinoTiaViewState {
        return currentViewState.withOptionMenuState(OptionMenuState.DisplayOption)
    }

    private fun showFilterMenu(currentViewState: PrinoTiaViewState): PrinoTiaViewState {
        return currentViewState.withOptionMenuState(OptionMenuState.Filter)
    }

    private fun showViewMenu(currentViewState: PrinoTiaViewState): PrinoTiaViewState {
        return currentViewState.withOptionMenuState(OptionMenuState.View)
    }

    /**
     * Display a overflow for current content in the block.
     * @param result - Contains block information.
     */
    private fun handleCardSelected(
        result: OverflowMenuLoading,
        currentViewState: PrinoTiaViewState
    ): PrinoTiaViewState {
        // Marks the overflow menu as loading for the component's detail id. handleComponentAction
        // is the one that sets the visible menu.
        return currentViewState.copy(
            variant = currentViewState.variant.let {
                when (it) {
                    is ContentState.ContentLoaded -> it.copy(
                        overflowMenuState = OverflowMenuState.OverflowLoading(result.componentData.detail.id)
                    )
                    else -> ContentState.ContentError(FEED)
                }
            }
        )
    }

    /**
     * Shows the overflow menu of a component, updating the feed with the component's data when requested.
     */
    private fun handleComponentAction(
        result: OverflowMenuShow,
        currentViewState: PrinoTiaViewState
    ): PrinoTiaViewState {
        // On loaded content, the feed may be refreshed from the component data through
        // updatedFeed. The overflow menu then becomes visible with the component's id and its
        // entries.
        val variant = currentViewState.variant
        return currentViewState.copy(
            variant = when (variant) {
                is ContentState.ContentLoaded -> {
                    val replacement = result.componentData
                    // A component with no content reference makes the whole handler return the old
                    // state through this early return, so no overflow menu is shown for it.
                    val replacementRef = result.componentData.contentInfo() ?: return currentViewState
                    variant.copy(
                        feed = updatedFeed(result, variant, replacementRef, replacement),
                        overflowMenuState = OverflowMenuState.OverflowVisible(
                            result.componentData.detail.id,
                            result.overflowList
                        )
                    )
                }
                else -> ContentState.ContentError(FEED)
            }
        )
    }

    /**
     * Uses the same single option-menu field as the other menus, replacing whichever one was open.
     */
    private fun showSortMenu(currentViewState: PrinoTiaViewState): PrinoTiaViewState {
        return currentViewState.withOptionMenuState(OptionMenuState.Sort)
    }

    /**
     * Used for all four dismiss actions. On non-loaded content this also yields
     * ContentError(FEED).
     */
    private fun hideOptionMenu(currentViewState: PrinoTiaViewState): PrinoTiaViewState {
        return currentViewState.withOptionMenuState(OptionMenuState.Hidden)
    }

    /**
     * Clears the focused component of the feed.
     */
    private fun clearFocusedComponent(currentViewState: PrinoTiaViewState): PrinoTiaViewState {
        // Drops focus on loaded content; reduce calls it for ComponentFocused.
        val prevState = currentViewState
        return prevState.copy(
            variant = prevState.variant.let {
                when (it) {
                    is ContentState.ContentLoaded -> it.copy(focusedComponent = FocusedComponentState.None)
                    else -> ContentState.ContentError(FEED)
                }
            }
        )
    }

    /**
     * A feed error on loaded content keeps the content and only closes the overflow and option
     * menus. Without loaded content the variant becomes ContentError(FEED).
     */
    private fun showFeedError(currentViewState: PrinoTiaViewState): PrinoTiaViewState {
        return currentViewState.copy(
            variant = currentViewState.variant.let {
                when (it) {
                    is ContentState.ContentLoaded -> it.copy(
                        overflowMenuState = OverflowMenuState.OverflowHidden,
                        optionMenuState = OptionMenuState.Hidden
                    )
                    else -> ContentState.ContentError(FEED)
                }
            }
        )
    }

    private fun handleComponentUpdate(
        result: ComponentUpdateResult,
        currentViewState: PrinoTiaViewState
    ): PrinoTiaViewState {
        // Works only on loaded content. When letIfInstanceOf yields null the state is returned
        // unchanged, so unlike most handlers this one does not switch to an error.
        return currentViewState.variant.letIfInstanceOf(ContentState.ContentLoaded::class) { loaded ->
            val update = result.update
            if (update is CardUpdate.Feed) {
                // A feed update only flags that new content is available.
                loaded.copy(
                    newUpdatesNotificationState = NewUpdatesState.NotifyRefreshAvailable(update.dataSource)
                )
            } else {
                val feed = loaded.feed
                val updatedComponents = if (feed is FeedState.FeedLoaded) {
                    // applyUpdate can throw IllegalArgumentException from withDetail when a card
                    // detail would be put into standard data, and that case is caught here. A null
                    // result keeps the loaded content unchanged, whether it comes from the catch,
                    // from an unknown id or from a feed that is not FeedLoaded.
                    try {
                        applyUpdate(feed.components, update)
                    } catch (ignored: IllegalArgumentException) {
                        // An update that can't be applied leaves the feed unchanged
                        null
                    }
                } else {
                    null
                }
                // The feed type is checked again because the copy needs the FeedLoaded type.
                // Components are only non-null when it was loaded.
                updatedComponents?.let { components ->
                    loaded.copy(
                        feed = when (val currentFeed = loaded.feed) {
                            is FeedState.FeedLoaded -> currentFeed.copy(components = components)
                            else -> currentFeed
                        }
                    )
                } ?: loaded
            }
        }?.let { currentViewState.copy(variant = it) } ?: currentViewState
    }

    private fun updateFocus(
        currentViewState: PrinoTiaViewState,
        result: FocusComponent
    ): PrinoTiaViewState {
        // Focus is resolved among top-level components only, so an id that is missing, or that
        // belongs to a nested component, gives None. Feeds that are not loaded keep their focus.
        return currentViewState.copy(
            variant = currentViewState.variant.let {
                when (it) {
                    is ContentState.ContentLoaded -> when (val loadedFeed = it.feed) {
                        is FeedState.FeedLoaded -> it.copy(
                            focusedComponent = loadedFeed.components.findFocusedComponent(result.componentId)
                        )
                        else -> it
                    }
                    else -> ContentState.ContentError(FEED)
                }
            }
        )
    }

    private fun addSelectedItems(
        result: SubscribedToComponentUpdates,
        currentViewState: PrinoTiaViewState
    ): PrinoTiaViewState {
        // activeComponentUpdates is a set, so adding the same subscription twice keeps a single
        // entry.
        return currentViewState.copy(
            variant = currentViewState.variant.let {
                when (it) {
                    is ContentState.ContentLoaded -> it.copy(
                        activeComponentUpdates = it.activeComponentUpdates + result.subscriptionInfo
                    )
                    else -> ContentState.ContentError(FEED)
                }
            }
        )
    }

    private fun removeSelectedItems(
        result: UnsubscribedFromComponentUpdates,
        currentViewState: PrinoTiaViewState
    ): PrinoTiaViewState {
        // Removing a subscription that is not in the set leaves the set unchanged.
        return currentViewState.copy(
            variant = currentViewState.variant.let {
                when (it) {
                    is ContentState.ContentLoaded -> it.copy(
                        activeComponentUpdates = it.activeComponentUpdates - result.subscriptionInfo
                    )
                    else -> ContentState.ContentError(FEED)
                }
            }
        )
    }

    /**
     * Shared reset for OverflowMenuHide and ShareIssue. It hides the overflow menu and leaves
     * toast, dialogs and option menu as they were.
     */
    private fun PrinoTiaViewState.resetViewState(): PrinoTiaViewState = copy(
        variant = when (val variant = variant) {
            is ContentState.ContentLoaded -> variant.copy(
                overflowMenuState = OverflowMenuState.OverflowHidden
            )
            else -> ContentState.ContentError(FEED)
        }
    )

    /**
     * Compares the result's page id with the id held by the current paging state, whichever
     * NextPageState that is.
     */
    private fun PrinoTiaViewState.isCurrentPage(requestPageId: String?) =
        configuration.pagingInfo.nextPage == requestPageId

    /**
     * Receiver entries come first and win on a repeated id; order is otherwise kept. For example,
     * [a, b].merge([b2, c]) gives [a, b, c] when b2 has b's id.
     */
    private fun List<ComponentData<*>>.merge(other: List<ComponentData<*>>): List<ComponentData<*>> =
        (asSequence() + other).distinctBy { it.detail.id }.toList()

    /**
     * A null page id means there are no more pages: null gives NoNextPage, and "p2" gives
     * HasNextPage("p2").
     */
    private fun String?.toNextPageState(): NextPageState {
        return when (val requestPageId = this) {
            null -> NextPageState.NoNextPage
            else -> NextPageState.HasNextPage(requestPageId)
        }
    }

    /**
     * True when any reference collected from the feed equals the content reference of any action
     * key. Each reference triggers one pass over the actions.
     */
    private fun hasMatchingContent(feed: FeedState.FeedLoaded, actions: Set<PersonalizationAction>): Boolean =
        contentReferences(feed.components).any { reference ->
            actions.any { it.contentReference == reference }
        }

    /**
     * Re-keys the progress map by each action's content reference. If two actions share a
     * reference, associateBy keeps the function of the later one.
     */
    private fun Map<PersonalizationAction, (Personalization) -> Personalization>.toContentReferenceMap():
            Map<out EntityRef.EntityReference<*>?, (Personalization) -> Personalization> =
        asSequence().associateBy({ it.key.contentReference }, { it.value })

    /**
     * Finds the first action whose reference equals this component's own reference; nested
     * children are not checked.
     */
    private fun ComponentData<*>.findMatchingAction(
        map: Map<PersonalizationAction, (Personalization) -> Personalization>
    ): PersonalizationAction? = map.keys.firstOrNull { it.contentReference == contentInfo() }

    /**
     * Only three download states produce a toast. Every other state, and a null receiver, returns
     * the toast passed in, so the caller's existing toast survives.
     */
    private fun DownloadState?.downloadStateAction(action: PersonalizationAction, toast: PagingEvent?): PagingEvent? {
        return when (this) {
            DownloadState.COMPLETE_ERROR -> PagingEvent.PersonalizationError(action)
            DownloadState.INCOMPLETE_PAUSED -> PagingEvent.PersonalizationCancelled(action)
            DownloadState.COMPLETE_SUCCESS -> PagingEvent.PersonalizationSuccess(action)
            else -> toast
        }
    }

    /**
     * Maps each lifecycle phase to its toast. The Error phase passes a new ActionLifeCycle.Error
     * built from the same error value.
     */
    private fun ActionLifeCycle.toContentAction(action: PersonalizationAction): PagingEvent {
        return when (this) {
            ActionLifeCycle.Start -> PagingEvent.PersonalizationStart(action)
            ActionLifeCycle.Success -> PagingEvent.PersonalizationSuccess(action)
            ActionLifeCycle.Cancelled -> PagingEvent.PersonalizationCancelled(action)
            is ActionLifeCycle.Error -> PagingEvent.PersonalizationError(action, ActionLifeCycle.Error(error))
        }
    }

    /**
     * Puts new content into this component, or into the nested component with the given id.
     */
    private fun ComponentData<*>.withUpdatedContent(
        newContent: EntityRef<*>,
        updatedComponentId: String
    ): ComponentData<*> {
        // The order matters. A plain card takes the content itself, while group cards, nodes and
        // flows pass it to the direct child whose id matches. Any other component is returned
        // unchanged, and only one level of nesting is reached.
        val detail = detail
        return when {
            this is ComponentData.CardData && detail !is ComponentDetail.CardDetail.GroupCard -> copy(content = newContent)
            detail is ComponentDetail.CardDetail.GroupCard -> updateGroupContent(detail, updatedComponentId, newContent)
            detail is ComponentDetail.Standard.Node -> updateNodeContent(detail, updatedComponentId, newContent)
            detail is ComponentDetail.Standard.Flow -> updateFlowContent(detail, updatedComponentId, newContent)
            else -> this
        }
    }

    private fun ComponentData<*>.updateGroupContent(
        detail: ComponentDetail.CardDetail.GroupCard,
        updatedComponentId: String,
        newContent: EntityRef<*>
    ): ComponentData.CardData<ComponentDetail.CardDetail.GroupCard> {
        // Only direct child cards with the matching id get the content. Null slots and other cards
        // are kept as they are.
        val components = detail.cards.map { card ->
            if (card?.detail?.id == updatedComponentId) (card as ComponentData.CardData<ComponentDetail.CardDetail>).copy(content = newContent) else card
        }
        @Suppress("UNCHECKED_CAST")
        val group = this as ComponentData.CardData<ComponentDetail.CardDetail.GroupCard>
        return group.copy(detail = group.detail.copy(cards = components))
    }

    private fun ComponentData<*>.updateFlowContent(
        detail: ComponentDetail.Standard.Flow,
        updatedComponentId: String,
        newContent: EntityRef<*>
    ): ComponentData.StandardData<ComponentDetail.Standard.Flow> {
        // Only CardData children with the matching id receive the content; standard children with
        // that id are left unchanged.
        val components = detail.components.map { componentData ->
            if (componentData.detail.id == updatedComponentId && componentData is ComponentData.CardData) {
                componentData.copy(content = newContent)
            } else {
                componentData
            }
        }
        @Suppress("UNCHECKED_CAST")
        val flow = this as ComponentData.StandardData<ComponentDetail.Standard.Flow>
        return flow.copy(detail = flow.detail.copy(components = components))
    }

    private fun ComponentData<*>.updateNodeContent(
        detail: ComponentDetail.Standard.Node,
        updatedComponentId: String,
        newContent: EntityRef<*>
    ): ComponentData.StandardData<ComponentDetail.Standard.Node> {
        // Same rule as for flows: only a CardData child with the matching id gets the new content.
        val components = detail.components.map { componentData ->
            if (componentData.detail.id == updatedComponentId && componentData is ComponentData.CardData) {
                componentData.copy(content = newContent)
            } else {
                componentData
            }
        }
        @Suppress("UNCHECKED_CAST")
        val node = this as ComponentData.StandardData<ComponentDetail.Standard.Node>
        return node.copy(detail = node.detail.copy(components = components))
    }

    /**
     * Applies a card update to the components, looking into nested components first.
     * Returns null when the update does not apply to these components.
     */
    private fun applyUpdate(components: List<ComponentData<*>>, update: CardUpdate): List<ComponentData<*>>? {
        // Walks the list in order and tries nested containers first with toReplacement, so an add
        // never inserts into a nested list. The first container whose subtree accepts the update
        // is rebuilt and the function returns at once, so one update changes at most one place.
        // Example: [group{c1, c2}, x] with UpdateComponent id c2 rebuilds the group with the new
        // c2 and leaves x alone.
        components.forEachIndexed { index, componentData ->
            when (val detail = componentData.detail) {
                is ComponentDetail.CardDetail.GroupCard -> {
                    applyUpdate(detail.cards.filterNotNull(), update.toReplacement())?.let {
                        // The group's children are passed without null entries, so a group rebuilt
                        // here no longer holds null cards. The cast turns the list back into the
                        // card list type the detail expects.
                        return components.replaceAt(index, componentData.withDetail(detail.copy(cards = it as List<ComponentData.CardData<out ComponentDetail.CardDetail>?>)))
                    }
                }
                is ComponentDetail.Standard.Node -> {
                    applyUpdate(detail.components, update.toReplacement())?.let {
                        return components.replaceAt(index, componentData.withDetail(detail.copy(components = it)))
                    }
                }
                is ComponentDetail.Standard.Flow -> {
                    applyUpdate(detail.components, update.toReplacement())?.let {
                        return components.replaceAt(index, componentData.withDetail(detail.copy(components = it)))
                    }
                }
                is ComponentDetail.Standard.ListNode -> {
                    applyUpdate(detail.components, update.toReplacement())?.let {
                        return components.replaceAt(index, componentData.withDetail(detail.copy(components = it)))
                    }
                }
                // Other details hold no nested components
                else -> Unit
            }
        }
        // Reached only when no nested container took the update. The first component at this level
        // with the update id is the target.
        val index = components.indexOfFirst { update.id == it.detail.id }
        // An unknown id fails the update with null, except for AddOrUpdateComponent, which can
        // still insert.
        if (index < 0 && update !is CardUpdate.AddOrUpdateComponent) {
            return null
        }
        // Updates keep the component's existing wrapper, with its personalization, and only swap
        // the detail through withDetail. A Feed update never changes components here.
        return when (update) {
            is CardUpdate.RemoveComponent -> components.removeAt(index)
            is CardUpdate.UpdateComponent -> components.replaceAt(
                index,
                components[index].withDetail(update.data.detail)
            )
            is CardUpdate.AddOrUpdateComponent -> if (index < 0) {
                // New components are placed first, e.g. [a, b] becomes [new, a, b].
                components.insertAt(0, update.data)
            } else {
                components.replaceAt(index, components[index].withDetail(update.data.detail))
            }
            is CardUpdate.Feed -> null
        }
    }

    /**
     * A leaf gets the update only when the map holds its reference; otherwise it returns null and
     * the caller keeps the original. Group, node and flow components are always rebuilt by
     * recursing into their children and never return null. ListNode is treated as a leaf here.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <Detail : ComponentDetail, Data : ComponentData<out Detail>> Data.applyPersonalizationUpdateOrNull(
        progressMap: Map<out EntityRef.EntityReference<*>?, (Personalization) -> Personalization>
    ): Data? {
        val detail = detail
        // The map is keyed by the component's own reference. Containers look it up too but never
        // use it, so their own personalization stays as it is and only their children change.
        val update = progressMap[contentInfo()]
        return when {
            detail !is ComponentDetail.CardDetail.GroupCard &&
                    detail !is ComponentDetail.Standard.Node &&
                    detail !is ComponentDetail.Standard.Flow &&
                    update != null -> withPersonalization(update(personalization))
            this is ComponentData.CardData<*> && detail is ComponentDetail.CardDetail.GroupCard ->
                applyPersonalizationUpdateOrNullGroupCard(detail, progressMap)
            this is ComponentData.StandardData<*> && detail is ComponentDetail.Standard.Node ->
                applyPersonalizationUpdateOrNullNode(detail, progressMap)
            this is ComponentData.StandardData<*> && detail is ComponentDetail.Standard.Flow ->
                applyPersonalizationUpdateOrNullFlow(detail, progressMap)
            else -> null
        } as Data?
    }

    /**
     * Maps every top-level component through applyPersonalizationUpdateOrNull and keeps the
     * original wherever it returns null. The progress map is re-keyed by content reference for
     * each component. A feed that is not loaded is returned unchanged.
     */
    private fun applyProgressToFeed(
        currentViewStateData: ContentState.ContentLoaded,
        progressMap: Map<PersonalizationAction, (Personalization) -> Personalization>
    ): FeedState {
        val feed = currentViewStateData.feed
        return if (feed is FeedState.FeedLoaded) {
            feed.copy(
                components = feed.components.map { componentData ->
                    componentData.applyPersonalizationUpdateOrNull(progressMap.toContentReferenceMap())
                        ?: componentData
                }
            )
        } else {
            feed
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <Data : ComponentData<out Detail>, Detail : ComponentDetail> Data.applyPersonalizationUpdateOrNullFlow(
        componentDetail: ComponentDetail.Standard.Flow,
        progressMap: Map<out EntityRef.EntityReference<*>?, (Personalization) -> Personalization>
    ): Data {
        // Every child is tried, and a child that returns null is kept. The flow is rebuilt even
        // when no child changed.
        val components = componentDetail.components.map { componentData ->
            componentData.applyPersonalizationUpdateOrNull(progressMap) ?: componentData
        }
        val updatedDetail = componentDetail.copy(components = components)
        return (this as ComponentData.StandardData<ComponentDetail.Standard.Flow>).copy(detail = updatedDetail) as Data
    }

    private fun updatedFeed(
        result: OverflowMenuShow,
        currentViewStateData: ContentState.ContentLoaded,
        replacementRef: EntityRef.EntityReference<*>,
        replacement: ComponentData<*>
    ): FeedState {
        // Without updatedData the feed is kept as is. Otherwise every component whose reference
        // matches the overflow component gets that component's personalization, ignoring the old
        // value. When the component carries content, that content is written in as well.
        return if (result.updatedData) {
            val content = replacement.contentOf()
            val feed = currentViewStateData.feed
            if (feed is FeedState.FeedLoaded) {
                feed.copy(
                    components = feed.components.map { componentData ->
                        componentData.applyPersonalizationUpdateOrNull(
                            mapOf(replacementRef to { _: Personalization -> replacement.personalization })
                        )?.let { updated ->
                            if (content != null) {
                                // Containers always come back non-null from the personalization
                                // step, so this runs for every group, node and flow and puts the
                                // content into the direct child whose id matches the overflow
                                // component. For leaves it only runs when their reference matched.
                                updated.withUpdatedContent(content, result.componentData.detail.id)
                            } else {
                                updated
                            }
                        } ?: componentData
                    }
                )
            } else {
                feed
            }
        } else {
            currentViewStateData.feed
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <Data : ComponentData<out Detail>, Detail : ComponentDetail> Data.applyPersonalizationUpdateOrNullGroupCard(
        componentDetail: ComponentDetail.CardDetail.GroupCard,
        progressMap: Map<out EntityRef.EntityReference<*>?, (Personalization) -> Personalization>
    ): Data {
        // Null card slots stay null; every other card is tried and kept when it returns null.
        val components = componentDetail.cards.map { card ->
            card?.applyPersonalizationUpdateOrNull(progressMap) ?: card
        }
        val updatedDetail = componentDetail.copy(cards = components)
        return (this as ComponentData.CardData<ComponentDetail.CardDetail.GroupCard>).copy(detail = updatedDetail) as Data
    }

    @Suppress("UNCHECKED_CAST")
    private fun <Detail : ComponentDetail> ComponentData<*>.withDetail(detail: Detail): ComponentData<*> {
        // Same-family pairs are copied with the new detail. Card data given a standard detail
        // becomes StandardData that keeps its personalization and associated data. Standard data
        // given a card detail throws IllegalArgumentException, which handleComponentUpdate
        // catches.
        return when {
            this is ComponentData.CardData && detail is ComponentDetail.CardDetail ->
                (this as ComponentData.CardData<ComponentDetail.CardDetail>).copy(detail = detail)
            this is ComponentData.StandardData && detail is ComponentDetail.Standard ->
                (this as ComponentData.StandardData<ComponentDetail.Standard>).copy(detail = detail)
            this is ComponentData.CardData && detail is ComponentDetail.Standard ->
                ComponentData.StandardData(detail, personalization, associatedData)
            else -> throw IllegalArgumentException(
                "Unexpected data ${this::class.nameOf()} & detail ${detail::class.nameOf()}"
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <Data : ComponentData<out Detail>, Detail : ComponentDetail> Data.applyPersonalizationUpdateOrNullNode(
        componentDetail: ComponentDetail.Standard.Node,
        progressMap: Map<out EntityRef.EntityReference<*>?, (Personalization) -> Personalization>
    ): Data {
        // Children are tried the same way as in flows and groups, and the node is always rebuilt.
        val components = componentDetail.components.map { componentData ->
            componentData.applyPersonalizationUpdateOrNull(progressMap) ?: componentData
        }
        val updatedDetail = componentDetail.copy(components = components)
        return (this as ComponentData.StandardData<ComponentDetail.Standard.Node>).copy(detail = updatedDetail) as Data
    }

    private fun PrinoTiaViewState.withOptionMenuState(
        menuState: OptionMenuState
    ): PrinoTiaViewState {
        // Non-loaded content becomes ContentError(FEED), so opening or closing a menu before the
        // feed loads ends in the error state.
        return copy(
            variant = when (val variant = variant) {
                is ContentState.ContentLoaded -> variant.copy(
                    optionMenuState = menuState
                )
                else -> ContentState.ContentError(FEED)
            }
        )
    }

    /**
     * Collects references one level deep. Group cards, nodes and flows contribute their direct
     * children's references, not their own, and a null card contributes null. Every other
     * component, including ListNode, contributes its own reference through singleOrEmptySequence.
     */
    private fun contentReferences(components: List<ComponentData<*>>): Sequence<EntityRef.EntityReference<*>?> =
        components.asSequence().flatMap { componentData ->
            when (val detail = componentData.detail) {
                is ComponentDetail.CardDetail.GroupCard -> detail.cards.asSequence().map { it?.contentInfo() }
                is ComponentDetail.Standard.Node -> detail.components.asSequence().map { it.contentInfo() }
                is ComponentDetail.Standard.Flow -> detail.components.asSequence().map { it.contentInfo() }
                else -> componentData.contentInfo().singleOrEmptySequence
            }
        }

    /**
     * Used only by handleLayoutUpdate.
     */
    private fun FeedConfiguration.withLayoutSection(layoutSection: LayoutSection): FeedConfiguration =
        copy(layoutSection = layoutSection)

    /**
     * Nested components are only replaced, never added.
     */
    private fun CardUpdate.toReplacement(): CardUpdate =
        if (this is CardUpdate.AddOrUpdateComponent) CardUpdate.UpdateComponent(id, data, replay) else this

    /**
     * Returns None for a null id or when no top-level component has the id; the first match wins.
     */
    private fun List<ComponentData<*>>.findFocusedComponent(focusedComponentId: String?): FocusedComponentState {
        if (focusedComponentId != null) {
            firstOrNull { focusedComponentId == it.detail.id }?.let {
                return FocusedComponentState.Focused(it)
            }
        }
        return FocusedComponentState.None
    }

    /**
     * Single entry point: the exhaustive when handles every FeedAction type. The resulting state,
     * changed or not, is then passed to the context builder.
     */
    override fun reduce(
        currentViewState: PrinoTiaViewState,
        result: FeedAction
    ): PrinoTiaViewState {
        // Handlers are matched by what they do, not by name: OverflowMenuHide goes to handleRetry,
        // DownloadDialogShow to handleErrorDialog, PersonalizationToast to handleContentUpdate,
        // and ComponentFocused clears the focus.
        return when (result) {
            is InitializeConfiguration -> handleLayoutUpdate(result, currentViewState)
            // ReturnFromPaywall, Refresh requests and navigation leave the state unchanged but are
            // still reported below.
            ReturnFromPaywall -> currentViewState
            is LayoutSectionError -> handleSectionUpdate(result, currentViewState)
            is FeedLoaded -> handleFeedLoaded(result, currentViewState)
            is FeedRequest.Feed -> applyFilterAndView(result, currentViewState)
            FeedRequest.Refresh, is Navigate -> currentViewState
            is Loading -> handleLoadingState(result, currentViewState)
            is AppendPage -> handlePageLoaded(result, currentViewState)
            is PageLoadError -> handlePageLoadError(currentViewState)
            is ClearPage -> clearFeed(currentViewState)
            is OverflowMenuLoading -> handleCardSelected(result, currentViewState)
            is OverflowMenuShow -> handleComponentAction(result, currentViewState)
            is OverflowMenuHide -> handleRetry(currentViewState)
            is FeedLoadError -> showFeedError(currentViewState)
            is PersonalizationUpdate -> handlePersonalizationUpdate(result, currentViewState)
            is ShareIssue -> handleShareIssue(currentViewState)
            // DismissToast and the bare menu actions below are matched by equality, as Kotlin does
            // for branch values without is.
            DismissToast -> dismissToast(currentViewState)
            is DownloadDialogShow -> handleErrorDialog(result, currentViewState)
            is DownloadDialogHide -> hideDownloadDialog(currentViewState)
            is PersonalizationToast -> handleContentUpdate(result, currentViewState)
            ShowFilterMenu -> showFilterMenu(currentViewState)
            ShowSortMenu -> showSortMenu(currentViewState)
            ShowViewMenu -> showViewMenu(currentViewState)
            ShowDisplayOptionMenu -> showDisplayOptions(currentViewState)
            // All four dismiss actions close the single option menu, whichever menu is open.
            DismissFilterMenu,
            DismissSortMenu,
            DismissViewMenu,
            DismissDisplayOptionMenu -> hideOptionMenu(currentViewState)
            is ComponentUpdateResult -> handleComponentUpdate(result, currentViewState)
            is SubscribedToComponentUpdates -> addSelectedItems(result, currentViewState)
            is UnsubscribedFromComponentUpdates -> removeSelectedItems(result, currentViewState)
            is FocusComponent -> updateFocus(currentViewState, result)
            is ComponentFocused -> clearFocusedComponent(currentViewState)
            // HideConfirmationDialog clears the content action and ShowConfirmationDialog below
            // sets it. Both only take effect on loaded content.
            HideConfirmationDialog -> currentViewState.withContentAction(null)
            is ShowConfirmationDialog -> {
                currentViewState.withContentAction(result.contentAction)
            }
            is RequestAndroidPermission -> currentViewState.setPermissionDialog(PermissionDialogState.REQUESTED)
            // Each permission action stores its own PermissionDialogState value, and only on
            // loaded content.
            DismissPermissionDialog -> currentViewState.setPermissionDialog(PermissionDialogState.DISMISSED)
            PermissionDialogDisplayed -> currentViewState.setPermissionDialog(PermissionDialogState.ON_SCREEN)
        }.also {
            // Reports the new state to the context builder after every action, including those
            // that left it unchanged, so the builder is always handed the latest reduced state.
            prinoTiaContextBuilder.setViewState(it)
        }
    }

    /**
     * Unlike most handlers, a non-loaded variant is returned unchanged here instead of becoming an
     * error.
     */
    private fun PrinoTiaViewState.setPermissionDialog(display: PermissionDialogState): PrinoTiaViewState {
        val currentVariant = variant
        return if (currentVariant is ContentState.ContentLoaded) {
            copy(
                variant = currentVariant.copy(
                    permissionDialogState = display
                )
            )
        } else {
            this
        }
    }

    /**
     * Same rule as setPermissionDialog: the content action is stored only on loaded content, and
     * null clears it.
     */
    private fun PrinoTiaViewState.withContentAction(shareAction: ContentAction?): PrinoTiaViewState {
        val currentVariant = variant
        return if (currentVariant is ContentState.ContentLoaded) {
            copy(
                variant = currentVariant.copy(
                    contentAction = shareAction
                )
            )
        } else {
            this
        }
    }
}
