package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

/**
 * Holds the selected sort, filters and view options. With nothing selected, the sort is null
 * and the lists are empty.
 */
@JsonClass(generateAdapter = true)
data class ContentSiftingInfo(
    val selectedSort: String? = null,
    val selectedFilters: List<SelectedFilter> = emptyList(),
    val selectedViewOptions: List<SelectedViewOption> = emptyList()
)
