/*
 * Drives an issue archive screen as an MVI view: it renders SyteToViewState into a grid of issue
 * cards plus sort and filter dialogs, and turns taps, dialog events and scroll snapshots into
 * FilterAction intents. onBound must run first, since it sets up the toolbar, up navigation and
 * recycler, and rewires dialogs that the FragmentManager already holds. Each render then picks a
 * branch by status. Data states map the active issues to cards and submit them, then push sort
 * options and filter cards into whichever dialogs are found. The dialogs are never held in fields;
 * every step finds them again by tag.
 */
package com.evtetec.libissuearchive.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.savedstate.SavedStateRegistry
import filter.action.FilterAction
import ui.cards.CardAdapter
import com.evtetec.api.unison.raw.issue.ArchiveIssue
import com.evtetec.extensions.submitListSafely
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.libissuearchive.databinding.ActivitySyteToBinding
import com.evtetec.libissuearchive.filter.FilterOption
import syteto.SyteToStackedCardData
import syteto.IssueStackedCardMapper
import com.evtetec.libissuearchive.sort.SortFilterDialogActions
import com.evtetec.libissuearchive.viewmodel.FilterState
import com.evtetec.libissuearchive.viewmodel.SyteToBottomSheetStatus
import com.evtetec.libissuearchive.viewmodel.SyteToViewState
import com.evtetec.libissuearchive.viewmodel.SyteToViewStateStatus
import com.evtetec.mvi.view.AndroidBindingMviView
import com.evtetec.mvi.view.helper.activity.ActionBarHelper
import app.content5.ContentItem
import app.event.Create
import app.event.Resume
import app.di2.FilterCardFactory
import app.di2.SortFilterDialogFragment as FilterDialogFragment
import app.di2.FilterOptionCardData
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import pinwheel.CardEvent
import pinwheel.PinwheelDataItem
import resourceids.ResourceIds
import sortfilter.SortFilterDialogFragment as SortDialogFragment
import sortfilter.SortOptionCardData

/**
 * The dialogs are looked up by tag on each use, so a dialog the FragmentManager restores is found
 * and updated the same way as a freshly opened one.
 */
