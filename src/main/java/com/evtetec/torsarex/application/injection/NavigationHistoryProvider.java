/*
 * Abstract with no get(). Its static method returns
 * NavigationModule.fullScreenVideoPlayerNavigator() and throws NullPointerException if that is
 * null.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.FullScreenVideoPlayerNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NavigationHistoryProvider implements Factory<FullScreenVideoPlayerNavigator> {
  public static FullScreenVideoPlayerNavigator provideNavigationHistory(NavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.fullScreenVideoPlayerNavigator());
  }
}
