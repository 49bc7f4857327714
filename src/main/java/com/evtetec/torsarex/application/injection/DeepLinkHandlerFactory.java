/*
 * Supplies a DeeplinkResolver by combining a TelemetryComponent, a DeepLinkUriFactory and a
 * DeepLinkFactory in BootstrapBrandModule.provideDeepLinkNavigationFunctionFactory. The three
 * providers are kept from construction and resolved only inside get(), which then calls the static
 * provideDeepLinkHandler. DeepLinkUriFactory is the type that DeepLinkUriFactoryProvider supplies.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.bootstrap.activity.bootstrap.viewmodel.DeeplinkResolver;
import com.evtetec.libdeeplink.execution.DeepLinkFactory;
import com.evtetec.libdeeplink.processing.DeepLinkUriFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeepLinkHandlerFactory implements Factory<DeeplinkResolver> {
  private final BootstrapBrandModule module;

  private final Provider<TelemetryComponent> telemetryProvider;

  /**
   * Resolved on each get(); this factory does not keep the resulting DeepLinkUriFactory.
   */
  private final Provider<DeepLinkUriFactory> deepLinkUriFactoryProvider;

  private final Provider<DeepLinkFactory> deepLinkFactoryProvider;

  public DeepLinkHandlerFactory(BootstrapBrandModule module,
      Provider<TelemetryComponent> telemetryProvider,
      Provider<DeepLinkUriFactory> deepLinkUriFactoryProvider,
      Provider<DeepLinkFactory> deepLinkFactoryProvider) {
    this.module = module;
    this.telemetryProvider = telemetryProvider;
    this.deepLinkUriFactoryProvider = deepLinkUriFactoryProvider;
    this.deepLinkFactoryProvider = deepLinkFactoryProvider;
  }

  @Override
  public DeeplinkResolver get() {
    // Java evaluates arguments left to right, so telemetry is resolved first. If an earlier
    // provider throws, the later ones are never asked.
    return provideDeepLinkHandler(module, telemetryProvider.get(), deepLinkUriFactoryProvider.get(), deepLinkFactoryProvider.get());
  }

  public static DeepLinkHandlerFactory create(BootstrapBrandModule module,
      Provider<TelemetryComponent> telemetryProvider,
      Provider<DeepLinkUriFactory> deepLinkUriFactoryProvider,
      Provider<DeepLinkFactory> deepLinkFactoryProvider) {
    return new DeepLinkHandlerFactory(module, telemetryProvider, deepLinkUriFactoryProvider, deepLinkFactoryProvider);
  }

  public static DeeplinkResolver provideDeepLinkHandler(BootstrapBrandModule instance,
      TelemetryComponent telemetry, DeepLinkUriFactory deepLinkUriFactory,
      DeepLinkFactory deepLinkFactory) {
    // Throws NullPointerException here if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDeepLinkNavigationFunctionFactory(telemetry, deepLinkUriFactory, deepLinkFactory));
  }
}
