package com.evtetec.libmagazinedetails.injection;

import com.evtetec.navigation.ActivityNavigatorP;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the issue viewer navigator as ActivityNavigatorP, the same type
 * AlmeTroMviStoreFactory takes as its router argument.
 */
public final class AlmeTroNavigationRouterFactory implements Factory<ActivityNavigatorP> {
  private final AlmeTroDependencies component;

  public AlmeTroNavigationRouterFactory(AlmeTroDependencies component) {
    this.component = component;
  }

  public static AlmeTroNavigationRouterFactory create(
      AlmeTroDependencies component) {
    return new AlmeTroNavigationRouterFactory(component);
  }

  /**
   * A null from the component throws NullPointerException.
   */
  public static ActivityNavigatorP provideRouter(AlmeTroDependencies component) {
    return Preconditions.checkNotNullFromProvides(component.getFennoDexNavigator());
  }

  @Override
  public ActivityNavigatorP get() {
    return provideRouter(component);
  }
}
