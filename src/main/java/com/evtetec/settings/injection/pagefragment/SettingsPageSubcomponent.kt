/*
 * Declares the settings page component as an MVI component over page actions and page view states,
 * built through the nested builder.
 */
package com.evtetec.settings.injection.pagefragment

import com.evtetec.dependencyinjection.MviComponent
import com.evtetec.settings.view.pagefragment.PageAction
import com.evtetec.settings.viewmodel.pagefragment.PageViewState
import app.settings.SettingsDependencies

abstract class SettingsPageSubcomponent : MviComponent<PageAction, PageViewState>() {
    /**
     * Both setters return the builder so calls chain; the provider sets the module, then
     * dependencies, then builds.
     */
    interface Builder {
        fun withDependencies(dependencies: SettingsDependencies): Builder
        fun withModule(settingsPageFragmentModule: SettingsPageFragmentModule): Builder
        fun build(): SettingsPageSubcomponent
    }
}
