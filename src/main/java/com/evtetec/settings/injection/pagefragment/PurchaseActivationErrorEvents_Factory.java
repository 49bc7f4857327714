package com.evtetec.settings.injection.pagefragment;

import app.settings.SettingsConfiguration;
import app.settings.SettingsDependencies;
import com.evtetec.settings.view.pagefragment.PageAction;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import javax.inject.Provider;

/**
 * A sibling of the purchase and purchase-activated factories, differing only in calling
 * providePurchaseActivationErrorObservable. Putting a sibling in its place would still compile, since
 * all three produce the same type, but it would deliver that other module method's result instead.
 */
public final class PurchaseActivationErrorEvents_Factory implements Factory<Observable<PageAction>> {
  private final SettingsPageFragmentViewModule module;

  private final Provider<SettingsDependencies> dependenciesProvider;

  private final Provider<SettingsConfiguration> configurationProvider;

  public PurchaseActivationErrorEvents_Factory(SettingsPageFragmentViewModule module,
      Provider<SettingsDependencies> dependenciesProvider,
      Provider<SettingsConfiguration> configurationProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
    this.configurationProvider = configurationProvider;
  }

  public static PurchaseActivationErrorEvents_Factory create(SettingsPageFragmentViewModule module,
      Provider<SettingsDependencies> dependenciesProvider,
      Provider<SettingsConfiguration> configurationProvider) {
    return new PurchaseActivationErrorEvents_Factory(module, dependenciesProvider, configurationProvider);
  }

  public static Observable<PageAction> proxyProvidePurchaseActivationErrorEvents(
      SettingsPageFragmentViewModule instance, SettingsDependencies dependencies,
      SettingsConfiguration configuration) {
    return Preconditions.checkNotNullFromProvides(instance.providePurchaseActivationErrorObservable(dependencies, configuration));
  }

  @Override
  public Observable<PageAction> get() {
    return proxyProvidePurchaseActivationErrorEvents(module, dependenciesProvider.get(), configurationProvider.get());
  }
}
