/*
 * Builds the settings host activity component from its factory and the SettingsDependencies. It
 * exposes that component's cycle as an MviViewBinder over generic MviIntent and ViewState. It also
 * supplies a function that turns a page id into a LoadPage intent.
 */
package com.evtetec.settings.injection.hostactivity

import com.evtetec.mvi.MviViewBinder as AndroidMviCycleFacade
import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.ViewState as MviViewState
import app.settings.SettingsDependencies
import settings.SettingsIntent

class SettingsHostActivityModule {

    fun provideMviCycleFacade(subcomponent: SettingsHostActivityComponent): AndroidMviCycleFacade<MviIntent, MviViewState> {
        return subcomponent.getCycle() as AndroidMviCycleFacade<MviIntent, MviViewState>
    }

    fun provideSettingsSubcomponent(
        builder: SettingsHostActivityComponent.Factory,
        settingsDependencies: SettingsDependencies
    ): SettingsHostActivityComponent {
        return builder.withDependencies(settingsDependencies)
            .build()
    }

    /**
     * Each call of the returned function creates a new LoadPage for the given page id.
     */
    fun provideLoadPageMviIntentFactory(): (String) -> MviIntent = { pageId ->
        SettingsIntent.LoadPage(pageId)
    }
}
