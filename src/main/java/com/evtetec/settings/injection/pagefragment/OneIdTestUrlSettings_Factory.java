/*
 * Yields an OneIdTestUrlSettings by passing the provided Application to the view module's
 * provideOneIdTestUrlSettingsPreferenceRepository and checking the result for null.
 */
package com.evtetec.settings.injection.pagefragment;

import android.app.Application;
import app.content2.OneIdTestUrlSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OneIdTestUrlSettings_Factory implements Factory<OneIdTestUrlSettings> {
  private final SettingsPageFragmentViewModule module;

  private final Provider<Application> applicationProvider;

  public OneIdTestUrlSettings_Factory(SettingsPageFragmentViewModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Same effect as the constructor: both store the two references and perform no lookup or check.
   */
  public static OneIdTestUrlSettings_Factory create(SettingsPageFragmentViewModule module,
      Provider<Application> applicationProvider) {
    return new OneIdTestUrlSettings_Factory(module, applicationProvider);
  }

  public static OneIdTestUrlSettings proxyProvideOneIdTestUrlSettingsPreferenceRepository(
      SettingsPageFragmentViewModule instance, Application application) {
    // NullPointerException is thrown here when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideOneIdTestUrlSettingsPreferenceRepository(application));
  }

  @Override
  public OneIdTestUrlSettings get() {
    // The Application is re-read and the module method re-run on each call; this class holds no
    // result between calls.
    return proxyProvideOneIdTestUrlSettingsPreferenceRepository(module, applicationProvider.get());
  }
}
