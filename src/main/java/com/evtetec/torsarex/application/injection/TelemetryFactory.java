/*
 * Builds a TelxSubcomponent by passing a TelxSubcomponent.Builder to
 * TelemetryModule.provideTelxSubcomponent, drawing a builder on each get(). TelemetryHolderFactory
 * works differently: it uses ApplicationModule and yields a TelemetryComponent.
 */
package com.evtetec.torsarex.application.injection;

public final class TelemetryFactory implements dagger.internal.Factory<TelxSubcomponent> {
  private final TelemetryModule module;

  private final javax.inject.Provider<TelxSubcomponent.Builder> builderProvider;

  public TelemetryFactory(TelemetryModule module,
      javax.inject.Provider<TelxSubcomponent.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public TelxSubcomponent get() {
    return proxyProvideTelemetry(module, builderProvider.get());
  }

  public static TelemetryFactory create(TelemetryModule module,
      javax.inject.Provider<TelxSubcomponent.Builder> builderProvider) {
    return new TelemetryFactory(module, builderProvider);
  }

  /**
   * The module must not return null, or checkNotNullFromProvides throws.
   */
  public static TelxSubcomponent proxyProvideTelemetry(TelemetryModule instance,
      TelxSubcomponent.Builder builder) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideTelxSubcomponent(builder));
  }
}
