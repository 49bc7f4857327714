/*
 * Supplies a NotificationsSettings from the view module's
 * provideNotificationSettingsPreferenceRepository, feeding it the Application read from a provider
 * and rejecting a null return.
 */
package com.evtetec.settings.injection.pagefragment;

import android.app.Application;
import app.content2.NotificationsSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationsSettings_Factory implements Factory<NotificationsSettings> {
  private final SettingsPageFragmentViewModule module;

  /**
   * Read only inside get(), so building this factory does not require the Application to be
   * available yet.
   */
  private final Provider<Application> applicationProvider;

  public NotificationsSettings_Factory(SettingsPageFragmentViewModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static NotificationsSettings_Factory create(SettingsPageFragmentViewModule module,
      Provider<Application> applicationProvider) {
    return new NotificationsSettings_Factory(module, applicationProvider);
  }

  public static NotificationsSettings proxyProvideNotificationSettingsPreferenceRepository(
      SettingsPageFragmentViewModule instance, Application application) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException rather than
    // passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationSettingsPreferenceRepository(application));
  }

  @Override
  public NotificationsSettings get() {
    // A fresh module call on every get(); the result is not stored, so reuse has to come from the
    // surrounding binding.
    return proxyProvideNotificationSettingsPreferenceRepository(module, applicationProvider.get());
  }
}
