/*
 * Supplies a DownloadPreferenceStore by passing the Application from its provider to
 * FennoDexViewModule.provideDownloadSettingsPreferenceRepository, so wire it by that return type.
 * get() reads the Application on every call and delegates to the static proxy.
 */
package com.evtetec.fennodex.injection;

import android.app.Application;

import app.content2.DownloadPreferenceStore;

public final class ResourcesFactory implements dagger.internal.Factory<DownloadPreferenceStore> {
  private final FennoDexViewModule module;

  private final javax.inject.Provider<Application> applicationProvider;

  public ResourcesFactory(
      FennoDexViewModule module, javax.inject.Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DownloadPreferenceStore get() {
    return proxyProvideResources(module, applicationProvider.get());
  }

  public static ResourcesFactory create(
      FennoDexViewModule module, javax.inject.Provider<Application> applicationProvider) {
    return new ResourcesFactory(module, applicationProvider);
  }

  public static DownloadPreferenceStore proxyProvideResources(
      FennoDexViewModule instance, Application application) {
    // A null store from the module becomes NullPointerException, so callers never see null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.provideDownloadSettingsPreferenceRepository(application));
  }
}
