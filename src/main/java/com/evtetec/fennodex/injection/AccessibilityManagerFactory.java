/*
 * Supplies an AccessibilityManager to the injection graph by passing the Application from its
 * provider to FennoDexViewModelModule.provideAccessibilityManager. The instance get() reads the
 * provider and forwards to the static proxy, which callers already holding both values can use
 * directly.
 */
package com.evtetec.fennodex.injection;

import android.app.Application;
import android.view.accessibility.AccessibilityManager;

public final class AccessibilityManagerFactory implements dagger.internal.Factory<AccessibilityManager> {
  private final FennoDexViewModelModule module;

  private final javax.inject.Provider<Application> applicationProvider;

  public AccessibilityManagerFactory(
      FennoDexViewModelModule module, javax.inject.Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AccessibilityManager get() {
    return proxyProvideAccessibilityManager(module, applicationProvider.get());
  }

  public static AccessibilityManagerFactory create(
      FennoDexViewModelModule module, javax.inject.Provider<Application> applicationProvider) {
    return new AccessibilityManagerFactory(module, applicationProvider);
  }

  public static AccessibilityManager proxyProvideAccessibilityManager(
      FennoDexViewModelModule instance, Application application) {
    // Throws NullPointerException if the module returns null, so get() never yields null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.provideAccessibilityManager(application));
  }
}
