/*
 * Builds a view menu fragment whose arguments carry the given view options as a parcelable list.
 */
package app.viewmenu.fragment

import android.os.Bundle
import com.evtetec.model.core.ViewOptionSelectionState

internal fun newInstance(viewOptions: List<ViewOptionSelectionState>): ViewMenuBottomSheetFragment {
    val fragment = ViewMenuBottomSheetFragment()
    val bundle = Bundle().apply {
        // ArrayList copies the list, because putParcelableArrayList takes an ArrayList.
        putParcelableArrayList("ViewOptionsListViewMenuFragment", ArrayList(viewOptions))
    }

    fragment.arguments = bundle
    return fragment
}
