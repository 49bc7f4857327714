package com.evtetec.torsarex.application.injection;

import android.app.Application;

import com.evtetec.telx.TelxReceiver;
import com.evtetec.telx.sentry.SentryDelegate;

import gs.d_2;
import gs.f_2;
import app.functions.l_2;
import ws.b_2;
import xs.m_2;

/**
 * Supplies the TelxReceiver built by ReceiversModule.provideSentryReceiver from the Application,
 * service subcomponent, SentryDelegate and Throwable handler.
 */
public final class TelxSessionFactory implements d_2<TelxReceiver> {
  private final ReceiversModule module;

  private final b_2<Application> applicationProvider;

  private final b_2<ServiceSubcomponent> serviceSubcomponentProvider;

  private final b_2<SentryDelegate> sentryDelegateProvider;

  private final b_2<l_2<Throwable, m_2>> errorHandlerProvider;

  public TelxSessionFactory(ReceiversModule module, b_2<Application> applicationProvider,
      b_2<ServiceSubcomponent> serviceSubcomponentProvider,
      b_2<SentryDelegate> sentryDelegateProvider,
      b_2<l_2<Throwable, m_2>> errorHandlerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.serviceSubcomponentProvider = serviceSubcomponentProvider;
    this.sentryDelegateProvider = sentryDelegateProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public TelxReceiver get() {
    // All four providers are read on each call. The error handler is resolved here and passed as a
    // value, unlike ErrorHandlerFactory, which hands its courier on as a provider.
    return provideTelxSession(module, applicationProvider.get(), serviceSubcomponentProvider.get(), sentryDelegateProvider.get(), errorHandlerProvider.get());
  }

  public static TelxSessionFactory create(ReceiversModule module,
      b_2<Application> applicationProvider,
      b_2<ServiceSubcomponent> serviceSubcomponentProvider,
      b_2<SentryDelegate> sentryDelegateProvider,
      b_2<l_2<Throwable, m_2>> errorHandlerProvider) {
    return new TelxSessionFactory(module, applicationProvider, serviceSubcomponentProvider, sentryDelegateProvider, errorHandlerProvider);
  }

  public static TelxReceiver provideTelxSession(ReceiversModule instance, Application application,
      ServiceSubcomponent serviceSubcomponent, SentryDelegate sentryDelegate,
      l_2<Throwable, m_2> errorHandler) {
    return f_2.e(instance.provideSentryReceiver(application, serviceSubcomponent, sentryDelegate, errorHandler));
  }
}
