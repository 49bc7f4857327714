package com.evtetec.torsarex.application.injection;

import bn.AnalyticsTracker;

import app.android.StringResources;

public final class AnalyticsFactory implements gs.d_2<AnalyticsTracker> {
  private final ApplicationModule module;

  private final ws.b_2<StringResources> stringResourcesProvider;

  public AnalyticsFactory(ApplicationModule module,
      ws.b_2<StringResources> stringResourcesProvider) {
    this.module = module;
    this.stringResourcesProvider = stringResourcesProvider;
  }

  @Override
  public AnalyticsTracker get() {
    return proxyProvideAnalytics(module, stringResourcesProvider.get());
  }

  public static AnalyticsFactory create(ApplicationModule module,
      ws.b_2<StringResources> stringResourcesProvider) {
    return new AnalyticsFactory(module, stringResourcesProvider);
  }

  /**
   * The tracker comes from the module's provideShareIntentHelper, which receives the string
   * resources. That call is what must change if the module method is renamed.
   */
  public static AnalyticsTracker proxyProvideAnalytics(ApplicationModule instance,
      StringResources stringResources) {
    return gs.f_2.e(instance.provideShareIntentHelper(stringResources));
  }
}
