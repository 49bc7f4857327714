package com.evtetec.settings.injection.pagefragment;

import androidx.appcompat.app.d_2;

import app.dialog.DialogFactory;

import gs.f_2;

import ws.b_2;

/**
 * Despite its name, supplies a DialogFactory built by provideFragmentManagerHelper.
 */
public final class SettingsPageFragmentNavigatorFactory implements gs.d_2<DialogFactory> {
  private final SettingsPageFragmentMviModule module;

  private final b_2<d_2> activityProvider;

  public SettingsPageFragmentNavigatorFactory(SettingsPageFragmentMviModule module,
      b_2<d_2> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static SettingsPageFragmentNavigatorFactory create(SettingsPageFragmentMviModule module,
      b_2<d_2> activityProvider) {
    return new SettingsPageFragmentNavigatorFactory(module, activityProvider);
  }

  public static DialogFactory provideNavigator(SettingsPageFragmentMviModule module,
      d_2 activity) {
    // The activity is resolved on every call and passed straight to the module.
    return f_2.e(module.provideFragmentManagerHelper(activity));
  }

  @Override
  public DialogFactory get() {
    return provideNavigator(module, activityProvider.get());
  }
}
