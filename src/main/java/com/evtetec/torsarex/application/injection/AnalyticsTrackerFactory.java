package com.evtetec.torsarex.application.injection;

import review.ReviewContext;
import inappreview.InAppReviewLauncher;

import gs.d_2;
import gs.f_2;

/**
 * Abstract and stateless; builds an InAppReviewLauncher from NavigationModule.googlePlayNavigator
 * for the given ReviewContext.
 */
public abstract class AnalyticsTrackerFactory implements d_2<InAppReviewLauncher> {
  public static InAppReviewLauncher provideAnalyticsTracker(NavigationModule instance,
      ReviewContext reviewContext) {
    return f_2.e(instance.googlePlayNavigator(reviewContext));
  }
}
