/*
 * Dagger members injector for SCALPWorker that holds one Provider per dependency and, in
 * injectMembers, asks each provider for a value and assigns it straight to the matching field of
 * the given worker. The static inject methods each set one field, so a field can also be filled
 * without the providers. Because fields are assigned directly, each one must be visible from this
 * package.
 */
package com.evtetec.id.android;

import com.evtetec.id.android.lightbox.OneIDWebViewFactory;
import com.evtetec.id.android.logging.Logger;
import com.evtetec.id.android.tracker.Tracker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SCALPWorker_MembersInjector implements MembersInjector<SCALPWorker> {
  private final Provider<Logger> loggerProvider;

  private final Provider<SCALPController> scalpControllerProvider;

  private final Provider<GuestHandler> guestHandlerProvider;

  private final Provider<OneIDWebViewFactory> webViewFactoryProvider;

  private final Provider<InitializationCallbackHolder> initializationCallbackHolderProvider;

  private final Provider<Tracker> trackerProvider;

  /**
   * Only stores the providers; no dependency is resolved until injectMembers runs.
   */
  public SCALPWorker_MembersInjector(
      Provider<Logger> loggerProvider, 
      Provider<SCALPController> scalpControllerProvider, 
      Provider<GuestHandler> guestHandlerProvider, 
      Provider<OneIDWebViewFactory> webViewFactoryProvider, 
      Provider<InitializationCallbackHolder> initializationCallbackHolderProvider, 
      Provider<Tracker> trackerProvider) {  
    this.loggerProvider = loggerProvider;
    this.scalpControllerProvider = scalpControllerProvider;
    this.guestHandlerProvider = guestHandlerProvider;
    this.webViewFactoryProvider = webViewFactoryProvider;
    this.initializationCallbackHolderProvider = initializationCallbackHolderProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Static factory that builds an injector from the same six providers as the constructor.
   */
  public static MembersInjector<SCALPWorker> create(
      Provider<Logger> loggerProvider, 
      Provider<SCALPController> scalpControllerProvider, 
      Provider<GuestHandler> guestHandlerProvider, 
      Provider<OneIDWebViewFactory> webViewFactoryProvider, 
      Provider<InitializationCallbackHolder> initializationCallbackHolderProvider, 
      Provider<Tracker> trackerProvider) {  
      return new SCALPWorker_MembersInjector(loggerProvider, scalpControllerProvider, guestHandlerProvider, webViewFactoryProvider, initializationCallbackHolderProvider, trackerProvider);
  }

  @Override
  public void injectMembers(SCALPWorker instance) {  
    injectLogger(instance, loggerProvider.get());
    injectScalpController(instance, scalpControllerProvider.get());
    injectGuestHandler(instance, guestHandlerProvider.get());
    injectWebViewFactory(instance, webViewFactoryProvider.get());
    injectInitializationCallbackHolder(instance, initializationCallbackHolderProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * Each static injector assigns its argument as given, null included, and may be called without
   * an injector instance.
   */
  public static void injectLogger(SCALPWorker instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectScalpController(SCALPWorker instance, SCALPController scalpController) {
    instance.scalpController = scalpController;
  }

  public static void injectGuestHandler(SCALPWorker instance, GuestHandler guestHandler) {
    instance.guestHandler = guestHandler;
  }

  public static void injectWebViewFactory(SCALPWorker instance, OneIDWebViewFactory webViewFactory) {
    instance.webViewFactory = webViewFactory;
  }

  public static void injectInitializationCallbackHolder(SCALPWorker instance, InitializationCallbackHolder initializationCallbackHolder) {
    instance.initializationCallbackHolder = initializationCallbackHolder;
  }

  public static void injectTracker(SCALPWorker instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
