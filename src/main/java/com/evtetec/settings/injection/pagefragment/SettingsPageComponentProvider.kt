/*
 * Assembles a settings page subcomponent from a builder by attaching a module that wraps the given
 * fragment and the shared settings dependencies, then building it.
 */
package com.evtetec.settings.injection.pagefragment

import com.evtetec.settings.SettingsPageFragment
import app.settings.SettingsDependencies

class SettingsPageComponentProvider {
    fun createComponent(
        builder: SettingsPageSubcomponent.Builder,
        fragment: SettingsPageFragment,
        dependencies: SettingsDependencies
    ): SettingsPageSubcomponent = builder
            .withModule(SettingsPageFragmentModule(fragment))
            .withDependencies(dependencies)
            .build()
}
