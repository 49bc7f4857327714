/*
 * Switches an activity's support action bar between up-only, up-with-title and cleared states.
 * Each call is skipped when the activity has no support action bar.
 */
package com.evtetec.mvi.view.helper.activity

import androidx.appcompat.app.AppCompatActivity

sealed class ActionBarHelper(private val activity: AppCompatActivity) {
    /**
     * Unlike showUpOnly, this leaves title visibility unchanged.
     */
    open fun showUpButton() {
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    fun showUpOnly() {
        activity.supportActionBar?.also {
            showUpOnly(it)
        }
    }

    fun showUpAndTitle() {
        activity.supportActionBar?.also {
            showUpAndTitle(it)
        }
    }

    fun hideNavigation() {
        activity.supportActionBar?.also {
            resetActionBar(it)
        }
    }
}
