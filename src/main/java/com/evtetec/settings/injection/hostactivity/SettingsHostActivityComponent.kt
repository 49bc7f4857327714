/*
 * Declares an abstract MVI component typed on settings intents and view states, whose factory must
 * receive dependencies before build.
 */
package com.evtetec.settings.injection.hostactivity

import com.evtetec.dependencyinjection.MviComponent
import app.settings.SettingsDependencies
import settings.SettingsIntent
import viewstate.SettingsViewState

abstract class SettingsHostActivityComponent : MviComponent<SettingsIntent, SettingsViewState>() {

    interface Factory {
        fun withDependencies(dependencies: SettingsDependencies): Factory

        fun build(): SettingsHostActivityComponent
    }
}
