package com.evtetec.torsarex.application.injection;

import gs.d_2;
import gs.f_2;
import app.functions.a_2;
import ws.b_2;
import xs.m_2;

/**
 * Supplies the a_2<m_2> built by BootstrapBrandModule.provideDefaultNavigation from a
 * NavigatorSubcomponent.
 */
public final class ShutdownActionFactory implements d_2<a_2<m_2>> {
  private final BootstrapBrandModule module;

  private final b_2<NavigatorSubcomponent> navigatorProvider;

  public ShutdownActionFactory(BootstrapBrandModule module,
      b_2<NavigatorSubcomponent> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public a_2<m_2> get() {
    // The navigator subcomponent is fetched on each call; no result is stored.
    return provideShutdownAction(module, navigatorProvider.get());
  }

  public static ShutdownActionFactory create(BootstrapBrandModule module,
      b_2<NavigatorSubcomponent> navigatorProvider) {
    return new ShutdownActionFactory(module, navigatorProvider);
  }

  public static a_2<m_2> provideShutdownAction(BootstrapBrandModule instance,
      NavigatorSubcomponent navigator) {
    return f_2.e(instance.provideDefaultNavigation(navigator));
  }
}
