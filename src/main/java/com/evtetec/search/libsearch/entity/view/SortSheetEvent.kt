package com.evtetec.search.libsearch.entity.view

import app.entity.EntitySortItem

/**
 * Events the sort sheet emits: a chosen sort, or the sheet closing.
 */
sealed class SortSheetEvent {
    data class ApplySort(val selectedSort: EntitySortItem) : SortSheetEvent()
    object Dismiss : SortSheetEvent()
}
