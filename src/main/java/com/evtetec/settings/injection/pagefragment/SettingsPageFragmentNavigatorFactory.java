package com.evtetec.settings.injection.pagefragment;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.DialogFactory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Despite its name, supplies a DialogFactory built by provideFragmentManagerHelper.
 */
public final class SettingsPageFragmentNavigatorFactory implements dagger.internal.Factory<DialogFactory> {
  private final SettingsPageFragmentMviModule module;

  private final Provider<AppCompatActivity> activityProvider;

  public SettingsPageFragmentNavigatorFactory(SettingsPageFragmentMviModule module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static SettingsPageFragmentNavigatorFactory create(SettingsPageFragmentMviModule module,
      Provider<AppCompatActivity> activityProvider) {
    return new SettingsPageFragmentNavigatorFactory(module, activityProvider);
  }

  public static DialogFactory provideNavigator(SettingsPageFragmentMviModule module,
      AppCompatActivity activity) {
    // The activity is resolved on every call and passed straight to the module.
    return Preconditions.checkNotNullFromProvides(module.provideFragmentManagerHelper(activity));
  }

  @Override
  public DialogFactory get() {
    return provideNavigator(module, activityProvider.get());
  }
}
