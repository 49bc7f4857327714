/*
 * Has no get() body, so it cannot be instantiated and only the static method is used.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.GarrazoFragmentNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Abstract and stateless; provideNavigationBack reads the GarrazoFragmentNavigator from a
 * NavigationSubcomponent.
 */
public abstract class NavigationBackProvider implements Factory<GarrazoFragmentNavigator> {
  public static GarrazoFragmentNavigator provideNavigationBack(
      NavigationSubcomponent instance) {
    // navigationTransitions() must return non-null, or NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(instance.navigationTransitions());
  }
}
