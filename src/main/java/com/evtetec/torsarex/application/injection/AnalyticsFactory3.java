package com.evtetec.torsarex.application.injection;

import gs.d_2;
import gs.f_2;

/**
 * Stateless; the analytics value comes from the module's reviewManager method.
 */
public abstract class AnalyticsFactory3 implements d_2<wq.a_2> {
  public static wq.a_2 provideAnalytics(NavigationModule instance) {
    return f_2.e(instance.reviewManager());
  }
}
