/*
 * Builds an OverflowDialogFragment and packs the title, the loading flag and the items into its
 * arguments Bundle. When the flag is true, the fragment shows a progress bar instead of the items.
 */
package com.evtetec.prinotia

import android.os.Bundle
import com.evtetec.prinotia.overflow.OverflowComponentDetail

fun newInstance(
    title: String,
    showLoadingBar: Boolean,
    overflowItems: List<OverflowComponentDetail>
): OverflowDialogFragment {
    val fragment = OverflowDialogFragment()
    val bundle = Bundle()
    bundle.putString(OverflowDialogFragment.ARGUMENT_OVERFLOW_TITLE, title)
    bundle.putBoolean(OverflowDialogFragment.ARGUMENT_OVERFLOW_LOADING, showLoadingBar)
    bundle.putParcelableArrayList(
        OverflowDialogFragment.ARGUMENT_OVERFLOW_ITEM_LIST,
        ArrayList(overflowItems)
    )
    fragment.arguments = bundle
    return fragment
}
