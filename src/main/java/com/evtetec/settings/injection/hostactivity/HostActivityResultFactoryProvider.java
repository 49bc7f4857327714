/*
 * Builds a SettingsHostActivityResultFactory from a SettingsResponse and a TokenStore through
 * SettingsHostActivityViewModelModule.provideResultFactory. get() resolves both providers on each
 * call and forwards them to the static provideResultFactory, which rejects a null result.
 * HostActivityControllerFactory takes a Provider of this same result type.
 */
package com.evtetec.settings.injection.hostactivity;

import com.evtetec.settings.viewmodel.hostactivity.SettingsHostActivityResultFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import settings.SettingsResponse;
import app.token.TokenStore;
import javax.inject.Provider;

public final class HostActivityResultFactoryProvider implements Factory<SettingsHostActivityResultFactory> {
  private final SettingsHostActivityViewModelModule module;

  /**
   * Despite its name, this provider yields a SettingsResponse, the module's first argument.
   */
  private final Provider<SettingsResponse> viewProvider;

  /**
   * Despite its name, this provider yields a TokenStore, passed second to provideResultFactory.
   */
  private final Provider<TokenStore> courierProvider;

  public HostActivityResultFactoryProvider(SettingsHostActivityViewModelModule module,
      Provider<SettingsResponse> viewProvider_, Provider<TokenStore> courierProvider_) {
    this.module = module;
    this.viewProvider = viewProvider_;
    this.courierProvider = courierProvider_;
  }

  public static HostActivityResultFactoryProvider create(
      SettingsHostActivityViewModelModule module, Provider<SettingsResponse> viewProvider_,
      Provider<TokenStore> courierProvider_) {
    return new HostActivityResultFactoryProvider(module, viewProvider_, courierProvider_);
  }

  public static SettingsHostActivityResultFactory provideResultFactory(
      SettingsHostActivityViewModelModule instance, SettingsResponse view,
      TokenStore courier) {
    // A null result factory from the module throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideResultFactory(view, courier));
  }

  @Override
  public SettingsHostActivityResultFactory get() {
    // SettingsResponse is resolved before TokenStore on each call, and a new result factory is
    // requested each time.
    return provideResultFactory(module, viewProvider.get(), courierProvider.get());
  }
}
