/*
 * Dagger members injector for BundlerWorker that keeps one Provider per dependency and, in
 * injectMembers, pulls a value from each and assigns it directly to the worker's matching field.
 * The static inject methods each set a single field, so the fields can also be filled by hand.
 */
package com.evtetec.id.android.bundler;

import com.evtetec.id.android.InitializationCallbackHolder;
import com.evtetec.id.android.lightbox.OneIDWebViewFactory;
import com.evtetec.id.android.logging.Logger;
import com.evtetec.id.android.tracker.Tracker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BundlerWorker_MembersInjector implements MembersInjector<BundlerWorker> {
  private final Provider<Logger> loggerProvider;

  private final Provider<Bundler> bundlerProvider;

  private final Provider<OneIDWebViewFactory> webViewFactoryProvider;

  private final Provider<InitializationCallbackHolder> initializationCallbackHolderProvider;

  private final Provider<Tracker> trackerProvider;

  /**
   * Stores the five providers without calling them; nothing is resolved until injectMembers runs.
   */
  public BundlerWorker_MembersInjector(
      Provider<Logger> loggerProvider, 
      Provider<Bundler> bundlerProvider, 
      Provider<OneIDWebViewFactory> webViewFactoryProvider, 
      Provider<InitializationCallbackHolder> initializationCallbackHolderProvider, 
      Provider<Tracker> trackerProvider) {  
    this.loggerProvider = loggerProvider;
    this.bundlerProvider = bundlerProvider;
    this.webViewFactoryProvider = webViewFactoryProvider;
    this.initializationCallbackHolderProvider = initializationCallbackHolderProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<BundlerWorker> create(
      Provider<Logger> loggerProvider, 
      Provider<Bundler> bundlerProvider, 
      Provider<OneIDWebViewFactory> webViewFactoryProvider, 
      Provider<InitializationCallbackHolder> initializationCallbackHolderProvider, 
      Provider<Tracker> trackerProvider) {  
      return new BundlerWorker_MembersInjector(loggerProvider, bundlerProvider, webViewFactoryProvider, initializationCallbackHolderProvider, trackerProvider);
  }

  @Override
  public void injectMembers(BundlerWorker instance) {  
    injectLogger(instance, loggerProvider.get());
    injectBundler(instance, bundlerProvider.get());
    injectWebViewFactory(instance, webViewFactoryProvider.get());
    injectInitializationCallbackHolder(instance, initializationCallbackHolderProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * Each static injector writes its argument unchanged into a field that must be visible from this
   * package.
   */
  public static void injectLogger(BundlerWorker instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectBundler(BundlerWorker instance, Bundler bundler) {
    instance.bundler = bundler;
  }

  public static void injectWebViewFactory(BundlerWorker instance, OneIDWebViewFactory webViewFactory) {
    instance.webViewFactory = webViewFactory;
  }

  public static void injectInitializationCallbackHolder(BundlerWorker instance, InitializationCallbackHolder initializationCallbackHolder) {
    instance.initializationCallbackHolder = initializationCallbackHolder;
  }

  public static void injectTracker(BundlerWorker instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
