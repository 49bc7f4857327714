/*
 * Builds a FragmentHelper for a toolbar fragment and its host activity, and hands it out as an
 * ActionBarHelper so callers depend only on that type.
 */
package com.evtetec.dependencyinjection

import androidx.appcompat.app.AppCompatActivity
import com.evtetec.mvi.MviToolbarFragment
import com.evtetec.mvi.view.helper.activity.ActionBarHelper
import com.evtetec.mvi.view.helper.activity.FragmentHelper

class FragmentHelperModule() {
    fun provideFragmentHelper(
        fragment: MviToolbarFragment<*>,
        activity: AppCompatActivity
    ): ActionBarHelper {
        return FragmentHelper(fragment, activity)
    }
}
