/*
 * Creates preference-backed settings stores from the Application and combines them with identity,
 * paywall, entitlement and purchase services into one scoped SettingsScreenFactory.
 * TorsaRexSettingsService wraps that factory and is what consumers receive as SettingsResponse.
 * Every store is KatmandoScope-scoped, so each store the factory holds is the same instance that
 * other injections of that type get.
 */
package com.evtetec.torsarex.application.injection.service

import android.app.Application

import com.evtetec.commerce.PaywallChecker
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.torsarex.entitlement.dtci.TorsaRexDtciEntitlementRepository
import com.evtetec.torsarex.settings.TorsaRexSettingsService
import com.evtetec.purchase.PurchaseRepository
import com.evtetec.settings.data.DefaultDownloadSettingsPreferenceRepository
import com.evtetec.settings.data.EnvironmentSettingsRepository

import dagger.Module
import dagger.Provides

import app.content2.ComposeFeatureFlags
import app.content2.DebugSettingsRepository
import app.content2.DownloadPreferenceStore
import app.content2.OneIdTestUrlSettings
import settings2.SettingsScreenFactory
import settings.SettingsResponse
import app.android.StringResources

@Module
class SettingsServiceModule {

    /**
     * The return type is inferred, so this binding is the concrete ComposeFeatureFlags that
     * provideSettingsRepository asks for. Its second constructor argument is null here.
     */
    @Provides
    @KatmandoScope
    fun provideComposeSettingsPreferenceRepository(application: Application) = ComposeFeatureFlags(application, null)

    @Provides
    @KatmandoScope
    fun provideAppSettingsPreferenceRepository(application: Application) = DebugSettingsRepository(application)

    /**
     * Bound under the DownloadPreferenceStore interface, which is the type
     * provideSettingsRepository takes. The other stores in this module are bound under their
     * concrete types.
     */
    @Provides
    @KatmandoScope
    fun provideDownloadSettingsPreferenceRepository(application: Application): DownloadPreferenceStore =
            DefaultDownloadSettingsPreferenceRepository(application)

    @Provides
    @KatmandoScope
    fun provideEnvironmentSettingsRepository(
            application: Application
    ) = EnvironmentSettingsRepository(application)

    @Provides
    @KatmandoScope
    fun provideOneIdTestUrlSettingsPreferenceRepository(application: Application) = OneIdTestUrlSettings(application)

    /**
     * The argument order differs from the parameter order. The compose flags are passed third,
     * before the identity, paywall, entitlement and purchase services, and the OneId test URL
     * settings go last, after StringResources.
     */
    @Provides
    @KatmandoScope
    fun provideSettingsRepository(
            downloadSettingsPreferenceRepository: DownloadPreferenceStore,
            environmentSettingsPreferenceRepository: EnvironmentSettingsRepository,
            oneIdRepository: OneIdRepository,
            paywallRepository: PaywallChecker,
            entitlementRepository: TorsaRexDtciEntitlementRepository,
            purchaseRepository: PurchaseRepository,
            stringHelper: StringResources,
            composeSettingsPreferenceRepository: ComposeFeatureFlags,
            oneIdTestUrlSettingsPreferenceRepository: OneIdTestUrlSettings
    ) = SettingsScreenFactory(
            downloadSettingsPreferenceRepository,
            environmentSettingsPreferenceRepository,
            composeSettingsPreferenceRepository,
            oneIdRepository,
            paywallRepository,
            entitlementRepository,
            purchaseRepository,
            stringHelper,
            oneIdTestUrlSettingsPreferenceRepository,
    )

    /**
     * Unscoped, so each injection gets a new TorsaRexSettingsService wrapping the one scoped
     * SettingsScreenFactory.
     */
    @Provides
    fun provideTorsaRexSettingsService(repository: SettingsScreenFactory): SettingsResponse = TorsaRexSettingsService(repository)

}
