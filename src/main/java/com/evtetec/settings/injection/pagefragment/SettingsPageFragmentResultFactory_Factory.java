/*
 * Assembles a SettingsPageFragmentResultFactory by resolving twenty providers and passing their
 * values, with the view-model module, to provideResultFactory, whose null result is rejected. The
 * constructor and create only store the module and providers; no provider is read before get().
 * Each get() reads every provider once, in parameter order, then calls the module method, so
 * nothing is cached and each call asks every provider again. Four inputs, AutoPlaySettings,
 * DownloadPreferenceStore, NotificationsSettings and OneIdTestUrlSettings, have the types the
 * single-Application factories in this package produce. The static proxyProvideResultFactory makes
 * the same call for callers already holding resolved values.
 */
package com.evtetec.settings.injection.pagefragment;

import com.evtetec.courier.SendingCourier;
import com.evtetec.identity.oneid.OneIdRepository;
import com.evtetec.settings.data.EnvironmentSettingsRepository;
import com.evtetec.settings.viewmodel.pagefragment.SettingsPageFragmentResultFactory;

import app.android.PreferenceStore;
import app.content2.AutoPlaySettings;
import app.content2.CastSettingsUpdater;
import app.content2.ComposeFeatureFlags;
import app.content2.DebugSettingsRepository;
import app.content2.DownloadPreferenceStore;
import app.content2.ExpressiveComponentsSettingsPreferenceRepository;
import app.content2.FeatureSettingsPreferenceRepository;
import app.content2.NotificationsSettings;
import app.content2.OneIdTestUrlSettings;
import app.content2.SettingsItemMapper;
import app.content2.TestAdsSettings;
import app.retention.RetentionPolicyProvider;
import app.settings.SettingsConfiguration;
import app.token.TokenStore;
import settings.SettingsResponse;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsPageFragmentResultFactory_Factory
    implements Factory<SettingsPageFragmentResultFactory> {
  /**
   * Uses SettingsPageFragmentViewModelModule, the same module type as the reducer factory, rather
   * than the view module behind the settings-store factories.
   */
  private final SettingsPageFragmentViewModelModule module;

  /**
   * Providers are kept unread until get(), so a value that is costly or not yet ready is only
   * requested when a result factory is actually built.
   */
  private final Provider<SettingsResponse> settingsResponseProvider;

  private final Provider<SettingsItemMapper> settingsItemMapperProvider;

  private final Provider<AutoPlaySettings> autoPlaySettingsProvider;

  private final Provider<CastSettingsUpdater> castSettingsUpdaterProvider;

  private final Provider<ComposeFeatureFlags> composeFeatureFlagsProvider;

  private final Provider<ExpressiveComponentsSettingsPreferenceRepository> expressiveComponentsSettingsRepositoryProvider;

  private final Provider<FeatureSettingsPreferenceRepository> featureSettingsRepositoryProvider;

  /**
   * Field names and types differ in places, such as this TestAdsSettings provider and
   * staleDataPurgeRepositoryProvider holding RetentionPolicyProvider; the constructor pairs them
   * by position and type, so match by type when editing.
   */
  private final Provider<TestAdsSettings> adsSettingsRepositoryProvider;

  private final Provider<DownloadPreferenceStore> downloadSettingsRepositoryProvider;

  private final Provider<EnvironmentSettingsRepository> environmentSettingsRepositoryProvider;

  private final Provider<DebugSettingsRepository> debugSettingsRepositoryProvider;

  private final Provider<NotificationsSettings> notificationSettingsRepositoryProvider;

  private final Provider<OneIdRepository> oneIdRepositoryProvider;

  private final Provider<TokenStore> tokenRepositoryProvider;

  private final Provider<PreferenceStore> preferenceRepositoryProvider;

  private final Provider<RetentionPolicyProvider> staleDataPurgeRepositoryProvider;

  /**
   * SettingsConfiguration is also what the purchase-event factories take; here it is the
   * seventeenth value passed to provideResultFactory.
   */
  private final Provider<SettingsConfiguration> settingsConfigurationProvider;

  private final Provider<OneIdTestUrlSettings> oneIdTestUrlSettingsRepositoryProvider;

  /**
   * The only provider of a JDK type, so its type says nothing about the value it carries; whatever
   * it returns goes in as the pageId argument.
   */
  private final Provider<String> pageIdProvider;

  /**
   * Last in every argument list; adding an input to provideResultFactory needs a field, a
   * constructor and create parameter, and a get() argument in the matching slot.
   */
  private final Provider<SendingCourier> courierProvider;

  /**
   * Each parameter is a Provider of a different type, and Provider of one type is not assignable
   * to Provider of another, so two providers passed in swapped positions fail to compile instead
   * of wiring the wrong value.
   */
  public SettingsPageFragmentResultFactory_Factory(SettingsPageFragmentViewModelModule module,
      Provider<SettingsResponse> settingsResponseProvider,
      Provider<SettingsItemMapper> settingsItemMapperProvider,
      Provider<AutoPlaySettings> autoPlaySettingsProvider,
      Provider<CastSettingsUpdater> castSettingsUpdaterProvider,
      Provider<ComposeFeatureFlags> composeFeatureFlagsProvider,
      Provider<ExpressiveComponentsSettingsPreferenceRepository> expressiveComponentsSettingsRepositoryProvider,
      Provider<FeatureSettingsPreferenceRepository> featureSettingsRepositoryProvider,
      Provider<TestAdsSettings> adsSettingsRepositoryProvider,
      Provider<DownloadPreferenceStore> downloadSettingsRepositoryProvider,
      Provider<EnvironmentSettingsRepository> environmentSettingsRepositoryProvider,
      Provider<DebugSettingsRepository> debugSettingsRepositoryProvider,
      Provider<NotificationsSettings> notificationSettingsRepositoryProvider,
      Provider<OneIdRepository> oneIdRepositoryProvider, Provider<TokenStore> tokenRepositoryProvider,
      Provider<PreferenceStore> preferenceRepositoryProvider,
      Provider<RetentionPolicyProvider> staleDataPurgeRepositoryProvider,
      Provider<SettingsConfiguration> settingsConfigurationProvider,
      Provider<OneIdTestUrlSettings> oneIdTestUrlSettingsRepositoryProvider,
      Provider<String> pageIdProvider, Provider<SendingCourier> courierProvider) {
    // Plain assignments with no null checks; a null provider would only show up as a
    // NullPointerException at the first get().
    this.module = module;
    this.settingsResponseProvider = settingsResponseProvider;
    this.settingsItemMapperProvider = settingsItemMapperProvider;
    this.autoPlaySettingsProvider = autoPlaySettingsProvider;
    this.castSettingsUpdaterProvider = castSettingsUpdaterProvider;
    this.composeFeatureFlagsProvider = composeFeatureFlagsProvider;
    this.expressiveComponentsSettingsRepositoryProvider = expressiveComponentsSettingsRepositoryProvider;
    this.featureSettingsRepositoryProvider = featureSettingsRepositoryProvider;
    this.adsSettingsRepositoryProvider = adsSettingsRepositoryProvider;
    this.downloadSettingsRepositoryProvider = downloadSettingsRepositoryProvider;
    this.environmentSettingsRepositoryProvider = environmentSettingsRepositoryProvider;
    this.debugSettingsRepositoryProvider = debugSettingsRepositoryProvider;
    this.notificationSettingsRepositoryProvider = notificationSettingsRepositoryProvider;
    this.oneIdRepositoryProvider = oneIdRepositoryProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.staleDataPurgeRepositoryProvider = staleDataPurgeRepositoryProvider;
    this.settingsConfigurationProvider = settingsConfigurationProvider;
    this.oneIdTestUrlSettingsRepositoryProvider = oneIdTestUrlSettingsRepositoryProvider;
    this.pageIdProvider = pageIdProvider;
    this.courierProvider = courierProvider;
  }

  /**
   * Static entry point equivalent to the constructor, with the same argument order and no added
   * checks or caching.
   */
  public static SettingsPageFragmentResultFactory_Factory create(
      SettingsPageFragmentViewModelModule module,
      Provider<SettingsResponse> settingsResponseProvider,
      Provider<SettingsItemMapper> settingsItemMapperProvider,
      Provider<AutoPlaySettings> autoPlaySettingsProvider,
      Provider<CastSettingsUpdater> castSettingsUpdaterProvider,
      Provider<ComposeFeatureFlags> composeFeatureFlagsProvider,
      Provider<ExpressiveComponentsSettingsPreferenceRepository> expressiveComponentsSettingsRepositoryProvider,
      Provider<FeatureSettingsPreferenceRepository> featureSettingsRepositoryProvider,
      Provider<TestAdsSettings> adsSettingsRepositoryProvider,
      Provider<DownloadPreferenceStore> downloadSettingsRepositoryProvider,
      Provider<EnvironmentSettingsRepository> environmentSettingsRepositoryProvider,
      Provider<DebugSettingsRepository> debugSettingsRepositoryProvider,
      Provider<NotificationsSettings> notificationSettingsRepositoryProvider,
      Provider<OneIdRepository> oneIdRepositoryProvider, Provider<TokenStore> tokenRepositoryProvider,
      Provider<PreferenceStore> preferenceRepositoryProvider,
      Provider<RetentionPolicyProvider> staleDataPurgeRepositoryProvider,
      Provider<SettingsConfiguration> settingsConfigurationProvider,
      Provider<OneIdTestUrlSettings> oneIdTestUrlSettingsRepositoryProvider,
      Provider<String> pageIdProvider, Provider<SendingCourier> courierProvider) {
    return new SettingsPageFragmentResultFactory_Factory(module, settingsResponseProvider, settingsItemMapperProvider, autoPlaySettingsProvider, castSettingsUpdaterProvider, composeFeatureFlagsProvider, expressiveComponentsSettingsRepositoryProvider, featureSettingsRepositoryProvider, adsSettingsRepositoryProvider, downloadSettingsRepositoryProvider, environmentSettingsRepositoryProvider, debugSettingsRepositoryProvider, notificationSettingsRepositoryProvider, oneIdRepositoryProvider, tokenRepositoryProvider, preferenceRepositoryProvider, staleDataPurgeRepositoryProvider, settingsConfigurationProvider, oneIdTestUrlSettingsRepositoryProvider, pageIdProvider, courierProvider);
  }

  /**
   * Calls the module without any providers, for callers that already hold the twenty values; they
   * must follow the module method's parameter order.
   */
  public static SettingsPageFragmentResultFactory proxyProvideResultFactory(
      SettingsPageFragmentViewModelModule instance, SettingsResponse settingsResponse,
      SettingsItemMapper settingsItemMapper, AutoPlaySettings autoPlaySettings,
      CastSettingsUpdater castSettingsUpdater, ComposeFeatureFlags composeFeatureFlags,
      ExpressiveComponentsSettingsPreferenceRepository expressiveComponentsSettingsRepository,
      FeatureSettingsPreferenceRepository featureSettingsRepository,
      TestAdsSettings adsSettingsRepository, DownloadPreferenceStore downloadSettingsRepository,
      EnvironmentSettingsRepository environmentSettingsRepository,
      DebugSettingsRepository debugSettingsRepository,
      NotificationsSettings notificationSettingsRepository, OneIdRepository oneIdRepository,
      TokenStore tokenRepository, PreferenceStore preferenceRepository,
      RetentionPolicyProvider staleDataPurgeRepository,
      SettingsConfiguration settingsConfiguration,
      OneIdTestUrlSettings oneIdTestUrlSettingsRepository, String pageId, SendingCourier courier) {
    // Forwards the arguments unchanged and in order to provideResultFactory; a null return makes
    // checkNotNullFromProvides throw NullPointerException, so callers always get a non-null
    // factory.
    return Preconditions.checkNotNullFromProvides(instance.provideResultFactory(settingsResponse, settingsItemMapper, autoPlaySettings, castSettingsUpdater, composeFeatureFlags, expressiveComponentsSettingsRepository, featureSettingsRepository, adsSettingsRepository, downloadSettingsRepository, environmentSettingsRepository, debugSettingsRepository, notificationSettingsRepository, oneIdRepository, tokenRepository, preferenceRepository, staleDataPurgeRepository, settingsConfiguration, oneIdTestUrlSettingsRepository, pageId, courier));
  }

  @Override
  public SettingsPageFragmentResultFactory get() {
    // Arguments evaluate left to right, so settingsResponseProvider is read first and
    // courierProvider last; if one provider throws, later ones are never read and the module is
    // not called. Example: a failure in oneIdRepositoryProvider, the thirteenth, leaves
    // tokenRepositoryProvider through courierProvider unread.
    return proxyProvideResultFactory(module, settingsResponseProvider.get(), settingsItemMapperProvider.get(), autoPlaySettingsProvider.get(), castSettingsUpdaterProvider.get(), composeFeatureFlagsProvider.get(), expressiveComponentsSettingsRepositoryProvider.get(), featureSettingsRepositoryProvider.get(), adsSettingsRepositoryProvider.get(), downloadSettingsRepositoryProvider.get(), environmentSettingsRepositoryProvider.get(), debugSettingsRepositoryProvider.get(), notificationSettingsRepositoryProvider.get(), oneIdRepositoryProvider.get(), tokenRepositoryProvider.get(), preferenceRepositoryProvider.get(), staleDataPurgeRepositoryProvider.get(), settingsConfigurationProvider.get(), oneIdTestUrlSettingsRepositoryProvider.get(), pageIdProvider.get(), courierProvider.get());
  }
}
