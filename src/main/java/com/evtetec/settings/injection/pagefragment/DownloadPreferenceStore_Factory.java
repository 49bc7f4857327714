/*
 * Supplies a DownloadPreferenceStore by calling the view module's
 * provideDownloadSettingsPreferenceRepository with the Application from its provider, with a null
 * check on what comes back.
 */
package com.evtetec.settings.injection.pagefragment;

import android.app.Application;
import app.content2.DownloadPreferenceStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DownloadPreferenceStore_Factory implements Factory<DownloadPreferenceStore> {
  private final SettingsPageFragmentViewModule module;

  private final Provider<Application> applicationProvider;

  public DownloadPreferenceStore_Factory(SettingsPageFragmentViewModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static equivalent of the constructor; like it, it only stores the module and provider and
   * reads nothing until get().
   */
  public static DownloadPreferenceStore_Factory create(SettingsPageFragmentViewModule module,
      Provider<Application> applicationProvider) {
    return new DownloadPreferenceStore_Factory(module, applicationProvider);
  }

  public static DownloadPreferenceStore proxyProvideDownloadSettingsPreferenceRepository(
      SettingsPageFragmentViewModule instance, Application application) {
    // Throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadSettingsPreferenceRepository(application));
  }

  @Override
  public DownloadPreferenceStore get() {
    // Each call asks the provider for the Application and runs the module method anew; no instance
    // is kept.
    return proxyProvideDownloadSettingsPreferenceRepository(module, applicationProvider.get());
  }
}
