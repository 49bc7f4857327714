/*
 * Supplies the BaseNavigationPresenter by calling RootActivityModule.navigationPresenter() on
 * every get(). This class caches nothing, so whether callers share one presenter depends on what
 * the module method returns. A null from the module raises a NullPointerException with the given
 * message.
 */
package com.torsarex.ui.activity;

import com.torsarex.ui.view.nav.BaseNavigationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RootActivity_RootActivityModule_NavigationPresenterFactory
    implements Factory<BaseNavigationPresenter> {
  private final RootActivity.RootActivityModule module;

  public RootActivity_RootActivityModule_NavigationPresenterFactory(
      RootActivity.RootActivityModule module) {
    this.module = module;
  }

  @Override
  public BaseNavigationPresenter get() {
    return Preconditions.checkNotNull(
        module.navigationPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseNavigationPresenter> create(RootActivity.RootActivityModule module) {
    return new RootActivity_RootActivityModule_NavigationPresenterFactory(module);
  }
}
