/*
 * Builds the feature configuration catalog from two override providers. One reads a
 * per-environment JSON asset, and the other reads two development SharedPreferences files.
 * createContextualized takes both providers and nests them in OverridingSource layers, paired with
 * a single default FeatureContext.
 */
package com.evtetec.torsarex.application.injection.service

import android.app.Application
import android.content.res.AssetManager
import com.evtetec.configuration.feature.catalog.FeatureConfigurationCatalog
import com.evtetec.settings.data.EnvironmentSettingsRepository
import configuration.LocalConfigurationProvider
import configuration.PreferencesConfigurationProvider
import configuration.SharedPreferencesSource
import configuration.StreamConfigurationSource
import com.evtetec.model.core.FeatureContext
import network.NetworkComponent
import io.reactivex.Observable

class FeatureConfigurationModule {

    /**
     * Resolves the environment name first, so the asset path is fixed when the provider is built.
     */
    fun provideLocalConfigurationDataSource(
        settingsRepository: EnvironmentSettingsRepository,
        assetManager: AssetManager,
        networkComponent: NetworkComponent
    ): FeatureConfigurationCatalog.Source.OverridingSource.Provider {
        val environment = FeatureConfigurationEnvironment.environmentName(settingsRepository)
        // For example, an environment of "staging" gives
        // "configuration/feature-configuration-staging.json".
        val assertConfigurationFile = String.format("configuration/feature-configuration-%s.json", environment)

        // The asset is opened inside a lambda, so nothing is read and no IOException for a missing
        // file can occur until the source calls it.
        return LocalConfigurationProvider(
            StreamConfigurationSource(
                { assetManager.open(assertConfigurationFile) },
                networkComponent.serializer()
            )
        )
    }

    /**
     * Both SharedPreferencesSource instances use fixed file names, and they are passed in this
     * order to the provider.
     */
    fun provideLocalPreferencesData(application: Application): FeatureConfigurationCatalog.Source.OverridingSource.Provider {
        return PreferencesConfigurationProvider(
            SharedPreferencesSource(application, "sharedPreferenceDevelopmentCompose"),
            SharedPreferencesSource(application, "sharedPreferenceDevelopmentFeatures")
        )
    }

    fun createContextualized(
        localConfigurationData: FeatureConfigurationCatalog.Source.OverridingSource.Provider,
        localPreferencesData: FeatureConfigurationCatalog.Source.OverridingSource.Provider
    ): FeatureConfigurationCatalog.Contextualized {
        // The context stream is Observable.just, so it emits one empty FeatureContext and
        // completes. The asset provider is wrapped alone in an inner OverridingSource, which the
        // outer one then combines with the preferences provider.
        return FeatureConfigurationCatalog.Contextualized(
            Observable.just(FeatureContext()),
            FeatureConfigurationCatalog.Source.OverridingSource(
                FeatureConfigurationCatalog.Source.OverridingSource(
                    provider = localConfigurationData
                ),
                localPreferencesData
            )
        )
    }
}
