package com.evtetec.settings.injection.hostactivity;

import app.event.EventBusSource;
import gs.d_2;
import gs.f_2;
import hs.p_2;
import settings.SettingsIntent;
import ws.b_2;

/**
 * Supplies the SettingsIntent stream of activity results. The event and intent stream factories
 * share its module and its EventBusSource type but call other module methods.
 */
public final class HostActivityStateStreamFactory implements d_2<p_2<SettingsIntent>> {
  private final SettingsHostActivityMviModule module;

  private final b_2<EventBusSource> routerProvider;

  public HostActivityStateStreamFactory(SettingsHostActivityMviModule module,
      b_2<EventBusSource> routerProvider_) {
    this.module = module;
    this.routerProvider = routerProvider_;
  }

  public static HostActivityStateStreamFactory create(SettingsHostActivityMviModule module,
      b_2<EventBusSource> routerProvider_) {
    return new HostActivityStateStreamFactory(module, routerProvider_);
  }

  public static p_2<SettingsIntent> provideStateStream(SettingsHostActivityMviModule instance,
      EventBusSource router) {
    return f_2.e(instance.provideActivityResultIntents(router));
  }

  @Override
  public p_2<SettingsIntent> get() {
    return provideStateStream(module, routerProvider.get());
  }
}
