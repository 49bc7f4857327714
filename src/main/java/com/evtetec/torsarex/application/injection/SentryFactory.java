/*
 * Supplies a SentryDelegate by passing a ServiceSubcomponent to
 * ReceiversModule.provideSentryWrapper. get() resolves the subcomponent on each call and forwards
 * it through the static provideSentry. SentryDelegate is one of the inputs TelxSessionFactory
 * takes.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.telx.sentry.SentryDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SentryFactory implements Factory<SentryDelegate> {
  private final ReceiversModule module;

  private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;

  public SentryFactory(ReceiversModule module,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider) {
    this.module = module;
    this.serviceSubcomponentProvider = serviceSubcomponentProvider;
  }

  @Override
  public SentryDelegate get() {
    // The subcomponent is looked up only when a delegate is requested, not when the factory is
    // built.
    return provideSentry(module, serviceSubcomponentProvider.get());
  }

  public static SentryFactory create(ReceiversModule module,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider) {
    return new SentryFactory(module, serviceSubcomponentProvider);
  }

  public static SentryDelegate provideSentry(ReceiversModule instance,
      ServiceSubcomponent serviceSubcomponent) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSentryWrapper(serviceSubcomponent));
  }
}
