/*
 * Supplies the settings host activity's view model and its collaborators. provideViewModel
 * registers a creation lambda for the view model class, which combines the result factory, the
 * state and effect reducers, the error handler and the breadcrumb listener. It then asks a
 * ViewModelProvider scoped to the activity for the instance. The other provide methods build the
 * reducers and result factory that feed it, plus a fragment provider filtered to settings page
 * fragments.
 */
package com.evtetec.settings.injection.hostactivity

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.evtetec.settings.SettingsHostActivity
import com.evtetec.settings.SettingsPageFragment
import com.evtetec.settings.viewmodel.hostactivity.HostActivityEffectReducer
import com.evtetec.settings.viewmodel.hostactivity.HostActivityStateReducer
import com.evtetec.settings.viewmodel.hostactivity.SettingsHostActivityResultFactory
import settings.SettingsResponse
import settingsviewmodel.SettingsHostActivityViewModel
import app.token.TokenStore
import app.fragment.viewmodel.BreadcrumbListener
import app.fragment.viewmodel.PredicateFragmentProvider
import app.fragment.viewmodel.ViewModelFactoryBuilder
import javax.inject.Provider

class SettingsHostActivityViewModelModule {
    fun provideViewModel(
        activity: SettingsHostActivity,
        resultFactory: Provider<SettingsHostActivityResultFactory>,
        viewStateFactory: Provider<HostActivityStateReducer>,
        sideEffectFactory: Provider<HostActivityEffectReducer>,
        exceptionHandler: (String, Throwable) -> Unit,
        breadCrumber: BreadcrumbListener
    ): SettingsHostActivityViewModel {
        val provider =
            ViewModelFactoryBuilder().addProvider(SettingsHostActivityViewModel::class.java) {
                SettingsHostActivityViewModel(
                    resultFactory.get(),
                    viewStateFactory.get(),
                    sideEffectFactory.get(),
                    { throwable ->
                        exceptionHandler(SettingsHostActivityViewModel::class.java.name, throwable)
                    },
                    breadCrumber
                )
            }.build()
        // An activity-scoped ViewModelProvider returns an instance already stored for this class,
        // so the lambda above only runs when the activity's store has none.
        return ViewModelProvider(activity, provider).get(SettingsHostActivityViewModel::class.java)
    }

    fun provideResultFactory(
        settingsService: SettingsResponse,
        tokenRepository: TokenStore
    ): SettingsHostActivityResultFactory =
        SettingsHostActivityResultFactory(settingsService, tokenRepository)

    fun provideViewStateFactory(): HostActivityStateReducer =
        HostActivityStateReducer()

    fun provideSideEffect(): HostActivityEffectReducer =
        HostActivityEffectReducer()

    /**
     * The predicate accepts only fragments whose first argument is a SettingsPageFragment and
     * ignores the second argument.
     */
    fun provideFragmentViewModelProvider(
        fragmentManager: FragmentManager
    ) = PredicateFragmentProvider<String>(fragmentManager, { parent, _ -> parent is SettingsPageFragment })
}
