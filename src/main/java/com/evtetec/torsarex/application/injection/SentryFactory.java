package com.evtetec.torsarex.application.injection;

import com.evtetec.telx.sentry.SentryDelegate;

import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Supplies the SentryDelegate built by ReceiversModule.provideSentryWrapper from the service
 * subcomponent.
 */
public final class SentryFactory implements d_2<SentryDelegate> {
  private final ReceiversModule module;

  private final b_2<ServiceSubcomponent> serviceSubcomponentProvider;

  public SentryFactory(ReceiversModule module,
      b_2<ServiceSubcomponent> serviceSubcomponentProvider) {
    this.module = module;
    this.serviceSubcomponentProvider = serviceSubcomponentProvider;
  }

  @Override
  public SentryDelegate get() {
    // The subcomponent is fetched per call, so this factory holds no SentryDelegate of its own.
    return provideSentry(module, serviceSubcomponentProvider.get());
  }

  public static SentryFactory create(ReceiversModule module,
      b_2<ServiceSubcomponent> serviceSubcomponentProvider) {
    return new SentryFactory(module, serviceSubcomponentProvider);
  }

  public static SentryDelegate provideSentry(ReceiversModule instance,
      ServiceSubcomponent serviceSubcomponent) {
    return f_2.e(instance.provideSentryWrapper(serviceSubcomponent));
  }
}
