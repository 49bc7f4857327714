/*
 * Reduces each SyteToIntent into the next SyteToViewState. Initialize builds a fresh state; every
 * other intent copies the current one. originalList is left as loaded and is the source for every
 * filter pass. activeList is what the screen shows, produced by filtering originalList and then
 * sorting the result. Filter choices are staged in FilterState.Expanded and only committed to
 * appliedFilterOptions and activeList when ClearFilters runs applyFilters. Reordering a sort and
 * applying filters also update syteToContextBuilder and send an event through the courier, so
 * those two paths have side effects beyond the returned state.
 */
package com.evtetec.libissuearchive.viewmodel

import app.syteto.SyteToDefaults
import app.syteto.SyteToEmptyState
import app.syteto.SyteToTextContextBuilder
import com.evtetec.api.unison.raw.issue.ArchiveIssue
import com.evtetec.courier.SendingCourier
import com.evtetec.libissuearchive.filter.FilterOption
import com.evtetec.libissuearchive.sort.SortOption
import com.evtetec.libissuearchive.sort.SortOption.DATE_PUBLISHED_ASCENDING
import com.evtetec.libissuearchive.sort.SortOption.DATE_PUBLISHED_DESCENDING
import com.evtetec.mvi.Reducer
import sortfilter.SortOptionCardData
import sortfilter.SortOptionItemCreator

