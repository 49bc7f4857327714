package com.evtetec.torsarex.application.injection;

import android.content.Context;
import inappreview.InAppReviewLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Abstract and stateless; builds an InAppReviewLauncher from NavigationModule.googlePlayNavigator
 * for the given Context.
 */
public abstract class AnalyticsTrackerFactory implements Factory<InAppReviewLauncher> {
  public static InAppReviewLauncher provideAnalyticsTracker(NavigationModule instance,
      Context reviewContext) {
    return Preconditions.checkNotNullFromProvides(instance.googlePlayNavigator(reviewContext));
  }
}
