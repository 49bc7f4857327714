package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.EntityLayoutScreenNavigator;

import gs.d_2;
import gs.f_2;

/**
 * Abstract and stateless; provideNavigationRouter reads the EntityLayoutScreenNavigator from a
 * NavigationComponent.
 */
public abstract class NavigationRouterFactory implements d_2<EntityLayoutScreenNavigator> {
  public static EntityLayoutScreenNavigator provideNavigationRouter(
      NavigationComponent instance) {
    return f_2.e(instance.getEntityLayoutScreenNavigator());
  }
}
