/*
 * Lists the results the SyteToViewModel processes, covering initial data, paging, retry and
 * refresh, scroll saving, sorting, filtering, the bottom sheet and opening or closing an item.
 * Each is an MviResult, and SyteToSideEffectFactory turns only OpenAlmeTro into a side effect.
 */
package com.evtetec.libissuearchive.viewmodel

import android.os.Parcelable
import app.content5.ContentItem
import com.evtetec.api.unison.raw.issue.ArchiveIssue
import com.evtetec.libissuearchive.filter.FilterOption
import com.evtetec.mvi.MviResult
import sortfilter.SortOptionCardData

sealed class SyteToIntent : MviResult {
    data class Initialize(
        val initialData: List<ArchiveIssue>,
        val filterOptions: List<FilterOption>
    ): SyteToIntent()

    object LoadMore : SyteToIntent()

    /**
     * The scroll state may be null, matching the nullable scrollState field of SyteToViewState.
     */
    data class SaveScrollState(
        val scrollState: Parcelable?
    ): SyteToIntent()

    object Retry : SyteToIntent()

    object Refresh : SyteToIntent()

    object OpenBottomSheet : SyteToIntent()
    object CloseBottomSheet : SyteToIntent()
    data class ApplySort(val item: SortOptionCardData, val reorder: Boolean) : SyteToIntent()
    object ClearSort : SyteToIntent()
    object ClearFilters : SyteToIntent()
    data class SelectFilter(val option: FilterOption) : SyteToIntent()
    data class DeselectFilter(val option: FilterOption) : SyteToIntent()
    data class OpenAlmeTro(val data: ContentItem) : SyteToIntent()
    object CloseAlmeTro : SyteToIntent()


}
