/*
 * Supplies the Play Core ReviewManager from NavigationModule.reviewManager(), throwing
 * NullPointerException if the module returns null.
 */
package com.evtetec.torsarex.application.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AnalyticsFactory3 implements Factory<com.google.android.play.core.review.ReviewManager> {
  public static com.google.android.play.core.review.ReviewManager provideAnalytics(NavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.reviewManager());
  }
}
