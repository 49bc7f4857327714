/*
 * Wraps a LayoutSection with paging info and the current filter, sort and view selections, and
 * derives the action bar's contents from it. Each lazy property scans the action bar items, takes
 * the first item that castOrNull turns into one subtype, and falls back to an empty list, a
 * default ActionBarItem2 or null when there is none.
 */
package com.evtetec.prinotia.viewmodel

import com.evtetec.model.core.ActionBarItem2
import com.evtetec.model.core.DisplayOptionItem2
import com.evtetec.model.core.FilterOption2
import com.evtetec.model.core.NavigationTarget
import com.evtetec.model.core.SearchFilter
import com.evtetec.model.core.SortOption2
import com.evtetec.model.core.SortOptionSelectionState
import com.evtetec.model.core.ViewOption
import com.evtetec.model.core.ViewOptionSelectionState
import app.query.LayoutSection
import util.castOrNull

/**
 * The lazy values are declared in the body, so they are left out of equals, hashCode and copy, and
 * each copy rescans the action bar on first access.
 */
data class FeedConfiguration(
    val layoutSection: LayoutSection,
    val pagingInfo: NextPageState,
    val filterOptionsState: List<FilterOption2> = emptyList(),
    val sortOptionsState: List<SortOptionSelectionState> = emptyList(),
    val viewOptionsState: List<ViewOptionSelectionState> = emptyList(),
    val initialFocusedComponentId: String? = null,
    val scrollToTopOnContentRefresh: Boolean = false
) {
    /**
     * Computed once per instance. Falls back to a default ActionBarItem2 when the action bar has
     * no direct item.
     */
    val actionBarItem: ActionBarItem2 by lazy {
        layoutSection.actionBar.items
            .firstNotNullOfOrNull { it.castOrNull(LayoutSection.ActionBar.ActionBarItem.DirectItem::class.java) }
            ?.actionBarItem
            ?: ActionBarItem2()
    }
    /**
     * This is read through on every access and is not cached, unlike the lazy properties.
     */
    val layoutSectionModel: NavigationTarget get() = layoutSection.dataSource

    /**
     * Unlike the list properties, this stays null when no DisplayOptionItem exists, so callers
     * must handle null.
     */
    val displayOptionItem: DisplayOptionItem2? by lazy {
        layoutSection.actionBar.items
            .firstNotNullOfOrNull { it.castOrNull(LayoutSection.ActionBar.ActionBarItem.DisplayOptionItem::class.java) }
            ?.displayOption
    }

    val filterOptions: List<SearchFilter> by lazy {
        layoutSection.actionBar.items
            .firstNotNullOfOrNull { it.castOrNull(LayoutSection.ActionBar.ActionBarItem.FilterItem::class.java) }
            ?.filterOptions
            ?: emptyList()
    }

    val sortOptions: List<SortOption2> by lazy {
        layoutSection.actionBar.items
            .firstNotNullOfOrNull { it.castOrNull(LayoutSection.ActionBar.ActionBarItem.SortItem::class.java) }
            ?.sorts
            ?.sortOptions
            ?: emptyList()
    }

    val viewOptions: List<ViewOption> by lazy {
        layoutSection.actionBar.items
            .firstNotNullOfOrNull { it.castOrNull(LayoutSection.ActionBar.ActionBarItem.ViewOptionItem::class.java) }
            ?.viewOptions
            ?: emptyList()
    }
}
