package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.FullScreenVideoPlayerNavigator;

import gs.d_2;
import gs.f_2;

/**
 * Abstract and stateless; provideNavigationHistory returns the module's
 * FullScreenVideoPlayerNavigator.
 */
public abstract class NavigationHistoryProvider implements d_2<FullScreenVideoPlayerNavigator> {
  public static FullScreenVideoPlayerNavigator provideNavigationHistory(NavigationModule instance) {
    return f_2.e(instance.fullScreenVideoPlayerNavigator());
  }
}
