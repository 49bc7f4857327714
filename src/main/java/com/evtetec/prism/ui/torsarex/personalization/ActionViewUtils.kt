package com.evtetec.prism.ui.torsarex.personalization

import app.card2.ComponentAction
import com.evtetec.extensions.setGone
import com.evtetec.extensions.showOrInvisible
import databinding.ActionItemLayoutBinding
import hs.p_2

/**
 * Passing true shows the icon and enables taps. Passing false shows the spinner and disables taps.
 */
fun ActionItemLayoutBinding.setActionLoading(isLoading: Boolean) {
    actionSpinner.showOrInvisible(!isLoading)
    actionIcon.showOrInvisible(isLoading)
    root.isEnabled = isLoading
}

fun ActionItemLayoutBinding.hideAction() = run {
    root.setGone()
    p_2.i0<ComponentAction>()
}
