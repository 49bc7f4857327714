/*
 * Exposes a GarrazoFragmentNavigator from FennoDexDependencies without any module: get() forwards
 * to the static proxy, which calls getGarrazoFragmentFactory and rejects a null answer.
 */
package com.evtetec.fennodex.injection;

import com.evtetec.navigation.GarrazoFragmentNavigator;

/**
 * Supplies the GarrazoFragmentNavigator that getGarrazoFragmentFactory returns.
 * Nothing is cached, so each get() call asks the dependencies component again.
 */
public final class NavigationRouterFactory implements dagger.internal.Factory<GarrazoFragmentNavigator> {
  /**
   * The dependencies component read on every get(); it is set once in the constructor.
   */
  private final FennoDexDependencies component;

  public NavigationRouterFactory(FennoDexDependencies component) {
    this.component = component;
  }

  @Override
  public GarrazoFragmentNavigator get() {
    return proxyProvideNavigationRouter(component);
  }

  public static NavigationRouterFactory create(FennoDexDependencies component) {
    return new NavigationRouterFactory(component);
  }

  public static GarrazoFragmentNavigator proxyProvideNavigationRouter(
      FennoDexDependencies instance) {
    // NullPointerException if the component returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.getGarrazoFragmentFactory());
  }
}
