package com.evtetec.settings.injection.hostactivity;

import app.event.EventBusSource;
import gs.d_2;
import gs.f_2;
import hs.p_2;
import settings.SettingsIntent;
import ws.b_2;

/**
 * Supplies the back-press SettingsIntent stream from provideBackPressedIntents. The state and
 * intent stream factories take the same inputs, so only the module method called tells the three
 * apart.
 */
public final class HostActivityEventStreamFactory implements d_2<p_2<SettingsIntent>> {
  private final SettingsHostActivityMviModule module;

  private final b_2<EventBusSource> routerProvider;

  public HostActivityEventStreamFactory(SettingsHostActivityMviModule module,
      b_2<EventBusSource> routerProvider_) {
    this.module = module;
    this.routerProvider = routerProvider_;
  }

  public static HostActivityEventStreamFactory create(SettingsHostActivityMviModule module,
      b_2<EventBusSource> routerProvider_) {
    return new HostActivityEventStreamFactory(module, routerProvider_);
  }

  public static p_2<SettingsIntent> provideEventStream(SettingsHostActivityMviModule instance,
      EventBusSource router) {
    return f_2.e(instance.provideBackPressedIntents(router));
  }

  @Override
  public p_2<SettingsIntent> get() {
    return provideEventStream(module, routerProvider.get());
  }
}
