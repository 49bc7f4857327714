package com.evtetec.libissuearchive.injection;

import app.event.EventBusSource;
import app.event.Resume;

/**
 * Supplies the hs.p_2<Resume> value built by provideScrollStateRelay from the EventBusSource
 * binding.
 */
public final class MviListenerFactory implements gs.d_2<hs.p_2<Resume>> {
  private final SyteToMviModule module;

  private final ws.b_2<EventBusSource> routerProvider;

  public MviListenerFactory(
      SyteToMviModule module, ws.b_2<EventBusSource> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  @Override
  public hs.p_2<Resume> get() {
    return proxyProvideListener(module, routerProvider.get());
  }

  public static MviListenerFactory create(
      SyteToMviModule module, ws.b_2<EventBusSource> routerProvider) {
    return new MviListenerFactory(module, routerProvider);
  }

  public static hs.p_2<Resume> proxyProvideListener(
      SyteToMviModule instance, EventBusSource router) {
    return gs.f_2.e(instance.provideScrollStateRelay(router));
  }
}
