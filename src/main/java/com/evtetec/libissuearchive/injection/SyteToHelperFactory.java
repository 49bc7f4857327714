/*
 * Supplies the BreadcrumbListener by calling getBreadCrumber() on the SyteToDependencies component
 * each time get() runs. The factory holds only the component, and a null listener from the
 * component throws a NullPointerException.
 */
package com.evtetec.libissuearchive.injection;

import app.fragment.viewmodel.BreadcrumbListener;

public final class SyteToHelperFactory implements dagger.internal.Factory<BreadcrumbListener> {
  private final SyteToDependencies component;

  public SyteToHelperFactory(SyteToDependencies component) {
    this.component = component;
  }

  @Override
  public BreadcrumbListener get() {
    return proxyProvideHelper(component);
  }

  public static SyteToHelperFactory create(SyteToDependencies component) {
    return new SyteToHelperFactory(component);
  }

  public static BreadcrumbListener proxyProvideHelper(SyteToDependencies instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getBreadCrumber());
  }
}
