/*
 * Supplies a BreadcrumbListener from AlmeTroDependencies.getBreadCrumber on each get().
 * AlmeTroViewModelProvider takes this type as its resource dependency.
 */
package com.evtetec.libmagazinedetails.injection;

import app.fragment.viewmodel.BreadcrumbListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlmeTroSettingsFactory implements Factory<BreadcrumbListener> {
  private final AlmeTroDependencies component;

  public AlmeTroSettingsFactory(AlmeTroDependencies component) {
    this.component = component;
  }

  public static AlmeTroSettingsFactory create(AlmeTroDependencies component) {
    return new AlmeTroSettingsFactory(component);
  }

  public static BreadcrumbListener provideSettings(AlmeTroDependencies component) {
    // A null from the component throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(component.getBreadCrumber());
  }

  @Override
  public BreadcrumbListener get() {
    return provideSettings(component);
  }
}
