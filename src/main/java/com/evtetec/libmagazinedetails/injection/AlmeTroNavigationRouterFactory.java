/*
 * Fetches the FennoDexNavigator from AlmeTroDependencies.getFennoDexNavigator each time get()
 * runs, and holds no state beyond the component reference.
 */
package com.evtetec.libmagazinedetails.injection;

import com.evtetec.navigation.FennoDexNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the issue viewer navigator as FennoDexNavigator, the same type
 * AlmeTroMviStoreFactory takes as its router argument.
 */
public final class AlmeTroNavigationRouterFactory implements Factory<FennoDexNavigator> {
  private final AlmeTroDependencies component;

  public AlmeTroNavigationRouterFactory(AlmeTroDependencies component) {
    this.component = component;
  }

  public static AlmeTroNavigationRouterFactory create(
      AlmeTroDependencies component) {
    return new AlmeTroNavigationRouterFactory(component);
  }

  public static FennoDexNavigator provideRouter(AlmeTroDependencies component) {
    // If the component returns null, checkNotNullFromProvides throws NullPointerException here
    // instead of passing null on to whoever asked.
    return Preconditions.checkNotNullFromProvides(component.getFennoDexNavigator());
  }

  @Override
  public FennoDexNavigator get() {
    return provideRouter(component);
  }
}
