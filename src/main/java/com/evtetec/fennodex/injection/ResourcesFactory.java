package com.evtetec.fennodex.injection;

import android.app.Application;

import app.content2.DownloadPreferenceStore;

/**
 * Yields a DownloadPreferenceStore that the view module's
 * provideDownloadSettingsPreferenceRepository builds from the Application. The Application is
 * fetched and the module asked on every get() call.
 */
public final class ResourcesFactory implements gs.d_2<DownloadPreferenceStore> {
  private final FennoDexViewModule module;

  private final ws.b_2<Application> applicationProvider;

  public ResourcesFactory(
      FennoDexViewModule module, ws.b_2<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DownloadPreferenceStore get() {
    return proxyProvideResources(module, applicationProvider.get());
  }

  public static ResourcesFactory create(
      FennoDexViewModule module, ws.b_2<Application> applicationProvider) {
    return new ResourcesFactory(module, applicationProvider);
  }

  public static DownloadPreferenceStore proxyProvideResources(
      FennoDexViewModule instance, Application application) {
    return gs.f_2.e(
        instance.provideDownloadSettingsPreferenceRepository(application));
  }
}
