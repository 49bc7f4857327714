/*
 * Creates the ConnectivityService by handing the Android Application to the view module's
 * provideConnectivityService, as a Dagger Factory. The Application is looked up only when get()
 * runs.
 */
package com.evtetec.articleviewernative.injection;

import android.app.Application;

import com.evtetec.ConnectivityService;

public final class ConnectivityServiceProvider implements dagger.internal.Factory<ConnectivityService> {
  private final ArticleViewerNativeViewModule module;

  /**
   * Application-level context, typed Application rather than an Activity.
   */
  private final javax.inject.Provider<Application> applicationProvider;

  public ConnectivityServiceProvider(ArticleViewerNativeViewModule module, javax.inject.Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ConnectivityServiceProvider create(ArticleViewerNativeViewModule module, javax.inject.Provider<Application> applicationProvider) {
    return new ConnectivityServiceProvider(module, applicationProvider);
  }

  public static ConnectivityService provideInstance(ArticleViewerNativeViewModule module,
      Application application) {
    // By type, the result matches the connectivityService input of
    // ArticleViewerNativeViewProvider; a null from the module throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideConnectivityService(application));
  }

  @Override
  public ConnectivityService get() {
    return provideInstance(module, applicationProvider.get());
  }
}
