/*
 * Builds a MenuHelper and an ActivityHelper2, each a new instance wrapping the same
 * MviToolbarActivity passed in, whatever its type argument.
 */
package com.evtetec.dependencyinjection

import com.evtetec.mvi.MviToolbarActivity
import com.evtetec.mvi.view.helper.activity.ActivityHelper2
import com.evtetec.mvi.view.helper.activity.MenuHelper

class MenuModule() {
    fun provideMenuHelper(activity: MviToolbarActivity<*>): MenuHelper {
        return MenuHelper(activity)
    }

    fun provideToolbarActivityHelper(activity: MviToolbarActivity<*>): ActivityHelper2 {
        return ActivityHelper2(activity)
    }
}
