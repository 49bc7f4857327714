package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.EntityLayoutScreenNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Abstract and stateless; provideNavigationRouter reads the EntityLayoutScreenNavigator from a
 * NavigationComponent.
 */
public abstract class NavigationRouterFactory implements Factory<EntityLayoutScreenNavigator> {
  public static EntityLayoutScreenNavigator provideNavigationRouter(
      NavigationComponent instance) {
    return Preconditions.checkNotNullFromProvides(instance.getEntityLayoutScreenNavigator());
  }
}
