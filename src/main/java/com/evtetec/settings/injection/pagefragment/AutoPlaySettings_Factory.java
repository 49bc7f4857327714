/*
 * Builds an AutoPlaySettings by handing the Application from its provider to the view module's
 * provideAutoPlaySettingsPreferenceRepository and refusing a null result.
 */
package com.evtetec.settings.injection.pagefragment;

import android.app.Application;
import app.content2.AutoPlaySettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AutoPlaySettings_Factory implements Factory<AutoPlaySettings> {
  private final SettingsPageFragmentViewModule module;

  private final Provider<Application> applicationProvider;

  public AutoPlaySettings_Factory(SettingsPageFragmentViewModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static AutoPlaySettings_Factory create(SettingsPageFragmentViewModule module,
      Provider<Application> applicationProvider) {
    return new AutoPlaySettings_Factory(module, applicationProvider);
  }

  public static AutoPlaySettings proxyProvideAutoPlaySettingsPreferenceRepository(
      SettingsPageFragmentViewModule instance, Application application) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers of this method never see null.
    return Preconditions.checkNotNullFromProvides(instance.provideAutoPlaySettingsPreferenceRepository(application));
  }

  @Override
  public AutoPlaySettings get() {
    // Nothing is cached here: every call reads the Application provider again and runs the module
    // method again, so any single-instance behaviour comes from outside this class.
    return proxyProvideAutoPlaySettingsPreferenceRepository(module, applicationProvider.get());
  }
}
