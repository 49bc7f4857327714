/*
 * Not instantiable, since get() is left unimplemented; the static method is the only entry point.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.FennoDexNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Abstract and stateless; provideNavigationTransition returns the module's FennoDexNavigator.
 */
public abstract class NavigationTransitionProvider implements Factory<FennoDexNavigator> {
  public static FennoDexNavigator provideNavigationTransition(NavigationModule instance) {
    // A null fennoDexNavigator() result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.fennoDexNavigator());
  }
}
