package com.evtetec.settings.injection.pagefragment;

import androidx.appcompat.app.d_2;

import app.android.SnackbarHelper;

import gs.f_2;

import app.functions.a_2;

import ws.b_2;

import xs.m_2;

/**
 * Supplies an a_2<m_2> built by provideOpenCardErrorCallback. SettingsPageFragmentStoreFactory
 * takes this same type as its error handler.
 */
public final class SettingsPageFragmentCallbackFactory implements gs.d_2<a_2<m_2>> {
  private final SettingsPageFragmentMviModule module;

  private final b_2<d_2> activityProvider;

  /**
   * Despite the name, this holds a SnackbarHelper, passed on as snackbar.
   */
  private final b_2<SnackbarHelper> eventsProvider;

  public SettingsPageFragmentCallbackFactory(SettingsPageFragmentMviModule module,
      b_2<d_2> activityProvider, b_2<SnackbarHelper> eventsProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.eventsProvider = eventsProvider;
  }

  public static SettingsPageFragmentCallbackFactory create(SettingsPageFragmentMviModule module,
      b_2<d_2> activityProvider, b_2<SnackbarHelper> eventsProvider) {
    return new SettingsPageFragmentCallbackFactory(module, activityProvider, eventsProvider);
  }

  public static a_2<m_2> provideCallback(SettingsPageFragmentMviModule module,
      d_2 activity, SnackbarHelper snackbar) {
    return f_2.e(module.provideOpenCardErrorCallback(activity, snackbar));
  }

  @Override
  public a_2<m_2> get() {
    return provideCallback(module, activityProvider.get(), eventsProvider.get());
  }
}
