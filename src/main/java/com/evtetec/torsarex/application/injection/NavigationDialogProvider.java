/*
 * Abstract with no get(), so only the static method applies. It returns
 * NavigationModule.oneIdAwareNavigator() as an IdentityActivityNavigator and throws
 * NullPointerException on null.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.IdentityActivityNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NavigationDialogProvider implements Factory<IdentityActivityNavigator> {
  public static IdentityActivityNavigator provideNavigationDialog(NavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.oneIdAwareNavigator());
  }
}
