/*
 * Shared helpers that the bookmark and download bindings use to toggle or remove an action item
 * row.
 */
package com.evtetec.prism.ui.torsarex.personalization

import app.card2.ComponentAction
import com.evtetec.extensions.setGone
import com.evtetec.extensions.showOrInvisible
import databinding.ActionItemLayoutBinding
import io.reactivex.Observable

/**
 * Passing true makes the spinner invisible (keeping its space), shows the icon and enables the
 * row; false does the reverse.
 */
fun ActionItemLayoutBinding.setActionLoading(isLoading: Boolean) {
    actionSpinner.showOrInvisible(!isLoading)
    actionIcon.showOrInvisible(isLoading)
    root.isEnabled = isLoading
}

/**
 * Removes the row from layout and returns an empty stream, so callers get no clicks from it.
 */
fun ActionItemLayoutBinding.hideAction() = run {
    root.setGone()
    Observable.empty<ComponentAction>()
}
