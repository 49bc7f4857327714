/*
 * Wraps an InAppReviewLauncher into an AppReviewNavigator via NavigationModule.appReviewNavigator.
 * The class is abstract and offers only this static method, which throws NullPointerException on a
 * null result.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.AppReviewNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import inappreview.InAppReviewLauncher;

public abstract class NavigationControllerFactory implements Factory<AppReviewNavigator> {
  public static AppReviewNavigator provideNavigationController(NavigationModule instance,
      InAppReviewLauncher appReviewManager) {
    return Preconditions.checkNotNullFromProvides(instance.appReviewNavigator(appReviewManager));
  }
}
