/*
 * Supplies NavigationPresenter instances by asking the provider for an EntitlementsHelper and
 * passing it to RootModule.navigationPresenter. Nothing is cached here, so every get call asks
 * both the provider and the module again. The create method only wraps the constructor.
 */
package com.torsarex.di;

import com.torsarex.api.EntitlementsHelper;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RootModule_NavigationPresenterFactory implements Factory<NavigationPresenter> {
  private final RootModule module;
  private final Provider<EntitlementsHelper> entitlementsHelperProvider;

  public RootModule_NavigationPresenterFactory(RootModule module,
      Provider<EntitlementsHelper> entitlementsHelperProvider) {
    this.module = module;
    this.entitlementsHelperProvider = entitlementsHelperProvider;
  }

  /**
   * A null result from the module throws NullPointerException carrying the given message, so
   * callers never receive null.
   */
  @Override public NavigationPresenter get() {
    return Preconditions.checkNotNull(
        module.navigationPresenter(entitlementsHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NavigationPresenter> create(RootModule module,
      Provider<EntitlementsHelper> entitlementsHelperProvider) {
    return new RootModule_NavigationPresenterFactory(module, entitlementsHelperProvider);
  }
}
