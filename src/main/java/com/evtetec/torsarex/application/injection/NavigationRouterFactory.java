/*
 * Abstract with get() left unimplemented, so no instance exists; callers use the static method
 * with a subcomponent in hand.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.EntityLayoutScreenNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Abstract and stateless; provideNavigationRouter reads the EntityLayoutScreenNavigator from a
 * NavigationSubcomponent.
 */
public abstract class NavigationRouterFactory implements Factory<EntityLayoutScreenNavigator> {
  public static EntityLayoutScreenNavigator provideNavigationRouter(
      NavigationSubcomponent instance) {
    // A null from navigationTabs() raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.navigationTabs());
  }
}
