/*
 * Holds one immutable snapshot of the screen: the active and original issue lists, the saved
 * scroll position, the sort sheet status and options, and the filter expansion with all and
 * applied filter options.
 */
package com.evtetec.libissuearchive.viewmodel

import android.os.Parcelable
import app.content5.ContentItem
import com.evtetec.api.unison.raw.issue.ArchiveIssue
import com.evtetec.libissuearchive.filter.FilterOption
import com.evtetec.mvi.ViewState
import pinwheel.PinwheelDataItem

/**
 * Only status, sortState, sortOptions and filterState have no defaults, so every construction must
 * supply them.
 */
data class SyteToViewState (
    val status: SyteToViewStateStatus,
    val activeList: List<ArchiveIssue> = emptyList(),
    val scrollState: Parcelable? = null,
    val sortState: SyteToBottomSheetStatus,
    val sortOptions: List<PinwheelDataItem<ContentItem>>,
    val originalList: List<ArchiveIssue> = emptyList(),
    val filterState: FilterState,
    val allFilterOptions: List<FilterOption> = emptyList(),
    val appliedFilterOptions: List<FilterOption> = emptyList(),
): ViewState
