/*
 * Builds a SortMenuFragment that carries the given sort options in its arguments bundle.
 */
@file:JvmName("SortMenuFragmentFactory")

package app.sortmenu

import android.os.Bundle
import com.evtetec.model.core.SortOptionSelectionState

fun create(sorts: List<SortOptionSelectionState>): SortMenuFragment {
    val sortMenu = SortMenuFragment()
    val bundle = Bundle()
    // The ArrayList copy fits putParcelableArrayList's parameter type.
    bundle.putParcelableArrayList("argSortOptionsListSortMenuFragment", ArrayList(sorts))
    sortMenu.arguments = bundle
    return sortMenu
}
