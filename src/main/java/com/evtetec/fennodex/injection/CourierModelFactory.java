/*
 * Builds a SendingCourier from two upstream values: get() takes the base courier and a
 * FeatureContext.FeatureContextBuilder from their providers and forwards both, in that order, to
 * the telemetry module through the static proxy, which rejects a null result.
 */
package com.evtetec.fennodex.injection;

import com.evtetec.courier.SendingCourier;
import com.evtetec.model.core.FeatureContext;

/**
 * Unlike CourierFactory, this pairs the base courier with a FeatureContext.FeatureContextBuilder and calls
 * provideFennoDexFeatureCourier instead.
 */
public final class CourierModelFactory implements dagger.internal.Factory<SendingCourier> {
  private final FennoDexTelemetryModule module;

  private final javax.inject.Provider<SendingCourier> courierProvider;

  /**
   * Named issueModelProvider, yet typed as FeatureContext.FeatureContextBuilder, the type
   * IssueModelFactory produces.
   */
  private final javax.inject.Provider<FeatureContext.FeatureContextBuilder> issueModelProvider;

  public CourierModelFactory(
      FennoDexTelemetryModule module, javax.inject.Provider<SendingCourier> courierProvider,
      javax.inject.Provider<FeatureContext.FeatureContextBuilder> issueModelProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
    this.issueModelProvider = issueModelProvider;
  }

  @Override
  public SendingCourier get() {
    // The courier is read before the builder; a throw from either stops the call before the module
    // runs.
    return proxyProvideCourier(module, courierProvider.get(), issueModelProvider.get());
  }

  public static CourierModelFactory create(
      FennoDexTelemetryModule module, javax.inject.Provider<SendingCourier> courierProvider,
      javax.inject.Provider<FeatureContext.FeatureContextBuilder> issueModelProvider) {
    return new CourierModelFactory(module, courierProvider, issueModelProvider);
  }

  public static SendingCourier proxyProvideCourier(
      FennoDexTelemetryModule instance,
      SendingCourier courier,
      FeatureContext.FeatureContextBuilder issueModel) {
    // Throws NullPointerException if provideFennoDexFeatureCourier returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.provideFennoDexFeatureCourier(courier, issueModel));
  }
}
