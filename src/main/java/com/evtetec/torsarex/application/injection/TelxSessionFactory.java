/*
 * Supplies a TelxReceiver from ReceiversModule.provideSentryReceiver, which combines the
 * Application, a ServiceSubcomponent, a SentryDelegate and a Throwable handler. The SentryDelegate
 * and Function1<Throwable, Unit> inputs are the types that SentryFactory and ErrorHandlerFactory
 * supply. get() resolves all four providers left to right in that order, then calls the static
 * provideTelxSession, which rejects a null receiver.
 */
package com.evtetec.torsarex.application.injection;

import android.app.Application;

import com.evtetec.telx.TelxReceiver;
import com.evtetec.telx.sentry.SentryDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.functions.Function1;
import javax.inject.Provider;
import kotlin.Unit;

public final class TelxSessionFactory implements Factory<TelxReceiver> {
  private final ReceiversModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;

  private final Provider<SentryDelegate> sentryDelegateProvider;

  /**
   * Resolved to a function inside get(), unlike ErrorHandlerFactory, which passes its courier
   * provider on unresolved.
   */
  private final Provider<Function1<Throwable, Unit>> errorHandlerProvider;

  public TelxSessionFactory(ReceiversModule module, Provider<Application> applicationProvider,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider,
      Provider<SentryDelegate> sentryDelegateProvider,
      Provider<Function1<Throwable, Unit>> errorHandlerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.serviceSubcomponentProvider = serviceSubcomponentProvider;
    this.sentryDelegateProvider = sentryDelegateProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public TelxReceiver get() {
    // Every call resolves all four dependencies and asks the module again. If resolving the
    // Application throws, the other three providers are never asked.
    return provideTelxSession(module, applicationProvider.get(), serviceSubcomponentProvider.get(), sentryDelegateProvider.get(), errorHandlerProvider.get());
  }

  public static TelxSessionFactory create(ReceiversModule module,
      Provider<Application> applicationProvider,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider,
      Provider<SentryDelegate> sentryDelegateProvider,
      Provider<Function1<Throwable, Unit>> errorHandlerProvider) {
    return new TelxSessionFactory(module, applicationProvider, serviceSubcomponentProvider, sentryDelegateProvider, errorHandlerProvider);
  }

  public static TelxReceiver provideTelxSession(ReceiversModule instance, Application application,
      ServiceSubcomponent serviceSubcomponent, SentryDelegate sentryDelegate,
      Function1<Throwable, Unit> errorHandler) {
    // The receiver is only created here; nothing in this class registers it.
    return Preconditions.checkNotNullFromProvides(instance.provideSentryReceiver(application, serviceSubcomponent, sentryDelegate, errorHandler));
  }
}
