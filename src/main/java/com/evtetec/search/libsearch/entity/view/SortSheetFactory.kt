/*
 * Builds an EntitySortBottomSheet and stores its title, selected item and options in the arguments
 * Bundle, using the same keys the sheet reads in onViewCreated.
 */
package com.evtetec.search.libsearch.entity.view

import android.os.Bundle
import androidx.annotation.StringRes
import app.entity.EntitySortItem

fun newInstance(
    @StringRes title: Int,
    selectedItem: EntitySortItem,
    sortItems: List<EntitySortItem>
): EntitySortBottomSheet {
    val args = Bundle()
    args.putInt("ARGUMENT_FRAGMENT_ENTITY_SORT_TITLE", title)
    args.putParcelable("ARGUMENT_FRAGMENT_ENTITY_SORT_SELECTED_ITEM", selectedItem)
    // The list is copied into an ArrayList because putParcelableArrayList accepts only that type.
    args.putParcelableArrayList("ARGUMENT_FRAGMENT_ENTITY_SORT_ITEMS", ArrayList(sortItems))

    val fragment = EntitySortBottomSheet()
    fragment.arguments = args
    return fragment
}
