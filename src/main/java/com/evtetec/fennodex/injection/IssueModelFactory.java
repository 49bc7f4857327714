package com.evtetec.fennodex.injection;

import com.evtetec.model.core.FeatureContext;

/**
 * Builds a FeatureContext.Builder from the single String provider, whose value is passed as magId.
 * The module is called again for every get().
 */
public final class IssueModelFactory implements gs.d_2<FeatureContext.Builder> {
  private final FennoDexTelemetryModule module;

  private final ws.b_2<String> stringProvider;

  public IssueModelFactory(FennoDexTelemetryModule module,
      ws.b_2<String> stringProvider) {
    this.module = module;
    this.stringProvider = stringProvider;
  }

  @Override
  public FeatureContext.Builder get() {
    return proxyProvideIssueModel(module, stringProvider.get());
  }

  public static IssueModelFactory create(FennoDexTelemetryModule module,
      ws.b_2<String> stringProvider) {
    return new IssueModelFactory(module, stringProvider);
  }

  public static FeatureContext.Builder proxyProvideIssueModel(
      FennoDexTelemetryModule instance, String magId) {
    return gs.f_2.e(
        instance.provideFeatureContextBuilder(magId));
  }
}
