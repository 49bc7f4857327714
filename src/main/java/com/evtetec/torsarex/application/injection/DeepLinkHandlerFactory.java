package com.evtetec.torsarex.application.injection;

import com.evtetec.bootstrap.activity.bootstrap.viewmodel.DeeplinkResolver;
import com.evtetec.libdeeplink.execution.DeepLinkFactory;
import com.evtetec.libdeeplink.processing.DeepLinkUriFactory;

import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Supplies the DeeplinkResolver built by provideDeepLinkNavigationFunctionFactory from telemetry
 * plus the URI and deep link factories.
 */
public final class DeepLinkHandlerFactory implements d_2<DeeplinkResolver> {
  private final BootstrapBrandModule module;

  private final b_2<TelemetryComponent> telemetryProvider;

  private final b_2<DeepLinkUriFactory> deepLinkUriFactoryProvider;

  private final b_2<DeepLinkFactory> deepLinkFactoryProvider;

  public DeepLinkHandlerFactory(BootstrapBrandModule module,
      b_2<TelemetryComponent> telemetryProvider,
      b_2<DeepLinkUriFactory> deepLinkUriFactoryProvider,
      b_2<DeepLinkFactory> deepLinkFactoryProvider) {
    this.module = module;
    this.telemetryProvider = telemetryProvider;
    this.deepLinkUriFactoryProvider = deepLinkUriFactoryProvider;
    this.deepLinkFactoryProvider = deepLinkFactoryProvider;
  }

  @Override
  public DeeplinkResolver get() {
    // Order is telemetry, URI factory, then deep link factory, matching the static method. Each is
    // fetched fresh per call.
    return provideDeepLinkHandler(module, telemetryProvider.get(), deepLinkUriFactoryProvider.get(), deepLinkFactoryProvider.get());
  }

  public static DeepLinkHandlerFactory create(BootstrapBrandModule module,
      b_2<TelemetryComponent> telemetryProvider,
      b_2<DeepLinkUriFactory> deepLinkUriFactoryProvider,
      b_2<DeepLinkFactory> deepLinkFactoryProvider) {
    return new DeepLinkHandlerFactory(module, telemetryProvider, deepLinkUriFactoryProvider, deepLinkFactoryProvider);
  }

  /**
   * Static form for callers that already hold all three inputs.
   */
  public static DeeplinkResolver provideDeepLinkHandler(BootstrapBrandModule instance,
      TelemetryComponent telemetry, DeepLinkUriFactory deepLinkUriFactory,
      DeepLinkFactory deepLinkFactory) {
    return f_2.e(instance.provideDeepLinkNavigationFunctionFactory(telemetry, deepLinkUriFactory, deepLinkFactory));
  }
}
