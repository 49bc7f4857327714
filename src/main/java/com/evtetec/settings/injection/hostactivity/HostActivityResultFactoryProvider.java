package com.evtetec.settings.injection.hostactivity;

import com.evtetec.settings.viewmodel.hostactivity.SettingsHostActivityResultFactory;
import gs.d_2;
import gs.f_2;
import response.SettingsResponse;
import app.token.TokenStore;
import ws.b_2;

/**
 * Builds a SettingsHostActivityResultFactory from a SettingsResponse and a TokenStore.
 * HostActivityControllerFactory takes a provider of this type and passes it on unresolved.
 */
public final class HostActivityResultFactoryProvider implements d_2<SettingsHostActivityResultFactory> {
  private final SettingsHostActivityViewModelModule module;

  private final b_2<SettingsResponse> viewProvider;

  private final b_2<TokenStore> courierProvider;

  public HostActivityResultFactoryProvider(SettingsHostActivityViewModelModule module,
      b_2<SettingsResponse> viewProvider_, b_2<TokenStore> courierProvider_) {
    this.module = module;
    this.viewProvider = viewProvider_;
    this.courierProvider = courierProvider_;
  }

  public static HostActivityResultFactoryProvider create(
      SettingsHostActivityViewModelModule module, b_2<SettingsResponse> viewProvider_,
      b_2<TokenStore> courierProvider_) {
    return new HostActivityResultFactoryProvider(module, viewProvider_, courierProvider_);
  }

  public static SettingsHostActivityResultFactory provideResultFactory(
      SettingsHostActivityViewModelModule instance, SettingsResponse view,
      TokenStore courier) {
    return f_2.e(instance.provideResultFactory(view, courier));
  }

  @Override
  public SettingsHostActivityResultFactory get() {
    // viewProvider is resolved before courierProvider, and both are resolved again on every call.
    return provideResultFactory(module, viewProvider.get(), courierProvider.get());
  }
}
