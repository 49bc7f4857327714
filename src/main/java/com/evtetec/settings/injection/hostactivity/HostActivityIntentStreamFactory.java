package com.evtetec.settings.injection.hostactivity;

import app.event.EventBusSource;
import gs.d_2;
import gs.f_2;
import hs.p_2;
import settings.SettingsIntent;
import ws.b_2;

/**
 * Supplies the up-navigation SettingsIntent stream from provideUpNavigationPressedIntents. Its
 * inputs match those of the state and event stream factories, which differ only in the module
 * method called.
 */
public final class HostActivityIntentStreamFactory implements d_2<p_2<SettingsIntent>> {
  private final SettingsHostActivityMviModule module;

  private final b_2<EventBusSource> routerProvider;

  public HostActivityIntentStreamFactory(SettingsHostActivityMviModule module,
      b_2<EventBusSource> routerProvider_) {
    this.module = module;
    this.routerProvider = routerProvider_;
  }

  public static HostActivityIntentStreamFactory create(SettingsHostActivityMviModule module,
      b_2<EventBusSource> routerProvider_) {
    return new HostActivityIntentStreamFactory(module, routerProvider_);
  }

  public static p_2<SettingsIntent> provideIntentStream(SettingsHostActivityMviModule instance,
      EventBusSource router) {
    return f_2.e(instance.provideUpNavigationPressedIntents(router));
  }

  @Override
  public p_2<SettingsIntent> get() {
    return provideIntentStream(module, routerProvider.get());
  }
}
