/*
 * Yields the DialogFactory from SettingsPageFragmentMviModule.provideFragmentManagerHelper, using
 * an AppCompatActivity resolved on each get(). The activity is the only input. Two get() calls
 * made while the activity provider returns the same activity therefore give the module identical
 * arguments.
 */
package com.evtetec.settings.injection.pagefragment;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.DialogFactory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a DialogFactory built by provideFragmentManagerHelper.
 */
public final class SettingsPageFragmentDialogFactoryProvider implements dagger.internal.Factory<DialogFactory> {
  private final SettingsPageFragmentMviModule module;

  private final Provider<AppCompatActivity> activityProvider;

  public SettingsPageFragmentDialogFactoryProvider(SettingsPageFragmentMviModule module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static SettingsPageFragmentDialogFactoryProvider create(SettingsPageFragmentMviModule module,
      Provider<AppCompatActivity> activityProvider) {
    return new SettingsPageFragmentDialogFactoryProvider(module, activityProvider);
  }

  public static DialogFactory provideDialogFactory(SettingsPageFragmentMviModule module,
      AppCompatActivity activity) {
    // A null DialogFactory from the module becomes a NullPointerException here, at injection time,
    // rather than when a dialog is first built.
    return Preconditions.checkNotNullFromProvides(module.provideFragmentManagerHelper(activity));
  }

  @Override
  public DialogFactory get() {
    return provideDialogFactory(module, activityProvider.get());
  }
}
