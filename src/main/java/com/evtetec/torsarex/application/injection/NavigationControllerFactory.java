package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.ActivityNavigatorC;
import gs.d_2;
import gs.f_2;
import inappreview.InAppReviewLauncher;

/**
 * Abstract and stateless; the review launcher is passed to the module's appReviewNavigator as
 * given.
 */
public abstract class NavigationControllerFactory implements d_2<ActivityNavigatorC> {
  public static ActivityNavigatorC provideNavigationController(NavigationModule instance,
      InAppReviewLauncher appReviewManager) {
    return f_2.e(instance.appReviewNavigator(appReviewManager));
  }
}
