/*
 * Top-level setters used by ActionBarHelper. Each public function forwards to a private one that
 * sets the up arrow and title flags together, so no earlier flag state carries over.
 */
package com.evtetec.mvi.view.helper.activity

import androidx.appcompat.app.ActionBar

fun resetActionBar(actionBar: ActionBar) = clearNavigation(actionBar)

fun showUpOnly(actionBar: ActionBar) = enableUp(actionBar)

fun showUpAndTitle(actionBar: ActionBar) = enableUpWithTitle(actionBar)

/**
 * Turns both flags off without hiding the bar.
 */
private fun clearNavigation(actionBar: ActionBar) = with(actionBar) {
    setDisplayHomeAsUpEnabled(false)
    setDisplayShowTitleEnabled(false)
}

private fun enableUp(actionBar: ActionBar) = with(actionBar) {
    setDisplayHomeAsUpEnabled(true)
    setDisplayShowTitleEnabled(false)
}

private fun enableUpWithTitle(actionBar: ActionBar) = with(actionBar) {
    setDisplayHomeAsUpEnabled(true)
    setDisplayShowTitleEnabled(true)
}