class SyteToViewStateFactory(
    private val sortCardTransformer: SortOptionItemCreator,
    private val courier: SendingCourier,
    private val syteToContextBuilder: SyteToTextContextBuilder
) : Reducer<SyteToIntent, SyteToViewState> {

    override fun reduce(
        currentViewState: SyteToViewState,
        result: SyteToIntent
    ): SyteToViewState {
        return when (result) {
            is SyteToIntent.Initialize -> toLoadedState(result)
            is SyteToIntent.Retry -> currentViewState.copy(status = SyteToViewStateStatus.RESTORE)
            is SyteToIntent.LoadMore -> currentViewState.copy(status = SyteToViewStateStatus.ERROR)
            is SyteToIntent.SaveScrollState -> applyResult(currentViewState, result)
            is SyteToIntent.OpenAlmeTro -> currentViewState.copy(status = SyteToViewStateStatus.RESTORE)
            is SyteToIntent.Refresh -> showSortSheet(currentViewState)
            is SyteToIntent.CloseAlmeTro -> revertFilters(currentViewState)
            is SyteToIntent.ClearSort -> hideSortSheet(currentViewState)
            is SyteToIntent.OpenBottomSheet -> resetSelection(currentViewState)
            is SyteToIntent.ApplySort -> applySortOption(
                currentViewState,
                result.item,
                result.reorder
            )
            is SyteToIntent.ClearFilters -> applyFilters(currentViewState)
            is SyteToIntent.SelectFilter -> selectFilter(currentViewState, result.option)
            is SyteToIntent.DeselectFilter -> setFilter(currentViewState, result.option)
            is SyteToIntent.CloseBottomSheet -> clearFilters(currentViewState)
        }
    }

    /**
     * The first loaded state shows newest issues first. It marks only the descending card as
     * selected, hides the sort sheet and collapses the filters.
     */
    private fun toLoadedState(result: SyteToIntent.Initialize) =
        SyteToViewState(
            status = SyteToViewStateStatus.UPDATE_DATA,
            activeList = sortIssues(DATE_PUBLISHED_DESCENDING, result.initialData),
            originalList = result.initialData,
            allFilterOptions = result.filterOptions,
            sortState = SyteToBottomSheetStatus.HIDDEN,
            sortOptions = defaultSortOptions().map {
                sortCardTransformer.createSortItem(
                    it,
                    it == DATE_PUBLISHED_DESCENDING
                )
            },
            filterState = FilterState.Collapsed
        )

    /**
     * When reorder is false, the state comes back unchanged and neither the context builder nor
     * the courier is called.
     */
    private fun applySortOption(
        currentViewState: SyteToViewState,
        item: SortOptionCardData,
        reorder: Boolean
    ): SyteToViewState {
        return if (reorder) {
            syteToContextBuilder.setSortOption(item.sortOption)
            courier.send(SyteToEmptyState)
            // Sorts the current activeList rather than originalList, so any applied filter stays
            // in effect. The selected card is rebuilt to match item.sortOption.
            currentViewState.copy(
                status = SyteToViewStateStatus.UPDATE_DATA,
                activeList = sortIssues(item.sortOption, currentViewState.activeList),
                sortState = SyteToBottomSheetStatus.HIDDEN,
                sortOptions = defaultSortOptions().map {
                    sortCardTransformer.createSortItem(
                        it,
                        it == item.sortOption
                    )
                },
                filterState = FilterState.Collapsed
            )
        } else {
            currentViewState
        }
    }

    /**
     * Commits the staged filter selection: it filters originalList, re-sorts with the currently
     * selected sort card and records the selection as applied.
     */
    private fun applyFilters(currentViewState: SyteToViewState): SyteToViewState {
        // Empty when the filter panel is collapsed, which makes filterIssues fall back to the full
        // list.
        val selectedFilters = selectedFilters(currentViewState)
        val filteredList = filterIssues(selectedFilters, currentViewState)
        val selectedSort = findSelectedSortCard(currentViewState)
        syteToContextBuilder.setFilterItems(selectedFilters.map {
            it.resourceId
        })
        courier.send(SyteToDefaults)
        return currentViewState.copy(
            status = if (currentViewState.appliedFilterOptions == selectedFilters) {
                SyteToViewStateStatus.UPDATE_DATA
            } else {
                SyteToViewStateStatus.APPLY_FILTERS
            },
            activeList = sortIssues(selectedSort.sortOption, filteredList),
            filterState = FilterState.Collapsed,
            appliedFilterOptions = selectedFilters
        )
    }

    private fun setFilter(currentViewState: SyteToViewState, opt: FilterOption) =
        currentViewState.copy(
            filterState = FilterState.Expanded(removeFilterOption(opt, currentViewState))
        )

    private fun selectFilter(currentViewState: SyteToViewState, opt: FilterOption) =
        currentViewState.copy(
            filterState = FilterState.Expanded(addFilterOption(opt, currentViewState))
        )

    private fun removeFilterOption(option: FilterOption, currentViewState: SyteToViewState) =
        currentViewState.filterState.let {
            if (it is FilterState.Expanded) {
                // List minus removes only the first occurrence. When the panel is collapsed,
                // removing yields an empty expanded selection.
                it.selectedFilterOptions - option
            } else {
                emptyList()
            }
        }

    private fun addFilterOption(option: FilterOption, currentViewState: SyteToViewState) =
        currentViewState.filterState.let {
            if (it is FilterState.Expanded) {
                // Plus appends without checking for duplicates. A collapsed panel starts a new
                // selection holding only this option.
                it.selectedFilterOptions + option
            } else {
                listOf(option)
            }
        }

    private fun selectedFilters(currentViewState: SyteToViewState) =
        currentViewState.filterState.let {
            if (it is FilterState.Expanded) {
                it.selectedFilterOptions
            } else {
                emptyList()
            }
        }

    /**
     * first throws if no sort card is marked selected. Toggling and initialization always mark
     * exactly one.
     */
    private fun findSelectedSortCard(currentViewState: SyteToViewState) =
        currentViewState
            .sortOptions
            .first {
                (it.data as SortOptionCardData).selected
            }
            .let {
                it.data as SortOptionCardData
            }

    /**
     * Each selected option contributes the original issues whose cover year falls in its inclusive
     * range, and the groups are concatenated. An issue matching two options appears twice, and
     * issues with a null year never match. For example, an option spanning 2000 to 2005 keeps a
     * 2003 issue.
     */
    private fun filterIssues(
        selectedFilters: List<FilterOption>,
        currentViewState: SyteToViewState
    ) =
        selectedFilters
            .asSequence()
            .flatMap { option ->
                currentViewState.originalList
                    .asSequence()
                    .filter { issue ->
                        val issueDate = issue.coverDate.year
                        issueDate != null && issueDate >= option.startYear && issueDate <= option.endYear
                    }
            }
            .toList()
            .let { filterList ->
                if (filterList.isEmpty()) {
                    // No selection or no match both show the full original list.
                    currentViewState.originalList
                } else {
                    filterList
                }
            }

    /**
     * Descending swaps the comparison arguments. sortedWith is stable, so issues with equal dates
     * keep their input order.
     */
    private fun sortIssues(
        sortOption: SortOption,
        filteredList: List<ArchiveIssue>
    ): List<ArchiveIssue> {
        return when (sortOption) {
            SortOption.DATE_PUBLISHED_DESCENDING -> {
                filteredList.sortedWith { old, new -> compareValues(new.published, old.published) }
            }
            SortOption.DATE_PUBLISHED_ASCENDING -> {
                filteredList.sortedWith { old, new -> compareValues(old.published, new.published) }
            }
        }
    }

    /**
     * Resets the staged selection to the last applied one, hides the sort sheet and leaves
     * activeList alone.
     */
    private fun revertFilters(currentViewState: SyteToViewState) =
        currentViewState.copy(
            filterState = FilterState.Expanded(currentViewState.appliedFilterOptions),
            status = SyteToViewStateStatus.UPDATE_DATA,
            sortState = SyteToBottomSheetStatus.HIDDEN
        )

    /**
     * Empties only the staged selection. appliedFilterOptions and activeList stay the same until
     * applyFilters runs.
     */
    private fun clearFilters(currentViewState: SyteToViewState) =
        currentViewState.copy(
            filterState = FilterState.Expanded(emptyList()),
            status = SyteToViewStateStatus.UPDATE_DATA
        )

    /**
     * Expands the sort sheet and collapses the filters.
     */
    private fun showSortSheet(
        currentViewState: SyteToViewState
    ) =
        currentViewState.copy(
            sortState = SyteToBottomSheetStatus.EXPANDED,
            status = SyteToViewStateStatus.UPDATE_DATA,
            filterState = FilterState.Collapsed
        )

    /**
     * Keeps the saved scroll state.
     */
    private fun applyResult(
        currentViewState: SyteToViewState,
        result: SyteToIntent.SaveScrollState
    ) =
        currentViewState.copy(
            scrollState = result.scrollState
        )

    /**
     * This list order is the order in which the sort cards are built.
     */
    private fun defaultSortOptions(): List<SortOption> = listOf(
        DATE_PUBLISHED_DESCENDING,
        DATE_PUBLISHED_ASCENDING
    )

    /**
     * Collapsing drops the staged selection. The next selectFilter starts from that single option.
     */
    private fun resetSelection(currentViewState: SyteToViewState) =
        currentViewState.copy(
            filterState = FilterState.Collapsed
        )

    /**
     * Unlike revertFilters, this hides the sheet without changing status or filter state.
     */
    private fun hideSortSheet(
        currentViewState: SyteToViewState
    ) =
        currentViewState.copy(
            sortState = SyteToBottomSheetStatus.HIDDEN
        )
}
