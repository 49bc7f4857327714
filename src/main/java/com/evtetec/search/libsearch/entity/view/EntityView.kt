/*
 * Renders an entity screen as an MVI view and turns user input back into EntityIntent values. Each
 * EntityViewState passed to renderWithSavedState is first copied into local fields (collation,
 * paging info, selected sort, filter options). Its content state then picks a render helper that
 * toggles the lead card, tabs, card list, loaders and error views. Tab clicks, resume events, card
 * actions, page requests, retry taps and sort or filter sheet events are mapped to intents, and
 * several of those read the cached fields. Sort and filter sheets are looked up by tag, so a
 * re-render reuses a sheet already in the FragmentManager.
 */
package com.evtetec.search.libsearch.entity.view

import analytics.FilterSelected
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.savedstate.SavedStateRegistry
import com.jakewharton.rxbinding3.view.clicks
import cards.VerticalSpacingDecoration
import com.evtetec.courier.SendingCourier
import com.evtetec.extensions.setGone
import com.evtetec.extensions.setInvisible
import com.evtetec.extensions.show
import com.evtetec.extensions.showOrGone
import com.evtetec.extensions.submitListSafely
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.filterMenu.data.FilterMenuEvent
import com.evtetec.filterMenu.service.toAppliedFilters
import com.evtetec.model.core.FilterOption2
import app.entity.FilterOptions as EntityCollation
import app.entity.EntitySortItem
import com.evtetec.mvi.view.AndroidBindingMviView
import com.evtetec.mvi.view.helper.activity.ActivityHelper2
import com.evtetec.navigation.FilterMenuFragmentNavigator
import com.evtetec.navigation.FragmentArguments
import com.evtetec.pinwheel.ComponentAdapter
import com.evtetec.pinwheel.createCardList
import com.evtetec.pinwheel.toPinwheelItemWith
import com.evtetec.pinwheel.v2.PinwheelPagedAdapter
import com.evtetec.prism.card.ComponentCatalog2
import com.evtetec.prism.card.ComponentData
import com.evtetec.search.libsearch.databinding.ActivityEntityBinding
import com.evtetec.search.libsearch.entity.viewModel.EntityViewState
import com.evtetec.search.libsearch.entity.viewModel.EntityContentState as EntityViewStateContent
import com.evtetec.search.libsearch.entity.viewModel.PagingInfo
import app.card2.Component
import app.card2.ComponentAction
import app.event.Resume
import filter.datepicker.FilterMenuFragment
import app.android.SnackbarHelper
import app.android.StringResources
import io.reactivex.Observable
import tabs.EntityStrings
import ui.card2.TabClickRelay
import ui.card2.TabEvent
import ui.card2.bindTabs

