/*
 * Creates a FilterMenuFragment whose arguments carry the given filters as a parcelable list under
 * a private key, copied into an ArrayList because putParcelableArrayList takes one.
 */
package filter.datepicker

import android.os.Bundle
import com.evtetec.model.core.FilterOption2

private const val ARG_FILTER_LIST_FILTER_MENU_FRAGMENT = "argFilterListFilterMenuFragment"

internal object FilterMenuFragmentFactory {

    fun create(filters: List<FilterOption2>): FilterMenuFragment {
        val fragment = FilterMenuFragment()
        val bundle = Bundle().apply {
            putParcelableArrayList(ARG_FILTER_LIST_FILTER_MENU_FRAGMENT, ArrayList(filters))
        }
        fragment.arguments = bundle
        return fragment
    }
}
