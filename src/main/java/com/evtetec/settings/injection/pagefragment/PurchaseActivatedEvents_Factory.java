package com.evtetec.settings.injection.pagefragment;

import app.settings.SettingsConfiguration;
import app.settings.SettingsDependencies;
import com.evtetec.settings.view.pagefragment.PageAction;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import javax.inject.Provider;

/**
 * One of three factories with the same inputs and the same result type; this one calls
 * providePurchaseActivatedEventObservable. Because the type alone cannot tell the three apart, whatever
 * binds this class decides that this module method is the one feeding it.
 */
public final class PurchaseActivatedEvents_Factory implements Factory<Observable<PageAction>> {
  private final SettingsPageFragmentViewModule module;

  private final Provider<SettingsDependencies> dependenciesProvider;

  private final Provider<SettingsConfiguration> configurationProvider;

  public PurchaseActivatedEvents_Factory(SettingsPageFragmentViewModule module,
      Provider<SettingsDependencies> dependenciesProvider,
      Provider<SettingsConfiguration> configurationProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
    this.configurationProvider = configurationProvider;
  }

  public static PurchaseActivatedEvents_Factory create(SettingsPageFragmentViewModule module,
      Provider<SettingsDependencies> dependenciesProvider,
      Provider<SettingsConfiguration> configurationProvider) {
    return new PurchaseActivatedEvents_Factory(module, dependenciesProvider, configurationProvider);
  }

  public static Observable<PageAction> proxyProvidePurchaseActivatedEvents(
      SettingsPageFragmentViewModule instance, SettingsDependencies dependencies,
      SettingsConfiguration configuration) {
    return Preconditions.checkNotNullFromProvides(instance.providePurchaseActivatedEventObservable(dependencies, configuration));
  }

  @Override
  public Observable<PageAction> get() {
    return proxyProvidePurchaseActivatedEvents(module, dependenciesProvider.get(), configurationProvider.get());
  }
}
