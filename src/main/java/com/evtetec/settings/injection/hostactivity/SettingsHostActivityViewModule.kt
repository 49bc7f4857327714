/*
 * Builds the settings host activity's view from the activity helper, fragment manager and
 * saved-state registry, with an error callback passed last.
 */
package com.evtetec.settings.injection.hostactivity

import androidx.fragment.app.FragmentManager
import androidx.savedstate.SavedStateRegistry
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.settings.view.hostactivity.SettingsHostActivityView
import com.evtetec.settings.view.pagefragment.SettingsPageFragmentView

class SettingsHostActivityViewModule {
    /**
     * The return type is inferred from the constructor call, so callers receive a
     * SettingsHostActivityView.
     */
    fun provideView(
        activityHelper: ActivityHelper,
        fragmentManager: FragmentManager,
        savedStateRegistry: SavedStateRegistry,
        exceptionHandler: (String, Throwable) -> Unit
    ) = SettingsHostActivityView(
        activityHelper,
        fragmentManager,
        savedStateRegistry
    ) {
        // Errors from this view are reported under SettingsHostActivityView's class name.
        exceptionHandler(SettingsHostActivityView::class.java.name, it)
    }
}
