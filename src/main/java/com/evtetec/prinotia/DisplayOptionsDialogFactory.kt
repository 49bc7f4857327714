/*
 * Builds a DisplayOptionsDialogFragment whose arguments Bundle carries a parcelable ArrayList copy
 * of the given options, which the fragment reads once its view is created.
 */
package com.evtetec.prinotia

import android.os.Bundle
import com.evtetec.prinotia.displayOptions.DisplayOptionDetail

fun newInstance(displayOptions: List<DisplayOptionDetail>): DisplayOptionsDialogFragment {
    val fragment = DisplayOptionsDialogFragment()
    val bundle = Bundle()
    bundle.putParcelableArrayList(
        DisplayOptionsDialogFragment.ARGUMENT_DISPLAY_OPTIONS,
        ArrayList(displayOptions)
    )
    fragment.arguments = bundle
    return fragment
}
