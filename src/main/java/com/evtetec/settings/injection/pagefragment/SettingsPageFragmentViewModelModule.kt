/*
 * Builds the pieces behind the settings page's view model: a result factory fed by the settings
 * repositories, a reducer, a side-effect factory, and the PageViewModel that combines them.
 * provideViewModel receives its three collaborators as Providers, so none of them is built until
 * the fragment's ViewModelProvider actually needs a new PageViewModel. When a stored instance
 * already exists, it is returned and the providers are not touched. The other three methods each
 * return a new object on every call and keep no state of their own.
 */
package com.evtetec.settings.injection.pagefragment

import androidx.lifecycle.ViewModelProvider
import app.android.PreferenceStore
import app.content2.AutoPlaySettings
import app.content2.CastSettingsUpdater
import app.content2.ComposeFeatureFlags
import app.content2.DebugSettingsRepository
import app.content2.DownloadPreferenceStore
import app.content2.ExpressiveComponentsSettingsPreferenceRepository
import app.content2.FeatureSettingsPreferenceRepository
import app.content2.NotificationsSettings
import app.content2.OneIdTestUrlSettings
import app.content2.SettingsItemMapper
import app.content2.TestAdsSettings
import app.fragment.viewmodel.BreadcrumbListener
import app.fragment.viewmodel.ViewModelFactoryBuilder
import app.retention.RetentionPolicyProvider
import app.settings.SettingsConfiguration
import settings.SettingsResponse
import app.token.TokenStore
import com.evtetec.courier.SendingCourier
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.settings.SettingsPageFragment
import com.evtetec.settings.data.EnvironmentSettingsRepository
import com.evtetec.settings.viewmodel.pagefragment.PageFragmentReducer
import com.evtetec.settings.viewmodel.pagefragment.PageSideEffectFactory
import com.evtetec.settings.viewmodel.pagefragment.PageViewModel
import com.evtetec.settings.viewmodel.pagefragment.SettingsPageFragmentResultFactory
import javax.inject.Provider

class SettingsPageFragmentViewModelModule {

    /**
     * Returns the PageViewModel scoped to the fragment's ViewModelStore, so while that store
     * survives, repeated calls hand back the same instance instead of rebuilding it.
     */
    fun provideViewModel(
        fragment: SettingsPageFragment,
        resultFactory: Provider<SettingsPageFragmentResultFactory>,
        viewStateFactory: Provider<PageFragmentReducer>,
        sideEffectFactory: Provider<PageSideEffectFactory>,
        exceptionHandler: (String, Throwable) -> Unit,
        breadCrumber: BreadcrumbListener
    ): PageViewModel {

        // The lambda registered here runs only when ViewModelProvider finds no stored
        // PageViewModel, and that is the only point where the three Provider.get() calls happen.
        val viewModelFactory = ViewModelFactoryBuilder()
            .addProvider(PageViewModel::class.java) {
                PageViewModel(
                    resultFactory.get(),
                    viewStateFactory.get(),
                    sideEffectFactory.get(),
                    { exceptionHandler(PageViewModel::class.java.name, it) },
                    breadCrumber
                )
            }
            .build()

        return ViewModelProvider(
            fragment,
            viewModelFactory
        ).get(PageViewModel::class.java)
    }

    /**
     * Each call builds a new instance with no arguments, so nothing is shared between view models
     * through this factory or the reducer below.
     */
    fun provideSideEffectFactory(): PageSideEffectFactory {
        return PageSideEffectFactory()
    }

    fun provideResultFactory(
        settingsService: SettingsResponse,
        settingsContentTransformer: SettingsItemMapper,
        autoPlaySettingsPreferenceRepository: AutoPlaySettings,
        castSettingsPreferenceRepository: CastSettingsUpdater?,
        composeSettingsPreferenceRepository: ComposeFeatureFlags?,
        expressiveComponentsSettingsPreferenceRepository: ExpressiveComponentsSettingsPreferenceRepository?,
        featureSettingsPreferenceRepository: FeatureSettingsPreferenceRepository?,
        adsSettingsPreferenceRepository: TestAdsSettings?,
        downloadSettingsPreferenceRepository: DownloadPreferenceStore,
        environmentSettingsPreferenceRepository: EnvironmentSettingsRepository,
        debugSettingsPreferenceRepository: DebugSettingsRepository,
        notificationSettingsPreferenceRepository: NotificationsSettings,
        oneIdRepository: OneIdRepository,
        tokenRepository: TokenStore,
        preferenceRepository: PreferenceStore,
        staleDataPurgeRepository: RetentionPolicyProvider,
        settingsConfiguration: SettingsConfiguration,
        oneIdTestUrlSettingsPreferenceRepository: OneIdTestUrlSettings,
        pageId: String,
        courier: SendingCourier
    ): SettingsPageFragmentResultFactory {
        // Arguments are positional, so the constructor sees the order written here, not the
        // parameter order above, and the two differ: the mapper precedes the service,
        // notifications precede environment and debug, and pageId and courier precede
        // settingsConfiguration. The five nullable repositories (cast, compose, expressive
        // components, features, test ads) are forwarded as received, null included.
        return SettingsPageFragmentResultFactory(
            settingsContentTransformer,
            settingsService,
            autoPlaySettingsPreferenceRepository,
            castSettingsPreferenceRepository,
            composeSettingsPreferenceRepository,
            expressiveComponentsSettingsPreferenceRepository,
            featureSettingsPreferenceRepository,
            adsSettingsPreferenceRepository,
            downloadSettingsPreferenceRepository,
            notificationSettingsPreferenceRepository,
            environmentSettingsPreferenceRepository,
            debugSettingsPreferenceRepository,
            oneIdRepository,
            tokenRepository,
            preferenceRepository,
            staleDataPurgeRepository,
            pageId,
            courier,
            settingsConfiguration,
            oneIdTestUrlSettingsPreferenceRepository
        )
    }

    fun provideViewStateFactory(): PageFragmentReducer {
        return PageFragmentReducer()
    }
}
