/*
 * Supplies NetworkReceiver instances: each get first pulls a NavigationPresenter from its
 * provider, hands it to the module's networkReceiver$app_productionRelease method, and throws
 * NullPointerException if that returns null. Because the presenter provider is asked on every
 * call, whether receivers share one presenter depends on how that provider is scoped.
 */
package com.torsarex.di;

import com.torsarex.app.NetworkReceiver;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RootModule_NetworkReceiver$app_productionReleaseFactory implements Factory<NetworkReceiver> {
  private final RootModule module;
  private final Provider<NavigationPresenter> navigationPresenterProvider;

  public RootModule_NetworkReceiver$app_productionReleaseFactory(RootModule module,
      Provider<NavigationPresenter> navigationPresenterProvider) {
    this.module = module;
    this.navigationPresenterProvider = navigationPresenterProvider;
  }

  @Override public NetworkReceiver get() {
    return Preconditions.checkNotNull(
        module.networkReceiver$app_productionRelease(navigationPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NetworkReceiver> create(RootModule module,
      Provider<NavigationPresenter> navigationPresenterProvider) {
    return new RootModule_NetworkReceiver$app_productionReleaseFactory(module, navigationPresenterProvider);
  }
}