class SyteToView(
    private val activityHelper: ActivityHelper,
    private val toolbarHelper: ActionBarHelper,
    private val upNavigationRelay: Observable<Create>,
    private val columnSize: Int,
    savedStateRegistry: SavedStateRegistry,
    exceptionHandler: (Throwable) -> Unit,
    private val pinwheelPagedAdapter: CardAdapter,
    private val scrollStateRelay: Observable<Resume>,
    private val syteToCardTransformer: IssueStackedCardMapper,
    private val fragmentManager: FragmentManager,
    private val filterCardTransformer: FilterCardFactory
) : AndroidBindingMviView<ActivitySyteToBinding, FilterAction, SyteToViewState>(
    savedStateRegistry, savedStateKey, exceptionHandler
) {

    /* Binding Fields */

    override val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ActivitySyteToBinding =
        ActivitySyteToBinding::inflate

    // cleared when the view is stopped and on every state render
    private val disposables2 = CompositeDisposable()

    /**
     * Returns the dialog itself through apply, so a caller can chain show onto it. Inside apply,
     * lifecycle resolves to the dialog's lifecycle, so both intent streams are bound against the
     * dialog.
     */
    private fun addFilterIntentSources(dialog: FilterDialogFragment) = dialog.apply {
        // convenience function to map filter dialog events to FilterAction intents
        events
            .ofType(CardEvent.CardTappedEvent::class.java)
            .map { it.data }
            .ofType(FilterOptionCardData::class.java)
            .map { data ->
                when {
                    // A tapped card whose selected flag is true becomes AddFilter, and any other
                    // tap becomes RemoveFilter. Card data that is not FilterOptionCardData was
                    // already dropped by ofType.
                    data.selected -> FilterAction.AddFilter(data.filterOption)
                    else -> FilterAction.RemoveFilter(data.filterOption)
                }
            }
            .let {
                it.bindIntents(lifecycle)
            }

        // RESET maps to Dismiss and APPLY maps to ClearFilters. Any other dialog action becomes
        // Retry.
        actions
            .map { action ->
                when (action) {
                    SortFilterDialogActions.RESET -> FilterAction.Dismiss
                    SortFilterDialogActions.APPLY -> FilterAction.ClearFilters
                    else -> FilterAction.Retry
                }
            }.let {
                it.bindIntents(lifecycle)
            }
    }

    /**
     * Same wiring as the filter dialog, but it reads cardEventStream and actionStream and returns
     * the dialog for chaining.
     */
    private fun addSortIntentSources(dialog: SortDialogFragment) = dialog.apply {
        // ApplySort gets the inverse of the card's current selected flag, so tapping an unselected
        // option passes true.
        cardEventStream
            .ofType(CardEvent.CardTappedEvent::class.java)
            .map { it.data }
            .ofType(SortOptionCardData::class.java)
            .map { data -> FilterAction.ApplySort(data, !data.selected) }
            .let { it.bindIntents(lifecycle) }

        // Every value from actionStream becomes Refresh, whatever the action was.
        actionStream
            .map { FilterAction.Refresh }
            .let { it.bindIntents(lifecycle) }
    }

    /**
     * The intent streams are wired before show, and the dialog is registered under SORT_TAG so
     * that findSortFragment can locate it later. ShowDialog is emitted after the dialog is shown.
     */
    private fun openSortDialog(view: View) {
        addSortIntentSources(SortDialogFragment())
            .show(fragmentManager, SORT_TAG)
        produceIntent(FilterAction.ShowDialog)
    }

    /**
     * Registers the filter dialog under FILTER_TAG, then emits ClearSort.
     */
    private fun openFilterDialog(view: View) {
        addFilterIntentSources(FilterDialogFragment())
            .show(fragmentManager, FILTER_TAG)
        produceIntent(FilterAction.ClearSort)
    }

    // counts how many issues in the list fall within the year range of the filter option
    private fun countMatchingIssues(
        filterOption: FilterOption,
        originalList: List<ArchiveIssue>
    ) = originalList.count {
        // An issue with a null year never matches. Both bounds are inclusive, so a year equal to
        // startYear or endYear is counted.
        it.coverDate.year?.let { yearValueString ->
            val yearExtracted = yearValueString
            yearExtracted >= filterOption.startYear && yearExtracted <= filterOption.endYear
        } ?: false
    }

    // returns the filter dialog
    private fun findFilterFragment() =
        fragmentManager.findFragmentByTag(FILTER_TAG) as? FilterDialogFragment

    // returns the sort dialog
    private fun findSortFragment() =
        fragmentManager.findFragmentByTag(SORT_TAG) as? SortDialogFragment

    // set up the recycler with a grid layout manager
    private fun setupRecyclerView() {
        val recyclerView = binding.recycler

        // A vertical, non-reversed grid with columnSize spans per row.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, columnSize, GridLayoutManager.VERTICAL, false)
        recyclerView.adapter = pinwheelPagedAdapter

        // The title is formatted with the current year from the device clock, read once when the
        // recycler is set up.
        binding.title.text = binding.root.context.getString(ResourceIds.titleWithYear, Calendar.getInstance().get(Calendar.YEAR))
        bindToolbarClicks()
    }

    // click events for the sort and filter buttons.
    private fun bindToolbarClicks() {
        // Each tap creates and shows a new dialog instance.
        binding.contentBinding.sortButton.setOnClickListener { openSortDialog(it) }
        binding.contentBinding.filterButton.setOnClickListener { openFilterDialog(it) }
    }

    // create filter action to open details
    private fun createCardAction(cardData: SyteToStackedCardData?) =
        FilterAction.OpenAlmeTro(cardData as ContentItem)

    // filter click events from adapter to use for control
    private fun createPagedAdapterEvents(): Observable<FilterAction.OpenAlmeTro> {
        // Only CardTappedEvent passes; every tap is turned into an OpenAlmeTro intent carrying the
        // card data.
        return pinwheelPagedAdapter
            .observeCardEvents()
            .ofType(CardEvent.CardTappedEvent::class.java)
            .map {
                // Tapped card data is cast to SyteToStackedCardData; any other data type
                // makes the cast throw.
                createCardAction(it.data as SyteToStackedCardData)
            }
    }

    // hides the things we don't need and shows the empty state view
    private fun showEmptyState() {
        // The EMPTY and ERROR statuses both end here: the recycler and content bar are hidden and
        // the header is shown.
        binding.recycler.visibility = View.GONE
        binding.contentBinding.root.visibility = View.GONE
        binding.headerBinding.root.visibility = View.VISIBLE
    }

    // UI state for the sort and filter dialogs
    private fun renderDialogState(
        viewState: SyteToViewState,
    ) {
        // Cleared before the dialogs are updated. The sort dialog is then handled before the
        // filter dialog.
        disposables2.clear()
        updateBottomSheet(viewState.sortState, viewState.sortOptions)
        renderFilters(viewState.filterState, viewState.allFilterOptions, viewState.originalList)
    }

    // set up filters and contents
    private fun renderFilters(
        filterState: FilterState,
        allFilters: List<FilterOption>,
        originalList: List<ArchiveIssue>
    ) = when(filterState) {
        is FilterState.Expanded -> {
            // The decade count is the number of selected options, not the number of available
            // ones.
            findFilterFragment()?.setDecadeCount(filterState.selectedFilterOptions.size)

            // Builds one card per entry in allFilters. Counts are taken from originalList rather
            // than activeList, so they reflect the whole archive and not the current filtered
            // view.
            allFilters.map { filterOption ->
                val selectedState = filterState.selectedFilterOptions.contains(filterOption)
                // This scans all of originalList once per option, so the work grows as options
                // times issues.
                val negotiatedFilteredCount = countMatchingIssues(filterOption, originalList)
                filterCardTransformer.createCard(filterOption, selectedState, negotiatedFilteredCount)
            }.run {
                // If no filter dialog is showing, the built cards are discarded.
                findFilterFragment()?.setItems(this)
            }
        }
        is FilterState.Collapsed -> {
            // A Collapsed state dismisses the dialog only if one is found, and does nothing
            // otherwise.
            findFilterFragment()?.dismiss()
        }
    }

    // scroll back to the top upon changing the filter and reloading the content.
    private fun submitIssues(items: List<PinwheelDataItem<ContentItem>>, shouldResetPosition: Boolean) {
        // The scroll runs in the callback given to submitListSafely, after the list has been
        // handed over, so it uses the new items.
        pinwheelPagedAdapter.submitListSafely(items) {
            if (shouldResetPosition) {
                binding.recycler.scrollToPosition(0)
            }
        }
    }

    // update the sort dialog items while expanded, otherwise dismiss the sort dialog if it is showing.
    private fun updateBottomSheet(
        sortState: SyteToBottomSheetStatus,
        sortOptions: List<PinwheelDataItem<ContentItem>>
    ) {
        // While EXPANDED, the sort dialog, if present, gets the latest options on every render.
        if(sortState == SyteToBottomSheetStatus.EXPANDED) {
            findSortFragment()?.submitItems(sortOptions)
        } else {
            // The == true check treats a missing fragment or dialog as not showing, so dismiss is
            // only called on a visible dialog.
            val isShowing = findSortFragment()?.dialog?.isShowing == true

            if(isShowing) {
                findSortFragment()?.dismiss()
            }
        }
    }

    // loading the active issues into the paging adapter.
    private fun renderIssues(viewState: SyteToViewState) {
        // Only activeList is rendered. originalList is used only for the filter counts.
        val issues = viewState.activeList.map { issue ->
            syteToCardTransformer.mapToCardData(issue)
        }
        // Only APPLY_FILTERS jumps back to the top. UPDATE_DATA and RESTORE keep the current
        // position.
        submitIssues(issues, viewState.status == SyteToViewStateStatus.APPLY_FILTERS)
        // The dialogs are updated after the issue list on every data render.
        renderDialogState(viewState)
    }

    // rendering logic for each view state
    override fun renderWithSavedState(viewState: SyteToViewState, savedState: Bundle?) {
        // Statuses not listed here leave the view unchanged.
        when (viewState.status) {
            SyteToViewStateStatus.UPDATE_DATA, SyteToViewStateStatus.APPLY_FILTERS -> {
                renderIssues(viewState)
            }
            SyteToViewStateStatus.EMPTY -> {
                showEmptyState()
            }
            SyteToViewStateStatus.ERROR -> {
                showEmptyState()
            }
            SyteToViewStateStatus.RESTORE -> {
                renderIssues(viewState)
                // Scroll state is restored after the issues are submitted. A null scrollState or a
                // missing layout manager skips the restore.
                viewState.scrollState?.let { binding.recycler.layoutManager?.onRestoreInstanceState(it) }
            }
            else -> {}
        }
    }

    // Keep track of scroll changes anywhere in-between.
    override val intentSources: List<Observable<out FilterAction>> get() = listOf(
        scrollStateRelay.map {
            // Each Resume event snapshots the recycler's layout state; the value is null when no
            // layout manager is set. The getter builds a new list, and a new adapter stream, on
            // each access.
            FilterAction.SaveScrollState(
                binding.recycler.layoutManager?.onSaveInstanceState()
            )
        },
        createPagedAdapterEvents()
    )

    /**
     * Clears disposables2 before the base class handles the stop.
     */
    override fun onStopped() {
        disposables2.clear()
        super.onStopped()
    }

    // click actions for intents and bottom sheet activation
    override fun onBound() {
        // The base setup runs first, then the toolbar shows only the up button.
        super.onBound()
        toolbarHelper.showUpOnly()
        // Every up-navigation event calls goBack. The subscription is passed to track().
        upNavigationRelay.subscribe {
                activityHelper.goBack()
            }.track()

        // A dialog still held by the FragmentManager, for example after recreation, gets its
        // intent streams wired again here, because no click opened it in this view.
        findSortFragment()?.run {
            addSortIntentSources(this)
        }

        findFilterFragment()?.run {
            addFilterIntentSources(this)
        }
        // Setting up the recycler also binds the sort and filter button clicks, so the dialogs can
        // only be opened once this has run.
        setupRecyclerView()
    }

    companion object {
        /**
         * These tags are used both to show the dialogs and to find them again, so each pair must
         * stay identical.
         */
        private const val FILTER_TAG = "com.evtetec.libissuearchive.sort_filter.FilterFragment"
        private const val SORT_TAG = "com.evtetec.libissuearchive.sort_filter.SortFragment"
    }
}
