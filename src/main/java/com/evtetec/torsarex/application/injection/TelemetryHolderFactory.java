/*
 * Turns a TelemetryComponent.Builder into a TelemetryComponent through
 * ApplicationModule.provideTelemetrySubcomponent, with nothing cached between calls.
 */
package com.evtetec.torsarex.application.injection;

public final class TelemetryHolderFactory implements dagger.internal.Factory<TelemetryComponent> {
  private final ApplicationModule module;

  private final javax.inject.Provider<TelemetryComponent.Builder> builderProvider;

  public TelemetryHolderFactory(ApplicationModule module,
      javax.inject.Provider<TelemetryComponent.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public TelemetryComponent get() {
    // Builds a TelemetryComponent from a builder drawn on each call. TorsaRexApplicationInjector's
    // telemetry methods take this same component type.
    return proxyProvideTelemetryHolder(module, builderProvider.get());
  }

  /**
   * Equivalent to the constructor, taking the same two arguments.
   */
  public static TelemetryHolderFactory create(ApplicationModule module,
      javax.inject.Provider<TelemetryComponent.Builder> builderProvider) {
    return new TelemetryHolderFactory(module, builderProvider);
  }

  /**
   * A null component from the module makes checkNotNullFromProvides throw instead of handing the
   * null to the injector.
   */
  public static TelemetryComponent proxyProvideTelemetryHolder(ApplicationModule instance,
      TelemetryComponent.Builder builder) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideTelemetrySubcomponent(builder));
  }
}
