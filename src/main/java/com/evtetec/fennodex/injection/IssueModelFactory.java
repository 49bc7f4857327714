/*
 * Supplies the FeatureContext.FeatureContextBuilder type that CourierModelFactory consumes, by
 * handing one String to FennoDexTelemetryModule.provideFeatureContextBuilder through the static
 * proxy.
 */
package com.evtetec.fennodex.injection;

import com.evtetec.model.core.FeatureContext;

/**
 * Builds a FeatureContext.FeatureContextBuilder from the single String provider, whose value is passed as magId.
 * The module is called again for every get().
 */
public final class IssueModelFactory implements dagger.internal.Factory<FeatureContext.FeatureContextBuilder> {
  private final FennoDexTelemetryModule module;

  /**
   * The only input; the proxy names its value magId and passes it on unchanged.
   */
  private final javax.inject.Provider<String> stringProvider;

  public IssueModelFactory(FennoDexTelemetryModule module,
      javax.inject.Provider<String> stringProvider) {
    this.module = module;
    this.stringProvider = stringProvider;
  }

  @Override
  public FeatureContext.FeatureContextBuilder get() {
    // The String is read on every call, before the module runs.
    return proxyProvideIssueModel(module, stringProvider.get());
  }

  public static IssueModelFactory create(FennoDexTelemetryModule module,
      javax.inject.Provider<String> stringProvider) {
    return new IssueModelFactory(module, stringProvider);
  }

  public static FeatureContext.FeatureContextBuilder proxyProvideIssueModel(
      FennoDexTelemetryModule instance, String magId) {
    // Throws NullPointerException if provideFeatureContextBuilder returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.provideFeatureContextBuilder(magId));
  }
}
