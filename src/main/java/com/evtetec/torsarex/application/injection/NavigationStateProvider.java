/*
 * Leaves get() unimplemented, so it is never instantiated and only the static method is called.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.SyteToNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Abstract and stateless; provideNavigationState returns the module's SyteToNavigator.
 */
public abstract class NavigationStateProvider implements Factory<SyteToNavigator> {
  public static SyteToNavigator provideNavigationState(NavigationModule instance) {
    // syteToNavigator() must not return null, or NullPointerException follows.
    return Preconditions.checkNotNullFromProvides(instance.syteToNavigator());
  }
}
