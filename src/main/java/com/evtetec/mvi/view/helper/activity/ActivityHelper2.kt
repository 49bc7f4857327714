/*
 * Action bar helper for a toolbar activity whose showUpButton clears the activity's back-press
 * block instead of changing the action bar.
 */
package com.evtetec.mvi.view.helper.activity

import com.evtetec.mvi.MviToolbarActivity

class ActivityHelper2(activity: MviToolbarActivity<*>) : ActionBarHelper(activity) {
    private val toolbarActivity = activity
    private val toolbarId = activity.toolbarId

    override fun showUpButton() {
        toolbarActivity.blockBackPress = false
    }
}
