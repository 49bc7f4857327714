/*
 * Produces an Observable of PageAction by reading SettingsDependencies and SettingsConfiguration
 * from providers, passing them to the view module's providePurchaseEventObservable, and rejecting
 * a null Observable.
 */
package com.evtetec.settings.injection.pagefragment;

import app.settings.SettingsConfiguration;
import app.settings.SettingsDependencies;
import com.evtetec.settings.view.pagefragment.PageAction;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import javax.inject.Provider;

/**
 * Calls providePurchaseEventObservable with the same dependencies and configuration as its two siblings,
 * and returns the same type. Only the class chosen at the binding site keeps these purchase events
 * separate from the activation and activation-error ones.
 */
public final class PurchaseEvents_Factory implements Factory<Observable<PageAction>> {
  private final SettingsPageFragmentViewModule module;

  /**
   * Both providers are read only in get(), so constructing the factory touches neither the
   * dependencies nor the configuration.
   */
  private final Provider<SettingsDependencies> dependenciesProvider;

  private final Provider<SettingsConfiguration> configurationProvider;

  public PurchaseEvents_Factory(SettingsPageFragmentViewModule module,
      Provider<SettingsDependencies> dependenciesProvider,
      Provider<SettingsConfiguration> configurationProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
    this.configurationProvider = configurationProvider;
  }

  public static PurchaseEvents_Factory create(SettingsPageFragmentViewModule module,
      Provider<SettingsDependencies> dependenciesProvider,
      Provider<SettingsConfiguration> configurationProvider) {
    return new PurchaseEvents_Factory(module, dependenciesProvider, configurationProvider);
  }

  public static Observable<PageAction> proxyProvidePurchaseEvents(
      SettingsPageFragmentViewModule instance, SettingsDependencies dependencies,
      SettingsConfiguration configuration) {
    // A null Observable from providePurchaseEventObservable turns into a NullPointerException here
    // instead of reaching subscribers.
    return Preconditions.checkNotNullFromProvides(instance.providePurchaseEventObservable(dependencies, configuration));
  }

  @Override
  public Observable<PageAction> get() {
    // The module method runs again on each call, with dependencies read before configuration;
    // whether callers share one stream is decided outside this class.
    return proxyProvidePurchaseEvents(module, dependenciesProvider.get(), configurationProvider.get());
  }
}