class EntityView(
    private val toolbarHelper: ActivityHelper2,
    private val tabClickListener: TabClickRelay,
    private val pinwheelPagedAdapter: PinwheelPagedAdapter<Component<*>, ComponentAction>,
    private val scrollStateRelay: Observable<Resume>,
    private val snackBarHelper: SnackbarHelper,
    private val retryInitializeIntent: EntityIntent.RetryInitialize,
    private val verticalItemDecorationSpace: Int,
    private val componentCatalog: ComponentCatalog2,
    savedStateRegistry: SavedStateRegistry,
    exceptionHandler: (Throwable) -> Unit,
    private val courier: SendingCourier,
    private val stringHelper: StringResources,
    private val fragmentManager: FragmentManager,
    private val entityId: String,
    private val filterMenuFragmentFactory: FilterMenuFragmentNavigator,
) : AndroidBindingMviView<ActivityEntityBinding, EntityIntent, EntityViewState>(
    savedStateRegistry = savedStateRegistry,
    savedStateKey = savedStateKey,
    exceptionHandler = exceptionHandler,
) {
    /**
     * Set on every render by updateState. A page event that arrives before the first render would
     * read it unassigned and throw.
     */
    private lateinit var pagingInfo: PagingInfo
    /**
     * Despite its name, true blocks page requests in pageIntents. Renders set it to the inverse of
     * pagingEnabled, and pageIntents sets it to true after emitting a LoadPage.
     */
    private var hasMorePages: Boolean = false
    /**
     * Observer returned by the last filter-sheet subscription, kept so it can be removed from the
     * sheet's lifecycle before subscribing again.
     */
    private var filterObserver: LifecycleObserver? = null
    /**
     * Starts as empty tab filters, so tab clicks pass the TabFilters check before the first render
     * but find no filters to index.
     */
    private var entityCollation: EntityCollation = EntityCollation.TabFilters(emptyList())
    /**
     * Updated only while the collation is SortAndFilters, so it keeps the last such options after
     * a switch to tabs. ApplySort reads it.
     */
    private var filterOptions: List<FilterOption2> = emptyList()
    private var selectedSort: EntitySortItem? = null

    /**
     * A getter, so each read builds new observables from binding and must happen after the binding
     * is inflated.
     */
    override val intentSources: List<Observable<out EntityIntent>> get() = listOf(
        tabClickIntents(),
        scrollStateIntents(),
        cardIntents(),
        pageIntents(),
        retryIntents(),
        binding.entitySortText.clicks().map { EntityIntent.Reload },
        binding.entityFilterText.clicks().map { EntityIntent.Retry },
    )

    override val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ActivityEntityBinding =
        ActivityEntityBinding::inflate

    /**
     * super.onBound runs first so that binding is available to the toolbar and list setup that
     * follow.
     */
    override fun onBound() {
        super.onBound()

        toolbarHelper.showUpOnly()
        setupToolbarCollapsing()
        setupRecyclerView()
    }

    /**
     * updateState runs before any rendering so that intents emitted during or after this render
     * read the new collation, paging info and sort.
     */
    override fun renderWithSavedState(viewState: EntityViewState, savedState: Bundle?) {
        updateState(viewState)
        // Reinitialize is unwrapped to its previous content, so a reinitialized state renders as
        // whatever it wrapped.
        when (resolveContent(viewState)) {
            is EntityViewStateContent.Loading -> renderContentState(viewState)
            is EntityViewStateContent.Success -> renderContent(viewState)
            is EntityViewStateContent.Failed -> renderEmptyState()
            is EntityViewStateContent.Empty -> renderErrorMessage(stringHelper.getString(EntityStrings.noResults))
            is EntityViewStateContent.Idle -> renderLeadCard(viewState)
            is EntityViewStateContent.Refreshing -> renderPagingProgress(viewState)
            else -> Unit
        }

        // Scroll position is restored only for Reinitialize states that carry a saved
        // layout-manager state, taken from SaveScrollState.
        if (viewState.content is EntityViewStateContent.Reinitialize && viewState.scrollState != null) {
            binding.entityRecyclerView.layoutManager?.onRestoreInstanceState(viewState.scrollState)
        }

        renderCollation(viewState)
    }

    /**
     * Tab clicks are dropped unless the cached collation uses tabs. The clicked index selects the
     * filter, which is reported through the courier before becoming an ApplyDeepLinkFilter intent.
     */
    private fun tabClickIntents(): Observable<out EntityIntent> = tabClickListener.getEvents()
        .filter { entityCollation is EntityCollation.TabFilters }
        .map { tabEvent ->
            val tabFilters = entityCollation as EntityCollation.TabFilters
            when (tabEvent) {
                is TabEvent.TabClicked -> {
                    val tabIndex = tabEvent.tabIndex
                    tabFilters.filters[tabIndex].also { courier.send(FilterSelected(it)) }.run {
                        EntityIntent.ApplyDeepLinkFilter(navigationValue, tabIndex)
                    }
                }
            }
        }

    /**
     * On each Resume emission this captures the list's current layout-manager state; it is null if
     * no layout manager is set.
     */
    private fun scrollStateIntents(): Observable<out EntityIntent> = scrollStateRelay.map {
        EntityIntent.SaveScrollState(binding.entityRecyclerView.layoutManager?.onSaveInstanceState())
    }

    private fun cardIntents(): Observable<out EntityIntent> = pinwheelPagedAdapter.actions()
        .map { cardAction -> EntityIntent.NavigateToContent(cardAction) }

    /**
     * Submits the cards, binds the lead card if present and hides both error views before showing
     * the list.
     */
    private fun renderContent(state: EntityViewState) {
        submitCards(state.getCardList(), state.pagingInfo.pagingEnabled, state.scrollToTop)
        state.leadCard?.let {
            binding.entityLeadCardView.bind(toPinwheelItem(it))
        }

        renderTabs(state)
        binding.entityToolBarTitle.text = state.title
        binding.entityErrorView.setGone()
        binding.entityFilterSortErrorView.setGone()
        binding.entityRecyclerView.show()
    }

    /**
     * Shows the lead card, tabs and title, but replaces the list with the load-error message text.
     */
    private fun renderLeadCard(state: EntityViewState) {
        state.leadCard?.let {
            binding.entityLeadCardView.bind(toPinwheelItem(it))
        }

        renderTabs(state)
        binding.entityToolBarTitle.text = state.title
        renderErrorMessage(stringHelper.getString(EntityStrings.loadError))
    }

    /**
     * Everything is hidden first, then each loader is shown by its flag. For example, a first page
     * with no lead card and no cards shows the hero and root loaders but not the paging bar. A
     * later page with both present shows only the paging bar.
     */
    private fun showLoading(showHero: Boolean, showRoot: Boolean, hidePagingLoading: Boolean) {
        hideLoading()
        binding.entityErrorView.setGone()
        binding.entityFilterSortErrorView.setGone()
        binding.entityLoadingHero.showOrGone(showHero)
        binding.loadingLayout.root.showOrGone(showRoot)

        if (!hidePagingLoading)
            binding.entityPagingProgressBar.show()
    }

    /**
     * With tab filters, the tabs are bound and the sort and filter controls are hidden. With sort
     * and filters, those controls are rendered and the tab layout is hidden.
     */
    private fun renderTabs(state: EntityViewState) = when (val collation = state.collation) {
        is EntityCollation.TabFilters -> binding.entityTabLayout.run {
            bindTabs(
                collation.filters,
                state.tabFilterSelected,
                tabClickListener,
                stringHelper.getString(EntityStrings.tabLayoutLabel)
            )

            hideSortAndFilter()

            binding.sortLabel.setGone()
        }
        is EntityCollation.SortAndFilters -> {
            renderFilterText(collation)
            renderSortLabel(state.sortSelected)

            binding.entityTabLayout.setGone()
        }
    }

    /**
     * Sheets are only handled for sort-and-filter collations; tab collations leave any open sheet
     * untouched.
     */
    private fun renderCollation(state: EntityViewState) = when (val collation = state.collation) {
        is EntityCollation.SortAndFilters -> {
            showSortFragment(state, collation.sortOptions)
            showFilterFragment(state, collation.filterOptions)
        }
        is EntityCollation.TabFilters -> Unit
    }

    /**
     * The label is hidden when no sort is selected or the selected sort has no text. Otherwise it
     * shows the sortedBy string formatted with that text.
     */
    private fun renderSortLabel(selectedSort: EntitySortItem?) = selectedSort?.text.let { sortText ->
        when (sortText) {
            null -> binding.sortLabel.setGone()
            else -> binding.sortLabel.updateTextOrGone(
                stringHelper.getFormattedString(EntityStrings.sortedBy, sortText)
            )
        }
    }

    /**
     * The divider shows when there is more than one sort option or any filter option. The sort
     * text needs at least two sort options. For example, one sort option and no filters hides all
     * three controls.
     */
    private fun renderFilterText(collation: EntityCollation.SortAndFilters) = binding.run {
        entityDivider.showOrGone(
            collation.sortOptions.size > 1 || collation.filterOptions.isNotEmpty()
        )

        entitySortText.showOrGone(collation.sortOptions.size > 1)

        // With filter options present, the label counts selected ones. For example, two of five
        // selected gives filterCount formatted with 2, and none selected gives the plain filter
        // string.
        when {
            collation.filterOptions.isNotEmpty() -> collation.filterOptions.count { it.selected }
                .let { selectedCount ->
                    entityFilterText.updateTextOrGone(
                        when {
                            selectedCount > 0 -> stringHelper.getFormattedString(
                                EntityStrings.filterCount,
                                selectedCount
                            )
                            else -> stringHelper.getString(EntityStrings.filter)
                        }
                    )
                }
            else ->
                entityFilterText.setGone()
        }
    }

    /**
     * Resolves the lead card data through the catalog and wraps it in a standard card adapter tied
     * to the paged adapter.
     */
    private fun toPinwheelItem(leadCardData: ComponentData<*>) = toPinwheelItemWith(
        componentCatalog.resolve(leadCardData),
        pinwheelPagedAdapter
    ) { component -> ComponentAdapter.StandardCardAdapter(component) }

    /**
     * In the block passed to submitListSafely, the list scrolls to the top if asked, loaders are
     * hidden and page requests are re-enabled only when paging is enabled.
     */
    private fun submitCards(cardList: List<ComponentData<*>>, pagingEnabled: Boolean, scrollToTop: Boolean) =
        pinwheelPagedAdapter.submitListSafely(createCardList(cardList, pinwheelPagedAdapter, componentCatalog)) {
            scrollToTopIfNeeded(scrollToTop)
            hideLoading()
            this.hasMorePages = pagingEnabled.not()
        }

    /**
     * A Reinitialize state first re-renders its full content, then shows loaders over it. The
     * Loading cast holds because this is only reached from the Loading branch.
     */
    private fun renderContentState(state: EntityViewState) {
        if (state.content is EntityViewStateContent.Reinitialize) {
            renderContent(state)
        }

        val contentState = resolveContent(state) as EntityViewStateContent.Loading

        // On the first page the paging progress bar stays hidden, and the hero and root loaders
        // show only when there is no lead card or no cards.
        showLoading(state.leadCard == null, state.getCardList().isEmpty(), contentState.firstPage)

        hasMorePages = state.pagingInfo.pagingEnabled.not()
    }

    /**
     * Hides loaders and shows the paging-error snackbar on the list, then resets the paging gate
     * from pagingEnabled.
     */
    private fun renderPagingProgress(state: EntityViewState) {
        hideLoading()
        snackBarHelper.showStringResource(binding.entityRecyclerView, EntityStrings.pagingError)

        hasMorePages = state.pagingInfo.pagingEnabled.not()
    }

    /**
     * The list is made invisible rather than gone, and the retry-capable error view is shown; its
     * retry events feed retryIntents.
     */
    private fun renderEmptyState() {
        hideLoading()
        binding.entityRecyclerView.setInvisible()
        binding.entityErrorView.show()
    }

    /**
     * Shows the message in the text error view while hiding the retry error view, the list and the
     * sort label.
     */
    private fun renderErrorMessage(errorMessage: String) {
        hideLoading()
        binding.entityRecyclerView.setInvisible()
        binding.entityErrorView.setGone()
        binding.entityFilterSortErrorView.text = errorMessage
        binding.entityFilterSortErrorView.show()
        binding.sortLabel.setGone()
    }

    /**
     * Creates and shows a sheet only when sorting is requested, none is tagged yet and a sort is
     * selected. An existing tagged sheet has its selection events bound again on each such render.
     */
    private fun showSortFragment(state: EntityViewState, sortOptions: List<EntitySortItem>) {
        val sheet = fragmentManager.findFragmentByTag(SORT_FRAGMENT_TAG)
        val sortSelected = state.sortSelected

        when {
            state.showSortOptions && sheet == null && sortSelected != null ->
                showFragment(
                    newInstance(EntityStrings.sortTitle, sortSelected, sortOptions).observeSortEvents(),
                    SORT_FRAGMENT_TAG
                )
            state.showSortOptions && sheet is EntitySortBottomSheet -> sheet.observeSortEvents()
        }
    }

    /**
     * When filters are not requested, an existing sheet is dismissed without creating one.
     * Otherwise the sheet is found or created, its previous observer is removed and a new
     * subscription replaces it before showing.
     */
    private fun showFilterFragment(state: EntityViewState, filterOptions: List<FilterOption2>) = when {
        !state.showFilterOptions -> dismissFragment(findOrCreateFilterFragment(filterOptions, false))

        else -> findOrCreateFilterFragment(filterOptions, true)?.let {
            removeObserver(it, filterObserver)

            filterObserver = subscribeToFilterMenuEvents(it)

            showFragment(it, FILTER_FRAGMENT_TAG)
        }
    }

    /**
     * An existing fragment under the filter tag is reused, or null if it is not a
     * FilterMenuFragment. A new one is created only when shouldCreate is true.
     */
    private fun findOrCreateFilterFragment(
        filterOptions: List<FilterOption2>,
        shouldCreate: Boolean,
    ): FilterMenuFragment? = when (val fragment = fragmentManager.findFragmentByTag(FILTER_FRAGMENT_TAG)) {
        null -> when (shouldCreate) {
            true -> filterMenuFragmentFactory.createFragment(FragmentArguments.FilterMenu(filterOptions)) as? FilterMenuFragment
            else -> null
        }
        else -> fragment as? FilterMenuFragment
    }

    /**
     * The title shows only while the collapsing toolbar's scrim is visible.
     */
    private fun setupToolbarCollapsing() {
        binding.collapsingToolbar.setOnScrimVisibilityChangedListener { showTitle ->
            binding.entityToolBarTitle.showOrGone(showTitle)
        }
    }

    private fun hideLoading() {
        binding.entityLoadingHero.setGone()
        binding.loadingLayout.root.setGone()
        binding.entityPagingProgressBar.setGone()
    }

    private fun hideSortAndFilter() = binding.run {
        entityDivider.setGone()
        entitySortText.setGone()
        entityFilterText.setGone()
    }

    /**
     * The spacing is multiplied by screen density and truncated. For example, 10 at density 2.625
     * gives 26.25, so 26 pixels.
     */
    private fun setupRecyclerView() = binding.entityRecyclerView.run {
        adapter = pinwheelPagedAdapter
        layoutManager = LinearLayoutManager(context)

        addItemDecoration(
            VerticalSpacingDecoration(
                (verticalItemDecorationSpace * resources.displayMetrics.density).toInt()
            )
        )
    }

    /**
     * Only one level is unwrapped: a Reinitialize returns its previous content as is.
     */
    private fun resolveContent(state: EntityViewState): EntityViewStateContent = when (val content = state.content) {
        is EntityViewStateContent.Reinitialize -> content.previous
        else -> content
    }

    /**
     * Page events pass only while the gate is open and the cached paging info has a next page.
     * With sort and filters, the request carries the selected sort and applied filters; tabs send
     * paging info alone.
     */
    private fun pageIntents(): Observable<out EntityIntent> = pinwheelPagedAdapter.pageEvents()
        .filter { hasMorePages.not() }
        .flatMap {
            when {
                pagingInfo.hasNextPage() -> Observable.just(pagingInfo)
                else -> Observable.empty()
            }
        }
        // Further page requests are ignored until the next view state arrives.
        .doOnNext { hasMorePages = true }
        .map { pagingInfo ->
            when (val collation = entityCollation) {
                is EntityCollation.SortAndFilters -> EntityIntent.LoadPage(
                    selectedSort,
                    collation.filterOptions.toAppliedFilters(),
                    pagingInfo,
                )
                is EntityCollation.TabFilters -> EntityIntent.LoadPage(pagingInfo = pagingInfo)
            }
        }

    /**
     * Every retry tap emits the same injected RetryInitialize instance.
     */
    private fun retryIntents(): Observable<out EntityIntent> = binding.entityErrorView
        .getRetryEvents()
        .map { retryInitializeIntent }

    /**
     * Only the sheet's first event is used. Apply becomes ApplyFilters with the cached sort, and
     * Dismiss becomes Initialize. The intents are bound to the sheet's lifecycle, and the returned
     * observer is stored so it can be removed later.
     */
    private fun subscribeToFilterMenuEvents(
        fragment: FilterMenuFragment
    ): LifecycleObserver = (
        fragment.firstEventOrError()
            .map { event ->
                when (event) {
                    is FilterMenuEvent.ApplyFiltersAndDismiss ->
                        EntityIntent.ApplyFilters(entityId, event.filters, selectedSort)
                    FilterMenuEvent.Dismiss -> EntityIntent.Initialize as EntityIntent
                }
            }
            .toObservable()).bindIntents(
        fragment.lifecycle
    )

    private fun removeObserver(fragment: Fragment, observer: LifecycleObserver?) =
        observer?.let { fragment.lifecycle.removeObserver(it) }

    /**
     * Shows the fragment as a dialog only if it is neither added nor visible, so repeated renders
     * do not add it twice. The cast assumes a DialogFragment.
     */
    private fun showFragment(fragment: Fragment?, tag: String) = fragment?.let { fragment ->
        when {
            fragment.isAdded.not() && fragment.isVisible.not() ->
                (fragment as DialogFragment).show(fragmentManager, tag)
            else -> Unit
        }
    }

    /**
     * Only a visible fragment is dismissed; a null or hidden one is left alone.
     */
    private fun dismissFragment(fragment: Fragment?) {
        if (fragment != null && fragment.isVisible) {
            (fragment as DialogFragment).dismiss()
        }
    }

    /**
     * Apply becomes ApplySort with the cached filter options converted to applied filters, and
     * Dismiss becomes Refresh. The mapping is bound to the sheet's own lifecycle.
     */
    private fun EntitySortBottomSheet.observeSortEvents(): EntitySortBottomSheet = apply {
        (
            getSelectionEvents().map { sortSelectionEvent ->
                when (sortSelectionEvent) {
                    is SortSheetEvent.ApplySort ->
                        EntityIntent.ApplySort(entityId, sortSelectionEvent.selectedSort, filterOptions.toAppliedFilters())
                    SortSheetEvent.Dismiss -> EntityIntent.Refresh as EntityIntent
                }
            }).bindIntents(
            lifecycle
        )
    }

    /**
     * Scrolls only when asked and the adapter holds more than one item; a missing adapter counts
     * as zero. The scroll is posted so it runs after the list change is laid out.
     */
    private fun scrollToTopIfNeeded(scrollToTop: Boolean) = when {
        !scrollToTop || binding.entityRecyclerView.adapter?.itemCount ?: 0 <= 1 -> Unit
        else -> binding.entityRecyclerView.post { binding.entityRecyclerView.scrollToPosition(0) }
    }

    private fun updateState(state: EntityViewState) {
        entityCollation = state.collation
        pagingInfo = state.pagingInfo
        selectedSort = state.sortSelected
        when (val collation = state.collation) {
            is EntityCollation.SortAndFilters -> filterOptions = collation.filterOptions
            else -> Unit
        }
    }

    /**
     * Tags under which the sheets are registered, used to find them again across renders.
     */
    private companion object {
        const val SORT_FRAGMENT_TAG = "com.evtetec.search.libsearch.entity.view.EntitySortFragment"
        const val FILTER_FRAGMENT_TAG = "com.evtetec.search.libsearch.entity.view.EntityFilterFragment"
    }
}
